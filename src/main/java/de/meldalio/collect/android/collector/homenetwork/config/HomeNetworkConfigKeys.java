/*
 * Config keys read by the home-network collector: a boolean that enables scanning, and an SSID
 * list that skips unforced scans.
 */
package de.meldalio.collect.android.collector.homenetwork.config;

public final class HomeNetworkConfigKeys {

    public final static String ENABLE_HOME_NETWORK_SCANNING = "enable_home_network_scanning";
    public final static String WIFI_SSID_BLACKLIST = "network_scanner_wifi_ssid_blacklist";

    private HomeNetworkConfigKeys() {
        // Config keys
    }
}
