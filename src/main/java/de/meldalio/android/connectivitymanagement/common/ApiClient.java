/*
 * Builds OkHttp clients whose sockets are bound to a specific network through DTSocketFactory,
 * then uses them for a reachability probe or a Wi-Fi client with a fixed user agent. A client
 * exists only once the socket factory Single emits, so every client is delivered through a Single.
 * Each call builds a new client; nothing is cached between calls.
 */
package de.meldalio.android.connectivitymanagement.common;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {

    private final DTSocketFactory dtSocketFactory;
    private final int timeout;
    /**
     * Transport type passed to DTSocketFactory for getHttpStatusCode; createWisprClient ignores it
     * and always asks for Wi-Fi.
     */
    private final int socketType;

    public ApiClient(DTSocketFactory dtSocketFactory, int timeout, int socketType) {
        this.dtSocketFactory = dtSocketFactory;
        this.timeout = timeout;
        this.socketType = socketType;
    }

    /**
     * Waits for a socket factory bound to the requested transport, and any timeout or permission
     * failure from DTSocketFactory propagates as an error of this Single.
     */
    private Single<OkHttpClient> getClient(int type){

        return dtSocketFactory.create(type).map(socketFactory -> {

                    // Adds Cache-Control no-cache to every request so that intermediaries do not
                    // answer the probe from a cache.
                    Interceptor interceptor = chain -> {
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Cache-Control", "no-cache")
                                .build();
                        return chain.proceed(request);
                    };

                    // The same timeout in milliseconds applies to connecting and reading, and
                    // redirects are not followed, so a 3xx reply comes back as its own status
                    // code.
                    return new OkHttpClient.Builder()
                            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                            .readTimeout(timeout, TimeUnit.MILLISECONDS)
                            .followRedirects(false)
                            .followSslRedirects(false)
                            .socketFactory(socketFactory)
                            .addInterceptor(interceptor)
                            .build();
                }
        );
    }

    /**
     * Emits true only for status 204; any other code, redirects included, gives false, and I/O
     * failures arrive as errors.
     */
    public Single<Boolean> getHttpStatusCode(String url) {

        Request request = new Request.Builder()
                .url(url)
                .build();

        // Subscription starts on Schedulers.io, and the blocking call waits until the
        // network-bound client has been emitted.
        return getClient(socketType).flatMap(client -> Single.fromCallable(() -> {
                // The try-with-resources closes the response body so the connection goes back to
                // the pool.
                try (Response response = client.newCall(request).execute()) {
                    int status = response.code();
                    return status == 204;
                }
        })).subscribeOn(Schedulers.io());
    }

    /**
     * Derives a Wi-Fi-bound client that sends the cache interceptor and also the user-agent
     * interceptor.
     */
    public Single<OkHttpClient> createWisprClient(){

        return this.getClient(DTSocketFactory.TYPE_WIFI).map(
                client -> {

                    Interceptor userAgentInterceptor = chain -> {
                        Request request = chain.request()
                                .newBuilder()
                                .header("User-Agent", "wispr")
                                .build();
                        return chain.proceed(request);
                    };

                    // newBuilder keeps the timeouts, redirect settings, socket factory and earlier
                    // interceptor of the base client, and appends this interceptor after them.
                    return client.newBuilder()
                            .addInterceptor(userAgentInterceptor)
                            .build();
                }
        );

    }

}
