/*
 * Builds and caches a single Retrofit client for the service interface, using the base URL from
 * AppProperties. Its OkHttp client has a 60 second connect timeout and a 60 second read timeout.
 * It also has a network interceptor that turns every non-JSON response into a 500. reset() drops
 * the cache, so the next getService() call rebuilds the client from the current URL.
 */
package de.meldalio.android.customercenter.backend.d360dialog;

import de.meldalio.android.customercenter.application.AppProperties;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class D360Service {

    /**
     * This is null until the first getService() call and again after reset().
     */
    static D360ServiceInterface miyukiServiceInterface;
    private static final int CONNECT_TIMEOUT_SECONDS = 60;
    private static final int READ_TIMEOUT_SECONDS = 60;

    public static D360ServiceInterface getService() {
        if (miyukiServiceInterface == null) {
            // The "/" is appended because Retrofit rejects a base URL that does not end in a
            // slash, and relative paths such as "{placement}.json" resolve against it.
            Retrofit serviceRetrofit = new Retrofit.Builder()
                    .baseUrl(AppProperties.getInstance().getMiyukiUrl() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(createOkHttpClient())
                    .build();
            miyukiServiceInterface = serviceRetrofit.create(D360ServiceInterface.class);
        }
        return miyukiServiceInterface;
    }

    /**
     * Only the cached reference is cleared; no request is cancelled, and the rebuild happens
     * lazily.
     */
    public static void reset() {
        miyukiServiceInterface = null;
    }

    private static OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Responses that are not JSON are turned into server errors
        b.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                ResponseBody body = response.body();
                String contenttype = response.header("Content-Type");
                // The media type of the Content-Type header must be application/json; parameters
                // such as charset are ignored. Anything else becomes a 500, which the commands
                // treat as an error response.
                if (body != null && contenttype != null
                        && "application/json".equalsIgnoreCase(contenttype.split(";")[0].trim())) {
                    return response;
                }
                // Only the status code is rewritten; the original body and headers stay, and
                // Retrofit then reports the call as unsuccessful. For example, a response of
                // "text/html; charset=utf-8" with status 200 arrives as a 500.
                return response.newBuilder().code(500).build();
            }
        });
        return b.build();
    }
}
