/*
 * Carries a wireless network's settings and input limits as public fields and copies them with
 * clone.
 */
package de.meldalio.tr064communication.model;

public class WifiInfo implements Cloneable
{
    /**
     * These labels equal the type strings of Security.WLAN_BEACON_TYPE, so beaconType can be
     * compared against them.
     */
    public static final String BEACON_BASIC = "Basic";
    public static final String BEACON_11i = "11i";
    public static final String BEACON_WPA = "WPA";
    public static final String BEACON_WPA_AND_11i = "WPAand11i";
    public static final String BEACON_NONE = "None";

    public String SSID;
    public String keyPassphrase;
    public int channel_2_4;
    /**
     * Defaults to -1, while every other int field starts at 0.
     */
    public int channel_5 = -1;
    public String beaconType;
    public String allowedCharsSSID;
    public int minCharsSSID;
    public int maxCharSSID;
    public String basicEncryptionModes;
    public String basicAuthenticationMode;
    public String status;
    public String standart;
    public String BSSID;
    public String maxBitRate;
    public int maxCharsKeyPassphrase;
    public int minCharsKeyPassphrase;
    public String allowedCharsKeyPassphrase;
    public String allowedCharsPSK;
    public int maxCharsPSK;
    public int minCharsPSK;
    public int MACAddressControlEnabled;



    /**
     * Copies field by field via Object.clone; every field is a primitive or a String, so the copy
     * shares nothing mutable, and if cloning fails, a fresh default instance is returned instead.
     */
    @Override
    public WifiInfo clone()
    {
        try
        {
            return (WifiInfo)super.clone();
        } catch (CloneNotSupportedException e)
        {
            return new WifiInfo();
        }
    }
}
