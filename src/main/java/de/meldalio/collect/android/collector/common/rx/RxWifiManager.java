package de.meldalio.collect.android.collector.common.rx;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * The collectors' view of the Wi-Fi service.
 */
public final class RxWifiManager {

    private RxWifiManager() {
        throw new AssertionError("No instances.");
    }

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The SSID of the current connection as WifiInfo reports it (quoted), or null.
     */
    public static String getWifiSSID(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null ? null : info.getSSID();
    }

    /**
     * The latest scan results, read on subscribe.
     */
    public static Single<List<ScanResult>> observeScanResults(Context context) {
        return Single.fromCallable(() -> {
            WifiManager wifiManager = getWifiManager(context);
            List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
            return results == null ? Collections.<ScanResult>emptyList() : results;
        });
    }
}
