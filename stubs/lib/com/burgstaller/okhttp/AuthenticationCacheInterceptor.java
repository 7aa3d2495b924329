// Stand-in for okhttp-digest (com.burgstaller.okhttp) on OkHttp 3: signs requests to a host that asked for authentication before.
package com.burgstaller.okhttp;

import com.burgstaller.okhttp.digest.CachingAuthenticator;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationCacheInterceptor implements Interceptor {
    private final Map<String, CachingAuthenticator> authCache;

    public AuthenticationCacheInterceptor(Map<String, CachingAuthenticator> authCache) {
        this.authCache = authCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        CachingAuthenticator authenticator = authCache.get(key(request));
        if (authenticator != null) {
            Request signed = authenticator.authenticateWithState(chain.connection() != null ? chain.connection().route() : null, request);
            if (signed != null) request = signed;
        }
        return chain.proceed(request);
    }

    static String key(Request request) {
        return request.url().scheme() + "://" + request.url().host() + ":" + request.url().port();
    }
}
