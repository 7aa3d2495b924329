/*
 * OkHttp interceptor that sends selected backend commands to another base URL. Each request whose
 * path names one of the configured commands has the hard-coded base prefix in its URL swapped for
 * overrideUrl, and every other request passes through unchanged.
 */
package de.meldalio.android.customercenter.backend.dds;

import android.util.Log;

import java.io.IOException;
import java.util.Collection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class OverrideDDSRequestsInterceptor implements Interceptor {

    private final Collection<String> commandStrings;
    private String overrideUrl;

    public OverrideDDSRequestsInterceptor(Collection<String> commandStrings, String overrideUrl) {
        super();
        this.commandStrings = commandStrings;
        this.overrideUrl = overrideUrl;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String stringUrl = request.url().toString();

        // Only the literal prefix is replaced, so a matching URL that lacks it proceeds with its
        // address unchanged.
        if (replaceBaseUrl(stringUrl)) {
            Request.Builder builder = request.newBuilder();
            Log.d("DDSService", "Redirection request to " + stringUrl.replace("https://backend.example/v2", overrideUrl));
            builder.url(stringUrl.replace("https://backend.example/v2", overrideUrl));
            return chain.proceed(builder.build());
        }

        return chain.proceed(request);
    }

    private boolean replaceBaseUrl(String stringUrl) {
        for (String command : commandStrings) {
            // The query is cut off before the end test, so teasers?x=1 matches the command
            // teasers; contract/A/42 matches contract through the second test, while contracts
            // matches neither test for contract.
            if (stringUrl.replaceAll("[?].*", "").endsWith("/" + command)
                    || stringUrl.contains("/" + command + "/")) {
                return true;
            }

        }
        return false;
    }

}
