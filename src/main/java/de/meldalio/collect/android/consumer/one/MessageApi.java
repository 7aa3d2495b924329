/*
 * Retrofit interface that posts one MessageEnvelope as a JSON body to the relative message path
 * and hands back the raw response body.
 */
package de.meldalio.collect.android.consumer.one;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MessageApi {

    String RELATIVE_PATH = "v4/info/message";

    @Headers("Content-Type: application/json")
    @POST(RELATIVE_PATH)
    Call<ResponseBody> sendMessage(@Body MessageEnvelope messageEnvelope);

}
