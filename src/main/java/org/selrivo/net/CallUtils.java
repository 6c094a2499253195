/*
 * Retrofit builds each nested interface from its annotations; getAboutUs sends platformId as a
 * query parameter.
 */
package org.selrivo.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's clientAPI requests, one Retrofit interface each (see RetrofitUtils.createApi).
 */
public class CallUtils
{
	public interface getAboutUs
	{
		@GET("getAboutUs")
		Call<String> getCall(@Query("platformId") String platformId);
	}
}
