/*
 * Declares the two photo help calls, checking a webcode and fetching a draw configuration, both
 * asking for JSON.
 */
package de.meldalio.android.customercenter.backend.photohelp;

import de.meldalio.android.customercenter.backend.photohelp.parsertypes.CheckWebcodeResult;
import de.meldalio.android.customercenter.backend.photohelp.parsertypes.DrawConfigResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface PhotoHelpServiceInterface {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, so any path in the
     * base URL is dropped.
     */
    @GET("/check/{webcode}")
    @Headers({"Accept: application/json", "Accept-charset: UTF-8"})
    Call<CheckWebcodeResult> checkWebCode(@Path("webcode") String webcode);

    @GET("/{appName}/api/appconfig/{appGuid}/{accessToken}")
    @Headers({"Accept: application/json", "Accept-charset: UTF-8"})
    Call<DrawConfigResponse> getDrawConfiguration(@Path("appName") String appName, @Path("appGuid") String appGuid, @Path("accessToken") String accessToken);
}
