/*
 * Drives AboutUsActivity under Robolectric against StubServer, reached through the JVM proxy that
 * StubServerSupport sets. Each test picks what the server answers: the shared data folder, a
 * temporary aboutus.json, no listener at all, or a server that returns HTML. It then opens the
 * screen and checks the list, the toast or the screens an entry starts. tearDown runs even after a
 * failed test, so the server stops and the proxy settings are cleared before the next test.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Stays null in the test with no server; StubServerSupport.stop accepts null.
	 */
	private ServerSocket server;

	@After
	public void tearDown() throws Exception
	{
		StubServerSupport.stop(server);
	}

	/** Opens the screen and waits until the list is filled or a toast tells why not. */
	private AboutUsActivity open() throws Exception
	{
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.detail_us_lv);
		// Either outcome ends the wait; if neither comes within 10 s, waitFor returns anyway and
		// the assertions below fail.
		StubServerSupport.waitFor(() -> list.getAdapter().getCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
		// The progress section must be hidden whether the request succeeded or failed.
		assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
		return activity;
	}

	private static String text(View view, int id)
	{
		return ((TextView)view.findViewById(id)).getText().toString();
	}

	@Test
	public void showsVersionAndListsEntriesFromTheServer() throws Exception
	{
		server = StubServerSupport.start(new File("stubs/data"));
		AboutUsActivity activity = open();

		assertEquals("关于我们", text(activity.getWindow().getDecorView(), R.id.tvTitle));
		assertEquals("2.10.2", text(activity.getWindow().getDecorView(), R.id.version_code_aboutus_tv));
		ListView list = activity.findViewById(R.id.detail_us_lv);
		// Three titles in this order are what the data folder's aboutus.json is expected to hold
		// for the platform the app asks for.
		assertEquals(3, list.getAdapter().getCount());
		String[] titles = {"公司简介", "服务协议", "联系我们"};
		for(int i = 0; i < titles.length; i++)
			assertEquals(titles[i], text(list.getAdapter().getView(i, null, list), R.id.name_aboutusdetail_tv));

		// A click on back must finish the screen, which Robolectric reports through isFinishing.
		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void entriesOpenTheirLinkInTheWebScreens() throws Exception
	{
		server = StubServerSupport.start(new File("stubs/data"));
		AboutUsActivity activity = open();
		ListView list = activity.findViewById(R.id.detail_us_lv);

		shadowOf(list).performItemClick(0);
		// getNextStartedActivity hands back started intents in order, one per call, so each click
		// is checked on its own intent.
		Intent shop = shadowOf(activity).getNextStartedActivity();
		String shopUrl = "https://www.mall.example/weixinpl/mshop/about_us.php";
		// The shop link is expected to open WebviewTabPageActivity with both flags set; the link
		// on another host opens webviewActivity, and only its hide flag is checked.
		assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(shopUrl, shop.getStringExtra(GlobalConst.WEB_LOAD_URL));
		assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));
		assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

		shadowOf(list).performItemClick(1);
		Intent other = shadowOf(activity).getNextStartedActivity();
		assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
		assertEquals("https://help.example/agreement.html", other.getStringExtra(GlobalConst.WEB_LOAD_URL));
		assertTrue(other.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

		// Building the page from the captured intent runs webviewActivity.onCreate, which loads
		// the WEB_LOAD_URL extra; the shadow WebView records that URL instead of fetching it.
		webviewActivity page = Robolectric.buildActivity(WebviewTabPageActivity.class, shop).setup().get();
		assertEquals(shopUrl, shadowOf((WebView)page.findViewById(R.id.webview)).getLastLoadedUrl());
		page.findViewById(R.id.btnBack).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void toastsTheServersMessageWhenItHoldsNothingForThePlatform() throws Exception
	{
		// The file holds a list under one platform key only, so StubServer finds none for the
		// platform the app sends and answers result -1 with its message, which the test expects as
		// the toast.
		Files.write(tmp.getRoot().toPath().resolve("aboutus.json"), "{\"206\":[{\"title\":\"x\"}]}".getBytes(StandardCharsets.UTF_8));
		server = StubServerSupport.start(tmp.getRoot());
		AboutUsActivity activity = open();

		assertEquals("该平台没有关于我们的信息", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView)activity.findViewById(R.id.detail_us_lv)).getAdapter().getCount());
	}

	@Test
	public void toastsNetworkErrorWhenNoServerAnswers() throws Exception
	{
		int closedPort;
		// Binding port 0 and then closing the socket leaves a loopback port with no listener, so
		// the proxied request is refused and RetrofitUtils reports NET_RESULT_ERROR_SERVER.
		try(ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			closedPort = socket.getLocalPort();
		}
		// Only the proxy is set here; server stays null, and stop still clears the properties.
		StubServerSupport.useProxy(closedPort);
		open();

		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg_network), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toastsContentErrorWhenTheBodyIsNotJson() throws Exception
	{
		HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Every path gets a 200 response with HTML, so the request succeeds but the body does not
		// parse as JSON.
		busy.createContext("/", exchange -> {
			byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		busy.start();
		// StubServer.proxy puts its proxy port in front of busy; closing that socket in tearDown
		// also stops busy.
		server = StubServerSupport.start(busy);
		open();

		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg_content), ShadowToast.getTextOfLatestToast());
	}
}
