/*
 * Retrofit declaration of the GET request for SDK settings, which sends app name, version and
 * device OS as query parameters; the interceptor matches its path to skip refreshing.
 */
package de.meldalio.collect.android.remoteconfig;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SettingsApi {

    String RELATIVE_PATH = "v4/settings/scsdk";

    @Headers("Content-Type: application/json")
    @GET(RELATIVE_PATH)
    Call<JsonObject> requestSdkSettings(
            @Query("appName") String appName,
            @Query("appVersion") String appVersion,
            @Query("deviceOs") String deviceOs);
}
