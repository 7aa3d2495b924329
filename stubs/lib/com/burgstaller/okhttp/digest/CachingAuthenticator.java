// Stand-in for okhttp-digest (com.burgstaller.okhttp) on OkHttp 3: an authenticator that can sign a request again from what it learned before.
package com.burgstaller.okhttp.digest;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

public interface CachingAuthenticator extends Authenticator {
    Request authenticateWithState(Route route, Request request) throws IOException;
}
