/*
 * Stand-in for the app's server (the YAChatManage host), which can't be had here. It answers only
 * what the app asks of it:
 *   YAChatManage/clientAPI/getAboutUs?platformId=P  the About Us entries that aboutus.json in the
 *       data folder holds for P: {"result":"1","aboutUsList":[...]}; a platform it holds none for
 *       gets {"result":"-1","msg":...}
 *   YAChatManage/clientAPI/checkQRCodeUrl?...       a PNG of a QR code that encodes the query
 *   YAChatManage/resources/PATH                     the file PATH under resources/ in the data
 *       folder, or 404
 * The app reaches it through the JVM's proxy setting (http.proxyHost and https.proxyHost=127.0.0.1,
 * http.proxyPort and https.proxyPort=its port), so the hosts in the code stay as they are. An https
 * request's tunnel ends here in TLS, with the key in KEYSTORE (PKCS12, password STORE_PASS), whose
 * certificate the app must trust; the build makes it in target/stub-tls.p12.
 * Start: java stubserver.StubServer PORT DATA_FOLDER KEYSTORE (see the README).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StubServer
{
	private static final String API = "/YAChatManage/clientAPI/";
	private static final String RESOURCES = "/YAChatManage/resources/";
	private static final int QR_SIZE = 200;
	private static final String STORE_PASS = "stubpass";

	public static void main(String[] args) throws Exception
	{
		ServerSocket proxy = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
		System.out.println("stand-in server on 127.0.0.1:" + proxy.getLocalPort());
	}

	/** Starts the server on loopback; port 0 takes a free one. Closing the returned socket stops it. */
	public static ServerSocket start(int port, File dataDir, File keystore) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			try
			{
				handle(exchange, dataDir);
			}
			catch(Exception e)
			{
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			}
			finally
			{
				exchange.close();
			}
		});
		server.start();
		return proxy(port, server, keystore);
	}

	/**
	 * Opens the proxy port in front of server: a plain request passes on to it as it is, a CONNECT
	 * tunnel is answered and its TLS ends here. Closing the returned socket stops server too.
	 */
	public static ServerSocket proxy(int port, HttpServer server, File keystore) throws Exception
	{
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(KeyStore.getInstance(keystore, STORE_PASS.toCharArray()), STORE_PASS.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		daemon(() -> {
			try
			{
				while(true)
				{
					Socket client = proxy.accept();
					daemon(() -> relay(client, server.getAddress(), tls));
				}
			}
			catch(IOException closed)
			{
				server.stop(0);
			}
		});
		return proxy;
	}

	private static void relay(Socket client, InetSocketAddress target, SSLContext tls)
	{
		try(Socket clientSide = client; Socket serverSide = new Socket(target.getAddress(), target.getPort()))
		{
			InputStream in = new BufferedInputStream(client.getInputStream());
			in.mark(8192);
			Socket from = client;
			if(readLine(in).startsWith("CONNECT "))
			{
				while(!readLine(in).isEmpty())
					;
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				SSLSocket ssl = (SSLSocket)tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
				ssl.setUseClientMode(false);
				from = ssl;
				in = ssl.getInputStream();
			}
			else
				in.reset();
			InputStream request = in;
			daemon(() -> {
				try
				{
					request.transferTo(serverSide.getOutputStream());
					serverSide.shutdownOutput();
				}
				catch(IOException ignored)
				{
				}
			});
			serverSide.getInputStream().transferTo(from.getOutputStream());
		}
		catch(IOException ignored)
		{
		}
	}

	private static String readLine(InputStream in) throws IOException
	{
		StringBuilder line = new StringBuilder();
		for(int c = in.read(); c >= 0 && c != '\n'; c = in.read())
			if(c != '\r')
				line.append((char)c);
		return line.toString();
	}

	private static void daemon(Runnable task)
	{
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}

	private static void handle(HttpExchange exchange, File dataDir) throws Exception
	{
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());

		if(path.equals(API + "getAboutUs"))
		{
			File file = new File(dataDir, "aboutus.json");
			JSONObject all = file.exists()
					? JSONObject.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
					: new JSONObject();
			JSONArray list = all.getJSONArray(query.get("platformId"));
			JSONObject reply = new JSONObject();
			if(list == null || list.isEmpty())
			{
				reply.put("result", "-1");
				reply.put("msg", "该平台没有关于我们的信息");
			}
			else
			{
				reply.put("result", "1");
				reply.put("aboutUsList", list);
			}
			send(exchange, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
		}
		else if(path.equals(API + "checkQRCodeUrl"))
		{
			send(exchange, 200, "image/png", qrPng(exchange.getRequestURI().getRawQuery()));
		}
		else if(path.startsWith(RESOURCES))
		{
			File file = new File(new File(dataDir, "resources"), path.substring(RESOURCES.length()));
			if(file.isFile())
				send(exchange, 200, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
			else
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
		else
		{
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static Map<String, String> parseQuery(String rawQuery)
	{
		Map<String, String> query = new HashMap<>();
		if(rawQuery == null)
			return query;
		for(String pair : rawQuery.split("&"))
		{
			int eq = pair.indexOf('=');
			if(eq > 0)
				query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return query;
	}

	private static byte[] qrPng(String text) throws WriterException, IOException
	{
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
		BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
		for(int y = 0; y < matrix.getHeight(); y++)
			for(int x = 0; x < matrix.getWidth(); x++)
				image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		exchange.sendResponseHeaders(status, body.length);
		try(OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
