/*
 * Retrofit declaration of two GET calls that fetch the speed-test and heatmap settings as JSON;
 * wrapping the body in Response lets callers see the HTTP status, and the paths resolve against
 * the base URL chosen by the provider.
 */
package de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.api;

import de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.model.SpeedTestConfiguration;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ConfigurationService {

    String SERVICE_ENDPOINT = "https://service.backend.example/api/v3/";
    String DEBUG_ENDPOINT = "https://debug.backend.example/api/v3/";

    @GET("settings/speedtestCfg")
    @Headers("Accept: application/json")
    Observable<Response<SpeedTestConfiguration>> getConfiguration();

    @GET("settings/heatmapCfg")
    @Headers("Accept: application/json")
    Observable<Response<SpeedTestConfiguration>> getHeatmapConfiguration();

}
