// Stand-in for okhttp-digest (com.burgstaller.okhttp) on OkHttp 3: picks the authenticator for the scheme the server asks for.
package com.burgstaller.okhttp;

import com.burgstaller.okhttp.digest.CachingAuthenticator;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Challenge;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class DispatchingAuthenticator implements CachingAuthenticator {
    private final Map<String, Authenticator> registry;
    private Authenticator last;

    private DispatchingAuthenticator(Map<String, Authenticator> registry) {
        this.registry = registry;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        for (Challenge challenge : response.challenges()) {
            Authenticator authenticator = registry.get(challenge.scheme().toLowerCase());
            if (authenticator != null) {
                last = authenticator;
                return authenticator.authenticate(route, response);
            }
        }
        return null;
    }

    /**
     * Only the authenticator that answered the latest challenge signs the request again here, and
     * nothing is signed before any challenge; okhttp-digest's version tries each caching
     * authenticator in its registry in turn.
     */
    @Override
    public Request authenticateWithState(Route route, Request request) throws IOException {
        return last instanceof CachingAuthenticator ? ((CachingAuthenticator) last).authenticateWithState(route, request) : null;
    }

    public static final class Builder {
        private final Map<String, Authenticator> registry = new LinkedHashMap<>();

        public Builder with(String scheme, Authenticator authenticator) {
            registry.put(scheme.toLowerCase(), authenticator);
            return this;
        }

        public DispatchingAuthenticator build() {
            return new DispatchingAuthenticator(registry);
        }
    }
}
