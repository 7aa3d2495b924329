/*
 * Bundles the security settings of one wireless network: beacon type, basic encryption and
 * authentication mode strings, an encryption mode and the key set, all exchanged through plain
 * getters and setters. The two nested enums map between protocol label strings and constants
 * through getValue and fall back to a no-security constant when the input is unknown.
 */
package de.meldalio.tr064communication.model;

import java.io.Serializable;

/**
 * a serializable security
 */
public class Security implements Serializable {
    private WLAN_BEACON_TYPE beaconType;
    private String basicEncryptionModes;
    private String basicAuthenticationMode;
    private WLAN_ENC_MODE wlanEncryptionMode;
    private SecurityKeys securityKeys;

    public WLAN_BEACON_TYPE getBeaconType() {
        return beaconType;
    }

    public void setBeaconType(WLAN_BEACON_TYPE beaconType) {
        this.beaconType = beaconType;
    }

    public String getBasicEncryptionModes() {
        return basicEncryptionModes;
    }

    public void setBasicEncryptionModes(String basicEncryptionModes) {
        this.basicEncryptionModes = basicEncryptionModes;
    }

    public String getBasicAuthenticationMode() {
        return basicAuthenticationMode;
    }

    public void setBasicAuthenticationMode(String basicAuthenticationMode) {
        this.basicAuthenticationMode = basicAuthenticationMode;
    }

    public SecurityKeys getSecurityKeys() {
        return securityKeys;
    }

    public void setSecurityKeys(SecurityKeys securityKeys) {
        this.securityKeys = securityKeys;
    }

    public WLAN_ENC_MODE getWlanEncryptionMode() {
        return wlanEncryptionMode;
    }

    public void setWlanEncryptionMode(WLAN_ENC_MODE wlanEncryptionMode) {
        this.wlanEncryptionMode = wlanEncryptionMode;
    }

    /**
     * Each constant carries the protocol label that toString returns and that getValue matches.
     */
    public enum WLAN_ENC_MODE
    {
        ENC_NONE("None"), ENC_WEP("WEPEncryption"), ENC_WPA("TKIPEncryption"), ENC_WPA_WPA2("TKIPandAESEncryption"), ENC_WPA2("AESEncryption");

        private final String mode;

        WLAN_ENC_MODE(String mode)
        {
            this.mode = mode;
        }

        @Override
        public String toString()
        {
            return mode;
        }

        /**
         * Case-insensitive match against the labels, so "aesencryption" gives ENC_WPA2; null or an
         * unknown label gives ENC_NONE.
         */
        public static WLAN_ENC_MODE getValue(String val)
        {
            for(WLAN_ENC_MODE mode : WLAN_ENC_MODE.values())
            {
                if(mode.toString().equalsIgnoreCase(val))
                    return mode;
            }
            return ENC_NONE;
        }
    }


    public enum WLAN_BEACON_TYPE
    {
        BEACON_NONE("None"), BEACON_BASIC("Basic"), BEACON_WPA("WPA"), BEACON_11i("11i"), BEACON_WPA_AND_11i("WPAand11i");
        /**
         * Protocol label used for parsing, which differs from the display text that toString
         * returns.
         */
        public final String type;

        WLAN_BEACON_TYPE(String type)
        {
            this.type = type;
        }

        @Override
        public String toString()
        {
            // Returns a display name rather than type, so BEACON_11i prints WPA2; passing that
            // text back to getValue finds no "WPA2" type and yields BEACON_NONE.
            switch (this)
            {
                case BEACON_11i:
                    return  "WPA2";
                case BEACON_WPA_AND_11i:
                    return  "WPA/WPA2";
                case BEACON_WPA:
                    return  "WPA";
                case BEACON_BASIC:
                    return  "WEP";
                case BEACON_NONE:
                    return  "Unverschlüsselt";
                default:
                    return "Unbekannt";
            }
        }

        /**
         * Matches against the type field case-insensitively; null or an unknown value gives
         * BEACON_NONE.
         */
        public static WLAN_BEACON_TYPE getValue(String val)
        {
            for(WLAN_BEACON_TYPE mode: WLAN_BEACON_TYPE.values())
            {
                if(mode.type.equalsIgnoreCase(val))
                    return mode;
            }
            return BEACON_NONE;
        }
    }
}
