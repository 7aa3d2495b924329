/*
 * Checks whether the device can reach the internet and controls which network the app's traffic
 * uses on Android. The online check fetches a fixed file over HTTP and passes only if its body
 * reads exactly "SUCCESS". Before that check it can resolve two host names, either in the
 * background or inline, and the results go into static fields. Other methods bind the whole
 * process to a Wi-Fi or cellular network, undo that binding, build Wi-Fi configurations for open,
 * WEP or WPA networks, and map beacon encryption strings to display labels.
 */
package de.meldalio.tr064communication.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.misc.HttpClientOk;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public class InternetAccessUtils {

    /**
     * Created lazily on the first getInstance call. Every other field is static, so the instance
     * itself carries no state.
     */
    private static InternetAccessUtils instance = null;

    public static final String TAG = InternetAccessUtils.class.getName();

    /**
     * Used for both the connect timeout and the read timeout, and each timer runs separately, so
     * one check can wait about twice this long before failing.
     */
    private static final int TIMEOUT_MILLIS = NetworkConstants.ONLINECHECK_TIMEOUT; //2s

    /**
     * Starts as the unresolved host name. lookup overwrites it with the canonical name, or with
     * the same host name if resolution fails, and it may be written from a background thread.
     */
    private static String telekomServerIP = NetworkConstants.TELEKOM_URL;
    private static String walledGardenServerIP = NetworkConstants.WALLEDGARDEN_URL;

    /**
     * Returns the shared instance, building it on the first call.
     */
    public static InternetAccessUtils getInstance() {
        if (instance == null) {
            instance = new InternetAccessUtils();
        }
        return instance;
    }

    private InternetAccessUtils() {
    }

    /**
     * Resolves the provider host name, then tests the internet connection by fetching the online check file via HTTP
     */
    public boolean canRetrieveIsOnlineFile(boolean doFetchIPAddresses) {
        Log.d(TAG, "canRetrieveIsOnlineFile start");
        // With true, both host names are resolved in the background and this thread waits a fixed
        // 1100 ms without joining those tasks. With false, only the first host is resolved,
        // inline.
        if (doFetchIPAddresses) {
            startFetchIPAddressesForTelekomUrlAndWalledGardenUrl();
            // The background thread is allowed to run a little bit
            try {
                Thread.sleep(1100);
            } catch (InterruptedException e) {
                Log.d(TAG, "ERROR sleeping to wait for DNS resolution... " + e.getMessage());
            }
        } else {
            // Runs synchronously, so this call can block for as long as the DNS resolution takes.
            telekomServerIP = lookup(NetworkConstants.TELEKOM_URL);
        }
        final StringBuilder stringBuilder = new StringBuilder();
        try {
            URL url = new URL(NetworkConstants.URL_IS_ONLINE_CHECK);
            Log.d(TAG, "test online with " + NetworkConstants.URL_IS_ONLINE_CHECK);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // The Host header is set by hand to the provider host, not taken from the host in the
            // check URL.
            urlConnection.setRequestProperty("HOST", NetworkConstants.TELEKOM_URL);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            Log.d(TAG, urlConnection.getClass().getSimpleName() + " connectTimeout: " + urlConnection.getConnectTimeout() + "ms, readTimeout: " + urlConnection.getReadTimeout() + "ms, before applying custom timeout");
            urlConnection.setConnectTimeout(TIMEOUT_MILLIS);
            urlConnection.setReadTimeout(TIMEOUT_MILLIS);
            // Redirects are not followed, so a redirecting response supplies its own body, which
            // will not equal "SUCCESS".
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.connect();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                String line;
                // Lines are joined with no separator, so a body of "SUCCESS\n" becomes "SUCCESS"
                // and passes, while "SUCC\nESS" would also pass.
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } finally {
                urlConnection.disconnect();
            }
        } catch (Exception exception) {
            // Any failure, such as a timeout, an unknown host or an HTTP error status that makes
            // getInputStream throw, leaves the builder empty and the method returns false.
            Log.d(TAG, "FATAL ERROR during canRetrieveIsOnlineFile: (current thread id = " + Thread.currentThread().getId() + ") " + exception.getMessage());
        }
        final String result = stringBuilder.toString().equals("SUCCESS") ? "SUCCESS" : "FAILURE";
        Log.d(TAG, "canRetrieveIsOnlineFile: '" + result + "'");
        // Exact and case-sensitive: only the text "SUCCESS" gives true. An empty body or an HTML
        // page gives false.
        return (stringBuilder.toString().equals("SUCCESS"));
    }

    /**
     * Hands one lookup per host to BackgroundExecutor and returns at once. Each task writes its
     * result into its own static field whenever it finishes.
     */
    private void startFetchIPAddressesForTelekomUrlAndWalledGardenUrl() {
        // The call to the BackgroundExecutor to start background task
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                telekomServerIP = lookup(NetworkConstants.TELEKOM_URL);
            }
        });
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                walledGardenServerIP = lookup(NetworkConstants.WALLEDGARDEN_URL);
            }
        });
    }

    /**
     * Resolves host and returns its canonical name. If any exception occurs, the input host name
     * is returned unchanged, so the result is never null.
     */
    private String lookup(String host) {
        Log.d(TAG, "lookup(): Start resolving: " + host);
        String iPStr = host;
        try {
            // Sets the JVM-wide DNS cache lifetimes to zero for both hits and misses, so every
            // later lookup in the process queries DNS again. This is set again on each call.
            java.security.Security.setProperty("networkaddress.cache.ttl", "0");
            java.security.Security.setProperty("networkaddress.cache.negative.ttl", "0");
            InetAddress inetAddress = InetAddress.getByName(host);
            // Runs a reverse lookup of the resolved address. If that is not possible, the JDK
            // returns the address in text form instead.
            iPStr = inetAddress.getCanonicalHostName();
        } catch (Exception ex) {
            Log.d(TAG, "ERROR resolving " + host + " : " + ex.getMessage());
        }
        Log.d(TAG, host + " resolved with " + iPStr);
        return iPStr;
    }

    public void changeTransportTypeToWifi() {
        // Uses a default pause of 500 ms after binding.
        changeTransportTypeToWifi(500);
    }

    /**
     * Below Lollipop this does nothing and does not wait.
     */
    public void changeTransportTypeToWifi(long waitms) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            changeTransportType(ConnectivityManager.TYPE_WIFI);
            try {
                // Blocks the calling thread for waitms milliseconds after the bind attempt,
                // whether or not the bind worked.
                Thread.sleep(waitms);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void changeTransportTypeToCellular() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            changeTransportType(ConnectivityManager.TYPE_MOBILE);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the whole process to the first network whose legacy type equals networkType, for
     * example ConnectivityManager.TYPE_WIFI. If no network matches, nothing changes. A
     * NullPointerException, whether from the context lookup or from network queries, is swallowed,
     * which also leaves the binding unchanged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void changeTransportType(int networkType) {
        final Context finalContext = ApplicationContext.getInstance().getContext().getApplicationContext();
        ConnectivityManager connManager = (ConnectivityManager) finalContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            for (Network network : connManager.getAllNetworks()) {
                if (network != null && connManager.getNetworkInfo(network) != null && connManager.getNetworkInfo(network).getType() == networkType) {
                    boolean isProcessBoundByNetwork = false;
                    // From Marshmallow on, the instance method bindProcessToNetwork is used. On
                    // Lollipop the static setProcessDefaultNetwork is used. Both return whether
                    // the bind worked.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        isProcessBoundByNetwork= connManager.bindProcessToNetwork(network);
                    } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        isProcessBoundByNetwork = ConnectivityManager.setProcessDefaultNetwork(network);
                    }
                    LogUtils.logDebugMessage(this, "change of transport type " + networkType + " of network= " + network.toString() + " was successful? " + isProcessBoundByNetwork);
                    // Stops at the first match, so when several networks share a type, the order
                    // from getAllNetworks decides which one is bound.
                    break;
                }
            }
        } catch (NullPointerException nullPointerException) {
            //nothing to do in this case
        }
    }

    /**
     * Removes any process-wide network binding so that traffic follows the system default route
     * again.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void releaseNetworkRoute() {
        final Context finalContext = ApplicationContext.getInstance().getContext().getApplicationContext();
        ConnectivityManager connManager = (ConnectivityManager) finalContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isRouteReleased = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Passing null clears the binding that changeTransportType set.
            isRouteReleased = connManager.bindProcessToNetwork(null);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            isRouteReleased = ConnectivityManager.setProcessDefaultNetwork(null);
        }
        LogUtils.logDebugMessage(this, "Release Network Route " + isRouteReleased);
    }

    /**
     * Removes at most one saved network whose SSID equals ssid, then returns a new configuration
     * for it. The returned configuration is not added to WifiManager here.
     */
    public WifiConfiguration createWifiConfiguration(Context context, String ssid, int wifiEncryption, String password) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        LogUtils.logDebugMessage(this, "createWifiConfiguration(): create or update wifi configuration" + " with " + "ssid=" + ssid);
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        // The list is null while Wi-Fi is off or the permission is missing.
        if (configuredNetworks == null) {
            configuredNetworks = Collections.emptyList();
        }
        for (WifiConfiguration existingConfig : configuredNetworks) {
            // The comparison is exact and case-sensitive, so ssid must be in the same form as the
            // stored SSID strings.
            if (!existingConfig.SSID.equals(ssid)) {
                continue;
            }
            // removeNetwork can return false for entries this app may not remove. Either way the
            // loop ends after the first matching SSID.
            if (wifiManager.removeNetwork(existingConfig.networkId)) {
                LogUtils.logDebugMessage(this, "createWifiConfiguration(): old config was removed");
            } else {
                LogUtils.logDebugMessage(this, "createWifiConfiguration(): old config wasn't removed, probably it was created by another %user%");
            }
            break;
        }
        return initWifiConfiguration(ssid, wifiEncryption, password);
    }

    /**
     * wifiEncryption 0 means open, 1 means WEP with the key in slot 0, and 2 means WPA/WPA2 with a
     * pre-shared key. Any other value leaves the key management fields at their defaults. Every
     * result has priority 128 and starts DISABLED.
     */
    private WifiConfiguration initWifiConfiguration(String ssid, int wifiEncryption, String password) {
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.priority = 128;
        configuration.SSID = ssid;
        configuration.status = WifiConfiguration.Status.DISABLED;
        switch (wifiEncryption) {
            case 0: {       //open
                configuration.allowedKeyManagement = new BitSet();
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            }
            case 1: {       //WEP
                configuration.wepKeys[0] = password;
                configuration.wepTxKeyIndex = 0;
                configuration.allowedKeyManagement = new BitSet();
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                // Both WEP group ciphers are allowed, so 40-bit and 104-bit keys are both
                // accepted.
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                break;
            }
            case 2: {       //WPA, WPA2
                configuration.preSharedKey = password;
                configuration.allowedKeyManagement = new BitSet();
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
            }
        }
        return configuration;
    }

    /**
     * Maps beacon type strings to labels with a case-sensitive match, for example "WPAand11i"
     * becomes "WPA/WPA2" and "None" becomes "BEACON_NONE". Null returns an empty string at once.
     * Unknown values are logged and also return an empty string.
     */
    public static String getWifiEncryption(String iotWifiEncryption) {
        if (iotWifiEncryption == null) {
            return "";
        }
        String encryption = "";
        switch (iotWifiEncryption) {
            case "11i":
                encryption = "WPA2";
                break;
            case "WPAand11i":
                encryption = "WPA/WPA2";
                break;
            case "WPA":
                encryption = "WPA";
                break;
            case "Basic":
                encryption = "WEP";
                break;
            case "None":
                encryption = "BEACON_NONE";
                break;

            default:
                LogUtils.logDebugMessage(HttpClientOk.class, "converting from beacon " + iotWifiEncryption + " to string failed, empty string used instead");
        }
        return encryption;
    }

}
