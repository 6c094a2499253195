/*
 * Builds Retrofit services and runs their calls, turning every outcome into one Message on the
 * caller's Handler, so a screen learns each result only through that Handler, told apart by type
 * and state.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtils
{
	/** A service of the server's clientAPI, with String bodies. */
	public static <T> T createApi(Context context, Class<T> service)
	{
		// Each service gets a new client; both timeouts read NetConfiguration.TIMEOUT as
		// milliseconds.
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.build();
		
		// The scalars converter hands the body over as a raw String, so parsing it is left to
		// whoever receives the message.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(NetConfiguration.server_api_baseurl)
				.client(client)
				.addConverterFactory(ScalarsConverterFactory.create())
				.build();
		
		return retrofit.create(service);
	}
	
	/**
	 * Runs the call and sends the handler a Message whose data holds "type", "state"
	 * (NET_RESULT_OK when a reply came, NET_RESULT_ERROR_SERVER when none did) and "content" (the
	 * reply's body).
	 */
	public static void Request(Context context, final int type, Call<String> call, final Handler handler)
	{
		// enqueue returns at once; on Android Retrofit runs these callbacks on the main thread,
		// and send then queues the Message on the handler's own looper.
		call.enqueue(new Callback<String>()
		{
			@Override
			public void onResponse(Call<String> call, Response<String> response)
			{
				send(handler, type, NetConfiguration.NET_RESULT_OK, response.body());
			}
			
			@Override
			public void onFailure(Call<String> call, Throwable t)
			{
				// Any failure, such as no connection, a timeout or a cancelled call, sends empty
				// content rather than null.
				send(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, "");
			}
		});
	}
	
	private static void send(Handler handler, int type, int state, String content)
	{
		// obtainMessage takes a Message from the pool with this handler already set as its target.
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("type", type);
		data.putInt("state", state);
		data.putString("content", content);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
