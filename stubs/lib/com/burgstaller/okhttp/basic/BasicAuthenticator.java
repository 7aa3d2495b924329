// Stand-in for okhttp-digest (com.burgstaller.okhttp) on OkHttp 3: HTTP Basic authentication.
package com.burgstaller.okhttp.basic;

import com.burgstaller.okhttp.digest.CachingAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class BasicAuthenticator implements CachingAuthenticator {
    private final Credentials credentials;

    public BasicAuthenticator(Credentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // Sent once already: the credentials are wrong.
        if (response.request().header("Authorization") != null) return null;
        return authenticateWithState(route, response.request());
    }

    @Override
    public Request authenticateWithState(Route route, Request request) {
        // Always sets Authorization, even after a proxy's 407; okhttp-digest's version sets
        // Proxy-Authorization for a proxy challenge.
        return request.newBuilder()
                .header("Authorization", okhttp3.Credentials.basic(credentials.getUserName(), credentials.getPassword()))
                .build();
    }
}
