/*
 * Adds the fixed userAgent to each request that passes through; header() replaces any User-Agent
 * already set instead of adding a second one.
 */
package de.meldalio.android.customercenter.backend.its;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's user agent with every token request.
 */
public class ItsRequestHeaderInterceptor implements Interceptor {

    private final String userAgent;

    public ItsRequestHeaderInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
