/*
 * Test helpers shared by the activity tests. start opens StubServer's proxy port, or one in front
 * of a given HttpServer, on a free loopback port and points both proxy schemes at it. stop undoes
 * both and resets ImageLoader, and waitFor pumps the main looper while a test waits for results
 * that arrive later. start must run before the activity is built, because its request goes out
 * while the screen is being set up.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server of stubs/ and points the app's HTTP at it through the JVM proxy. */
class StubServerSupport
{
	/** The key the build made for the stand-in; the test JVM trusts its certificate (see the pom). */
	private static final File KEYSTORE = new File(System.getProperty("javax.net.ssl.trustStore"));

	static ServerSocket start(File dataDir) throws Exception
	{
		// Port 0 lets the system choose a free port, read back through getLocalPort.
		ServerSocket proxy = StubServer.start(0, dataDir, KEYSTORE);
		useProxy(proxy.getLocalPort());
		return proxy;
	}

	/** Puts the stand-in's proxy port in front of the given server instead. */
	static ServerSocket start(HttpServer server) throws Exception
	{
		ServerSocket proxy = StubServer.proxy(0, server, KEYSTORE);
		useProxy(proxy.getLocalPort());
		return proxy;
	}

	static void useProxy(int port)
	{
		for(String scheme : new String[]{"http", "https"})
		{
			// Both schemes go to the same port, since that proxy relays plain requests and ends
			// CONNECT tunnels itself.
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", String.valueOf(port));
		}
	}

	static void stop(ServerSocket proxy) throws IOException
	{
		if(proxy != null)
			proxy.close();
		for(String scheme : new String[]{"http", "https"})
		{
			System.clearProperty(scheme + ".proxyHost");
			System.clearProperty(scheme + ".proxyPort");
		}
		// Destroying the loader lets the next test's MyApplication initialise it again with its
		// own context instead of keeping this test's configuration.
		if(ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
	}

	/** Runs the main looper until done holds, for 10 s at most. */
	static void waitFor(BooleanSupplier done) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while(!done.getAsBoolean() && System.currentTimeMillis() < end)
		{
			// idle runs the messages queued on the main looper, among them the Retrofit callbacks
			// and the handler messages RetrofitUtils sends; without it they would stay queued.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
