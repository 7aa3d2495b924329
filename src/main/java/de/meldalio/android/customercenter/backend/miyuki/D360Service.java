/*
 * Lazily builds one Retrofit-backed D360ServiceInterface and caches it in a static field, so every
 * getService caller shares it until reset clears the cache. The client targets the app's
 * configured base URL, uses a converter factory for bodies, and runs on an OkHttp client built
 * with two 60-second timeout constants and one response interceptor. The interceptor checks each
 * response's Content-Type before the response reaches the caller.
 */
package de.meldalio.android.customercenter.backend.miyuki;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import de.meldalio.android.customercenter.application.AppProperties;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Provides the Retrofit implementation of the D360 service.
 */

public class D360Service {

    private static final int CONNECT_TIMEOUT_SECONDS = 60;
    private static final int READ_TIMEOUT_SECONDS = 60;

    /**
     * Null until the first getService call and again after reset; package-private, so classes in
     * this package can also read or replace it.
     */
    static D360ServiceInterface miyukiServiceInterface;

    public static D360ServiceInterface getService() {

        if (miyukiServiceInterface == null) {
            // Retrofit requires a base URL that ends in a slash, hence the appended "/"; relative
            // paths such as "{placement}.json" then resolve beneath it.
            Retrofit.Builder apiClientBuilder = new Retrofit.Builder()
                    .baseUrl(AppProperties.getInstance().getBaseUrl() + "/")
                    .addConverterFactory(m.a0.a.a.a())
                    .g(createOkHttpClient());

            Retrofit apiClient = apiClientBuilder.build();
            miyukiServiceInterface = apiClient.create(D360ServiceInterface.class);
        }

        return miyukiServiceInterface;
    }

    /**
     * The next getService call builds a new client and rereads the base URL, which is only read at
     * build time.
     */
    public static void reset() {
        miyukiServiceInterface = null;
    }

    private static OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.g(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        okHttpClientBuilder.T(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        okHttpClientBuilder.b(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // Only the media type is compared, so a value with extra parameters such as a charset
                // still matches.
                String contentType = originalResponse.z("Content-Type");
                // Example: "Application/JSON" and "application/json; charset=utf-8" both pass
                // unchanged, while "text/html" or a missing header falls through to the rebuilt
                // response.
                if (originalResponse.b() != null && contentType != null
                        && "application/json".equalsIgnoreCase(contentType.split(";")[0].trim())) {
                    return originalResponse;
                }

                // anything other than a JSON response is reported as a server error
                Response.Builder builder = originalResponse.newBuilder();
                builder.g(500);
                return builder.build();
            }
        });

        return okHttpClientBuilder.build();
    }

}
