package de.meldalio.tr064communication.model.v2;

/**
 * Configuration object for the SSID on the router (v2)
 */
public class Ssid {

    // e.g.: Device.WiFi.SSID.1
    public String identifier;
    // e.g.: Main SSID24
    public String alias;
    // e.g.: wl0
    public String lowerLayers;
    /**
     * WlanDataV2 copies ssid and bssid from the SSID an access point references.
     */
    public String ssid;
    public String macAddress;
    public String bssid;
    public String name;
    // e.g.: true
    public boolean enable;
    // e.g.: Up
    public String status;

}
