package de.meldalio.collect.android.collector.common.speedtest;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks that the internet is reachable before a speed test: only an HTTP 204 from the check URL
 * counts; a portal's redirect or page, or no answer, does not.
 */
public final class CaptivePortalCheck {

    private static final int TIMEOUT_MILLIS = 5000;

    private static volatile String sCheckUrl = "http://connectivity-check.example/generate_204";

    private CaptivePortalCheck() {
        throw new AssertionError("No instances.");
    }

    /**
     * The app points the check at its own connectivity-check URL.
     */
    public static void setCheckUrl(String checkUrl) {
        sCheckUrl = checkUrl;
    }

    /**
     * Emits true when the internet is reachable without a portal login.
     */
    public static Single<Boolean> observeCaptivePortal() {
        return Single.fromCallable(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(sCheckUrl).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                connection.setUseCaches(false);
                return connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT;
            } catch (java.io.IOException e) {
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
