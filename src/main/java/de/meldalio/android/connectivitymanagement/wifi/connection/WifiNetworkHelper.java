/*
 * Builds and sends the in-process broadcast that RxWifi listens for. WifiNetworkReceiver and
 * WifiNetworkWorker pass in the current NetworkInfo and WifiInfo; getNetworkEvent decides whether
 * they form an event, and sendEvent delivers it through LocalBroadcastManager.
 */
package de.meldalio.android.connectivitymanagement.wifi.connection;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

final class WifiNetworkHelper {

    /**
     * The action and extra keys must match what RxWifi reads. The two state extras hold enums
     * stored as Serializable.
     */
    static final String WIFI_CONNECTION_ACTION = "connectivitymanagement.wispr.RECEIVED_WIFI_CONNECTION";
    static final String EXTRA_SSID = "SSID";
    static final String EXTRA_BSSID = "BSSID";
    static final String EXTRA_STATE = "State";
    static final String EXTRA_DETAILED_STATE = "DetailedState";

    WifiNetworkHelper() {
    }

    /**
     * Returns null for a null info and for every state other than DISCONNECTED and CONNECTED. For
     * CONNECTED it also returns null when wifiInfo, its SSID or its BSSID is null. For example, a
     * CONNECTING state returns null, so nothing is sent.
     */
    Intent getNetworkEvent(@Nullable NetworkInfo info, @Nullable WifiInfo wifiInfo) {

        // if we are disconnected then send the Event with empty SSID
        if (info != null && info.getState() == NetworkInfo.State.DISCONNECTED) {
            Intent intent = new Intent(WIFI_CONNECTION_ACTION);
            intent.putExtra(EXTRA_STATE, info.getState());
            intent.putExtra(EXTRA_DETAILED_STATE, info.getDetailedState());
            return intent;
        }

        // send the WifiConnectionEvent broadcast only if all info is available
        String ssid = wifiInfo != null ? wifiInfo.getSSID() : null;
        String bssid = wifiInfo != null ? wifiInfo.getBSSID() : null;
        if (info != null && ssid != null && bssid != null && info.getState() == NetworkInfo.State.CONNECTED) {
            Intent intent = new Intent(WIFI_CONNECTION_ACTION);
            intent.putExtra(EXTRA_SSID, ssid);
            intent.putExtra(EXTRA_BSSID, bssid);
            intent.putExtra(EXTRA_STATE, info.getState());
            intent.putExtra(EXTRA_DETAILED_STATE, info.getDetailedState());
            return intent;
        }
        return null;
    }

    void sendEvent(Context applicationContext, Intent intent) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(
                applicationContext);
        // A local broadcast reaches only receivers registered within this app's process.
        localBroadcastManager.sendBroadcast(intent);
    }
}
