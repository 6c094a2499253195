package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server of stubs/ and points the app's HTTP at it through the JVM proxy. */
class StubServerSupport
{
	static HttpServer start(File dataDir) throws Exception
	{
		HttpServer server = StubServer.start(0, dataDir);
		useProxy(server.getAddress().getPort());
		return server;
	}

	static void useProxy(int port)
	{
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	static void stop(HttpServer server)
	{
		if(server != null)
			server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if(ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
	}

	/** Runs the main looper until done holds, for 10 s at most. */
	static void waitFor(BooleanSupplier done) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while(!done.getAsBoolean() && System.currentTimeMillis() < end)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
