/*
 * Network checks for the app. The synchronous ones query ConnectivityManager for the active, Wi-Fi
 * or mobile network. canRetrieveIsOnlineFile instead proves real connectivity by fetching a text
 * file on a worker thread. It then reports to a callback, which is SUCCESS only if the body is
 * exactly "SUCCESS". Before that it can resolve two host names through background lookups, which
 * write the shared static fields.
 */
package de.meldalio.android.customercenter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.tr064communication.utils.BackgroundExecutor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.security.Security;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NetworkUtils {
    private static final int TIMEOUT_MILLIS = 2000;
    private static String telekomServerIP = "www.provider.example.";
    private static String walledGardenServerIP = "portal.walledgarden.";

    /**
     * checks if the Wifi or Cellular service is connected.
     */
    public static boolean isInternetAvailable() {
        // Stays false if the system service lookup throws, so a failure reads as "offline".
        boolean conn = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) App.getModule().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // The active network must exist and be connected. A null NetworkInfo means no network.
            conn = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            Log.e("NetworkUtils", e.getMessage());
        }
        return conn;
    }

    public static boolean isInternetBroadBand() {
        boolean result;
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getModule().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkCellular = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Wi-Fi counts only when connected, but mobile counts whenever its subtype is LTE, without
        // checking that it is connected.
        result = (networkWifi != null && networkWifi.isConnected())
                || ((networkCellular != null) && networkCellular.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE);
        return result;
    }
    public static boolean isInternetLTEwithoutWIFI() {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getModule().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkCellular = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // True only when Wi-Fi is absent or disconnected and the mobile network reports LTE.
        if((networkWifi == null || !networkWifi.isConnected()) && networkCellular != null) {
            if(networkCellular.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE ) {
                result = true;
            }
        }
        return result;
    }
    /**
     * returns the currently used connectivity type
     * @return -1 if no network established; ConnectivityManager.TYPE_WIFI or ConnectivityManager.TYPE_MOBILE if connected
     */
    public static int getCurrentConnectivityType() {
        int result = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getModule().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetworkInfo != null) {
            // Returns the type of the active network, for example TYPE_WIFI; -1 means no active
            // network.
            result = activeNetworkInfo.getType();
        }
        return result;
    }

    /** Fetch server side "isOnline.txt" file to make sure data are available
     *
     */
    public static void canRetrieveIsOnlineFile(final RetrieveOnlineFileInterface retrieveOnlineFileHandler, boolean resolveWalledGardenIP) {
        Runnable r = new Runnable() {
            public void run() {
                LogUtils.logDebugMessage(NetworkUtils.class, "canRetrieveIsOnlineFile start");
                // The two lookups are started but not awaited. The 1100 ms sleep only gives them
                // time, so either field may still hold its old value when the request runs.
                if (resolveWalledGardenIP) {
                    startFetchIPAddressesForTelekomUrlAndWalledGardenUrl();
                    try {
                        Thread.sleep(1100L); // wait for DNS resolution
                    } catch (InterruptedException e) {
                        String errorMessage = e.getMessage();
                        LogUtils.logDebugMessage(NetworkUtils.class, "ERROR sleeping to wait for DNS resolution... " + errorMessage);
                    }
                } else {
                    telekomServerIP = lookup("www.provider.example.");
                }
                StringBuilder builder = new StringBuilder();
                try {
                    String url_string = "http://www.update.example/DSL-Hilfe/isOnline.txt";
                    final URL url = new URL(url_string);

                    LogUtils.logDebugMessage(NetworkUtils.class, "test online with " + url_string);
                    final HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    // The Host header is set explicitly to the provider name.
                    urlConnection.setRequestProperty("HOST", "www.provider.example.");
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoOutput(false);
                    // Timeout settings before and after
                    String className = urlConnection.getClass().getSimpleName();
                    int prevConnectTimeout = urlConnection.getConnectTimeout();
                    int prevReadTimeout = urlConnection.getReadTimeout();
                    LogUtils.logDebugMessage(NetworkUtils.class, className + " connectTimeout: " + prevConnectTimeout + "ms, readTimeout: " + prevReadTimeout + "ms, before applying custom timeout");
                    // Connect and read each time out after 2000 ms, so a dead network fails within
                    // seconds rather than after the platform default.
                    urlConnection.setConnectTimeout(TIMEOUT_MILLIS); //set timeout to 2 seconds
                    urlConnection.setReadTimeout(TIMEOUT_MILLIS);
                    // Redirects are not followed, so only the first response's body is read.
                    urlConnection.setInstanceFollowRedirects(false);

                    urlConnection.connect();

                    // All lines are joined with no separators, so a body of "SUCCESS" followed by
                    // a newline still matches, while any extra text does not. A failed connection
                    // leaves the builder empty, which counts as failure.
                    try (final BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                        String nextLine;
                        while ((nextLine = reader.readLine()) != null) {
                            builder.append(nextLine);
                        }
                    } finally {
                        urlConnection.disconnect();
                    }
                } catch (Exception e) {
                    long currentThreadId = Thread.currentThread().getId();
                    String errorMessage = e.getMessage();
                    LogUtils.logDebugMessage(NetworkUtils.class, "FATAL ERROR during canRetrieveIsOnlineFile: (current thread id = " + currentThreadId + ") " + errorMessage);
                }

                String result = "canRetrieveIsOnlineFile: '" + ((builder.toString().equals("SUCCESS") ? "SUCCESS" : "FAILURE") + "'");
                LogUtils.logDebugMessage(NetworkUtils.class, result);
                // Exactly one callback fires per call, and it runs on the executor thread, not the
                // main thread.
                if ( builder.toString().equals("SUCCESS")) {
                    retrieveOnlineFileHandler.onOnlineFileRetrieved();
                } else {
                    retrieveOnlineFileHandler.onNetworkError();
                }
            }
        };

        // A one-thread executor runs the task at once. shutdown() lets that task finish and then
        // ends the thread, so nothing lingers.
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        executor.schedule(r, 0, (TimeUnit.SECONDS));
        executor.shutdown();
    }

    private static void startFetchIPAddressesForTelekomUrlAndWalledGardenUrl(){
        // Both lookups run in parallel on the background executor and write the static fields
        // directly.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                telekomServerIP = lookup("www.provider.example.");
            }
        });
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                walledGardenServerIP = lookup("portal.walledgarden.");
            }
        });
    }

    private static String lookup(String url) {
        String result;
        LogUtils.logDebugMessage(NetworkUtils.class, "lookup(): " + "Start resolving: " + url);
        try {
            // Setting both TTLs to 0 affects the whole process's address cache, so each lookup
            // queries DNS again, including after failures.
            Security.setProperty("networkaddress.cache.ttl" , "0");
            Security.setProperty("networkaddress.cache.negative.ttl" , "0");
            InetAddress inetAddress = InetAddress.getByName(url);
            // getCanonicalHostName gives the host name or, if that lookup fails, the address as
            // text.
            result = inetAddress.getCanonicalHostName();

        } catch (Exception e) {
            String message = e.getMessage();
            // On failure the input name is returned unchanged, so callers always get a non-null
            // string.
            result = url;// return the domain if IP resolution failed
            LogUtils.logDebugMessage(NetworkUtils.class, "ERROR resolving " + url + " : " + message);
        }
        LogUtils.logDebugMessage(NetworkUtils.class, url + " resolved with " + result);
        return result;
    }

    public interface RetrieveOnlineFileInterface {
        void onOnlineFileRetrieved();
        void onNetworkError();
    }
}
