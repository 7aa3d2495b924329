/*
 * Models one link between a parent and a child node, identified by id strings, and turns the
 * link's signal strength into a rating enum and a percentage. Both rating methods treat every
 * non-WIFI interface as a perfect link and use the RSSI only for WIFI. A new instance defaults to
 * WIFI on 2.4G with an RSSI of 0, which means no reading. The nested frequency enum maps between
 * its constants and short display strings.
 */
package de.meldalio.tr064communication.network;

import android.text.TextUtils;

import de.meldalio.tr064communication.ui.PhysInterfaceType;

import java.io.Serializable;

public class DeviceConnection implements Serializable {

    // ---------------------------------------------------------------
    // Subclasses
    @SuppressWarnings("unused")
    public enum LINK_RATING {

        UNKNOWN, EXCELLENT, GOOD, FAIR, WEAK;

        /**
         * Thresholds are checked from strongest down, so the first bound met wins: -65 fails -60
         * but meets -70 and gives FAIR, while -85 falls through to WEAK. Exactly 0 means no
         * reading and gives UNKNOWN, but any positive value meets -50 and gives EXCELLENT.
         */
        public static LINK_RATING fromRSSI(int rssi) {
            if (rssi == 0) return UNKNOWN;
            if (rssi >= -50) return EXCELLENT;
            if (rssi >= -60) return GOOD;
            if (rssi >= -70) return FAIR;
            return WEAK;
        }
    }

    // ---------------------------------------------------------------
    // Attributes
    private String parentId;
    private String childId;
    private PhysInterfaceType physInterfaceType = PhysInterfaceType.WIFI;
    private long linkSpeed;
    private WIFI_FREQUENCY wifiFrequency = WIFI_FREQUENCY.FREQ_2G;
    /**
     * 0 is the no-reading value: fromRSSI maps it to UNKNOWN and getLinkRatingPercentage maps it
     * to 0.
     */
    private int rssi = 0;

    // ---------------------------------------------------------------
    // Getters/Setters
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public PhysInterfaceType getPhysInterfaceType() {
        return physInterfaceType;
    }

    public void setPhysInterfaceType(PhysInterfaceType physInterfaceType) {
        this.physInterfaceType = physInterfaceType;
    }

    public long getLinkSpeed() {
        return linkSpeed;
    }

    public void setLinkSpeed(long linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public WIFI_FREQUENCY getWifiFrequency() {
        return wifiFrequency;
    }

    public void setWifiFrequency(WIFI_FREQUENCY wifiFrequency) {
        this.wifiFrequency = wifiFrequency;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String child) {
        this.childId = child;
    }

    // ---------------------------------------------------------------
    // Public Methods
    public LINK_RATING getLinkRating() {
        // For LAN-device connection always return the very best rating
        if (physInterfaceType != PhysInterfaceType.WIFI) return LINK_RATING.EXCELLENT;

        return LINK_RATING.fromRSSI(this.rssi);
    }

    /**
     * Uses a linear scale of 2 points per dBm above -100, capped at 100 from -50 up: -75 gives 2 *
     * 25 = 50 and -70 gives 60. Values of 0 or more and of -100 or less give 0, so the result
     * stays within 0..100.
     */
    public int getLinkRatingPercentage() {
        if (physInterfaceType != PhysInterfaceType.WIFI) return 100;
        if (rssi >= 0 || rssi <= -100) return 0;
        if (rssi >= -50) {
            return 100;
        } else {
            return 2 * (rssi + 100);
        }
    }

    @Override
    public String toString() {
        // The rating here comes straight from the RSSI, so for a non-WIFI link it can differ from
        // getLinkRating, which reports EXCELLENT for such links.
        return "DeviceConnection - Parent: " + parentId + " | Child: " + childId + " | Type: "
            + physInterfaceType.toString() + " | LinkRating: " + LINK_RATING.fromRSSI(rssi)
            .toString() + " | RSSI: " + rssi;
    }

    @SuppressWarnings("unused")
    public boolean isEmptyInstance() {
        // getLinkRating returns EXCELLENT for every non-WIFI type, so only a WIFI connection with
        // no ids, a speed of 0 and an RSSI of 0 counts as empty.
        return TextUtils.isEmpty(parentId) && TextUtils.isEmpty(childId) && linkSpeed == 0
            && rssi == 0 && getLinkRating().equals(LINK_RATING.UNKNOWN);
    }

    public enum WIFI_FREQUENCY {
        FREQ_2G("2.4G"), FREQ_5G("5G");

        private String value;

        WIFI_FREQUENCY(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String toString() {
            return getValue();
        }

        // ---------------------------------------------------------------
        // Public Methods
        public String freqOnly() {
            // Any constant other than FREQ_2G yields "5".
            return this == WIFI_FREQUENCY.FREQ_2G ? "2.4" : "5";
        }

        /*
         * Converts string to correct enum
         */
        public static WIFI_FREQUENCY fromString(String value) {
            // Matching is case-insensitive against the display value, not the constant name: "5g"
            // gives FREQ_5G, while "FREQ_5G" or any unknown text gives null.
            if (value == null) return null;

            for (WIFI_FREQUENCY wifiFrequency : WIFI_FREQUENCY.values()) {
                if (value.equalsIgnoreCase(wifiFrequency.value)) {
                    return wifiFrequency;
                }
            }

            return null;
        }
    }
}
