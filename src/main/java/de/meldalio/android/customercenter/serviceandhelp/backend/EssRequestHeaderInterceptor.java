/*
 * OkHttp interceptor that puts a fixed User-Agent on each outgoing request and passes the rebuilt
 * request down the chain.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the given User-Agent header on every request.
 */
public class EssRequestHeaderInterceptor implements Interceptor {

    private String userAgent;

    public EssRequestHeaderInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        // newBuilder already carries the headers, method and body, so this line and the method
        // call below reapply the same values.
        builder.headers(request.headers());
        // header() replaces any User-Agent already present instead of adding a second one.
        builder.header("User-Agent", userAgent);
        builder.method(request.method(), request.body());

        request = builder.build();
        return chain.proceed(request);
    }

}
