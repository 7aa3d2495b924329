/*
 * Sets each request's Authorization header to a token from the TokenProvider, reusing the cached
 * token while it is unexpired. A missing or expired token, or a 403 or 503 reply, clears the cache
 * and requests a fresh token for one retry; if obtaining that token fails, the call proceeds
 * without the header.
 */
package de.meldalio.collect.oneclient.auth;

import de.meldalio.collect.core.logging.Logger;
import de.meldalio.collect.oneclient.OneClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An interceptor for OkHttp clients implementing the token authentication process needed
 * by some APIs.
 */
public class AuthInterceptor implements Interceptor {
    private static final String AUTH_HEADER = "Authorization";
    private static final int HTTP_INVALID_ISSUER = 503;
    private static final int HTTP_INVALID_TOKEN = 403;

    private final TokenProvider mTokenProvider;

    /**
     * Builds the interceptor.
     *
     * @param tokenProvider the token provider with which tokens are generated
     */
    public AuthInterceptor(TokenProvider tokenProvider) {
        mTokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;

        // The lock is held across the network calls, so concurrent requests share one check and
        // refresh instead of each requesting a token.
        synchronized (this) {
            String currentToken = mTokenProvider.getCurrentToken();

            if (!mTokenProvider.isTokenExpired(currentToken)) {
                response = authorizeAndProceed(chain, currentToken);

                // Other error codes such as 404 are returned as they are; only 403 and 503 lead to
                // a refresh.
                if (response.isSuccessful() || response.code() != HTTP_INVALID_TOKEN && response.code() != HTTP_INVALID_ISSUER) {
                    return response;
                }

                // The rejected response is discarded before the request is retried
                response.close();
            }

            mTokenProvider.clearToken();

            // An IOException from the token calls is not caught here and propagates to the caller.
            try {
                String sessionToken = mTokenProvider.requestToken();
                response = authorizeAndProceed(chain, sessionToken);
            } catch (TokenRequestException | UserRegistrationException e) {
                Logger.getLogger(OneClient.ONECLIENT_TAG).e(e.getCause(), "Authorization failed with exception %s", e);
                response = chain.proceed(chain.request());
            }

            return response;
        }
    }

    private Response authorizeAndProceed(Chain chain, String token) throws IOException {
        Request authorizedRequest = chain.request().newBuilder()
                .header(AUTH_HEADER, token).build();

        return chain.proceed(authorizedRequest);
    }
}
