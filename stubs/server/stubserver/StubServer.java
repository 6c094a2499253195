/*
 * Stand-in for the app's server (the YAChatManage host), which can't be had here. It answers only
 * what the app asks of it:
 *   YAChatManage/clientAPI/getAboutUs?platformId=P  the About Us entries that aboutus.json in the
 *       data folder holds for P: {"result":"1","aboutUsList":[...]}; a platform it holds none for
 *       gets {"result":"-1","msg":...}
 *   YAChatManage/clientAPI/checkQRCodeUrl?...       a PNG of a QR code that encodes the query
 *   YAChatManage/resources/PATH                     the file PATH under resources/ in the data
 *       folder, or 404
 * The app reaches it through the JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=its
 * port), so the hosts in the code stay as they are.
 * Start: java stubserver.StubServer PORT DATA_FOLDER (see the README).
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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class StubServer
{
	private static final String API = "/YAChatManage/clientAPI/";
	private static final String RESOURCES = "/YAChatManage/resources/";
	private static final int QR_SIZE = 200;

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("stand-in server on 127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the server on loopback; port 0 takes a free one. */
	public static HttpServer start(int port, File dataDir) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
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
		return server;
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
