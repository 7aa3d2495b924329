/*
 * Gives access to the platform WifiManager plus helpers for Wi-Fi state, SSID and channel
 * conversion.
 */
package de.meldalio.tr064communication.interfaces;

import android.net.wifi.WifiManager;

public interface IWifiManager {
    WifiManager getWifiManager();

    int convertFrequency2Channel(int frequency);

    String fetchSSID();

    boolean isWifiConnected();

    boolean isWifiEnabled();
}
