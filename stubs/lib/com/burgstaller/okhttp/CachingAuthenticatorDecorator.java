// Stand-in for okhttp-digest (com.burgstaller.okhttp) on OkHttp 3: remembers which authenticator answered a host's challenge.
package com.burgstaller.okhttp;

import com.burgstaller.okhttp.digest.CachingAuthenticator;

import java.io.IOException;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class CachingAuthenticatorDecorator implements Authenticator {
    private final Authenticator innerAuthenticator;
    private final Map<String, CachingAuthenticator> authCache;

    public CachingAuthenticatorDecorator(Authenticator innerAuthenticator, Map<String, CachingAuthenticator> authCache) {
        this.innerAuthenticator = innerAuthenticator;
        this.authCache = authCache;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Request request = innerAuthenticator.authenticate(route, response);
        String key = AuthenticationCacheInterceptor.key(response.request());
        if (request != null && innerAuthenticator instanceof CachingAuthenticator) {
            authCache.put(key, (CachingAuthenticator) innerAuthenticator);
        } else {
            authCache.remove(key);
        }
        return request;
    }
}
