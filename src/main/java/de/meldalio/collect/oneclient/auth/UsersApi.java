/*
 * Retrofit interface for the three user calls made while obtaining a token, with paths relative to
 * the configured base URL.
 */
package de.meldalio.collect.oneclient.auth;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UsersApi {
    String RELATIVE_PATH_REQUEST_TOKEN = "v4/users/requestToken";
    String RELATIVE_PATH_CREATE_USER = "v4/users";
    String RELATIVE_PATH_SEND_USER_DEVICE_INFO = "v4/users/device";

    @POST(RELATIVE_PATH_REQUEST_TOKEN)
    @Headers("Content-Type: application/json")
    Call<TokenResponse> requestToken(@Body TokenRequestBody body);

    @POST(RELATIVE_PATH_CREATE_USER)
    @Headers("Content-Type: text/plain")
    Call<Void> createUser(@Body RequestBody body);

    /**
     * The token goes in the Authorization header here, unlike createUser, which sends it as the
     * body.
     */
    @PUT(RELATIVE_PATH_SEND_USER_DEVICE_INFO)
    @Headers("Content-Type: application/json")
    Call<ResponseBody> sendUserDeviceInfo(@Header("Authorization") String token, @Body UserDeviceInfo deviceInfo);
}
