/*
 * Static helpers that fetch the platform WifiManager from the application context and the current
 * Wi-Fi connection info as Singles.
 */
package de.meldalio.android.connectivitymanagement.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import io.reactivex.Single;

public final class RxWifiManager {

    private RxWifiManager(){
        throw new AssertionError("No instances.");
    }

    public static Single<WifiManager> getWifiManager(Context context) {
        // Single.just looks up the service when this method is called, not when the Single is
        // subscribed.
        return Single.just((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
    }

    public static Single<WifiInfo> getWifiConnectionInfo(Context appContext) {
        // The connection info is read on each subscription through map, so a resubscription sees
        // fresh data.
        return getWifiManager(appContext).map(WifiManager::getConnectionInfo);
    }
}
