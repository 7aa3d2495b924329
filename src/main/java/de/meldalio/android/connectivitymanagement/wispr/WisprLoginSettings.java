package de.meldalio.android.connectivitymanagement.wispr;

/**
 * Contains necessary information for WISPR Login
 */
interface WisprLoginSettings {

    /**
     * Check if it's suitable to log this device to the network @networkSsid
     *
     * @return true if auto login is enabled, false if not
     */
    boolean isAutoLoginEnabled(String networkSsid);

    /**
     * Check if the network @ssid is network of interest
     *
     * @param ssid The Wi-Fi network name
     * @return true if the network is managed, false if not
     */
    boolean isNetworkManaged(String ssid);

}
