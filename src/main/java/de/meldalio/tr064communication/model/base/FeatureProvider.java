/*
 * Keeps two int bitmasks, one for excluded areas and one for excluded features. Each enum constant
 * carries a single-bit code. The add methods set that bit, the remove methods clear it, and the
 * isSupported checks return true while the bit is clear. A new provider starts with both masks at
 * zero, so every area and feature counts as supported until something excludes it.
 */
package de.meldalio.tr064communication.model.base;

import java.io.Serializable;

public class FeatureProvider implements Serializable {
    /**
     * A set bit marks that AREA code as excluded.
     */
    private int excludedArea; // Bitmask
    private int excludedFeatures; // Bitmask

    public void addExcludedArea(AREA area) {
        excludedArea |= area.code;
    }

    public void removeExcludedArea(AREA area) {
        // ANDing with the complement clears only this bit. For example, mask 0b1010 with FA (0b10)
        // removed becomes 0b1000.
        excludedArea &= ~area.code;
    }

    public boolean isAreaSupported(AREA area) {
        // Returns true whenever the bit is clear, including for an area that was never touched.
        return (excludedArea & area.code) == 0;
    }

    public void addExcludedFeature(FEATURES feature) {
        excludedFeatures |= feature.code;
    }

    public void removeExcludedFeature(FEATURES feature) {
        excludedFeatures &= ~feature.code;
    }

    public boolean isFeatureSupported(FEATURES feature) {
        return (excludedFeatures & feature.code) == 0;
    }

    /**
     * Codes are distinct powers of two from 1 up to 1<<21, each taking one bit of the int mask. A
     * new constant needs a bit no other constant uses.
     */
    public enum FEATURES {
        TEL_SUPPORTED(1),
        TEL_INCOMING(1<<1),
        MY_ROUTER_HOSTS_WIFI_TYPE_FILTER(1<<2),
        MY_ROUTER_IP_RENEW(1<<3),
        MY_ROUTER_IP_RENEW_ALWAYS(1<<4),
        SPECIAL_LTE(1<<5),
        SPECIAL_FIBER(1<<6),
        SPECIAL_BACKUP_AND_RESTORE(1<<7),
        SPECIAL_EASYSUPPORT(1<<8),
        SPECIAL_SHAREWLAN(1<<9),
        SPECIAL_GUESTWLAN(1<<10),
        SPECIAL_BLOCK_DEVICES(1<<11),
        SPECIAL_MIN_FIRMWARE_REQUIRED(1<<12),
        SPECIAL_WPS(1<<13),
        SPECIAL_ROUTERUI_SUPPORTED(1<<14),
        SPECIAL_ROUTERUI_AUTOLOGIN_SUPPORTED(1<<15),
        SPECIAL_REALTIME_DATA(1<<16),
        SPECIAL_SMART_HOME(1<<17),
        EA_MESH_WLAN_DEACTIVATION (1 << 18),
        ZUHAUSESTART(1 << 19),
        ZUHAUSESTART_PHONE(1 << 20),
        SPECIAL_ACS(1 << 21);

        private int code;

        FEATURES(int code) {
            this.code = code;
        }
    }

    /**
     * Kept apart from FEATURES, so equal codes in the two enums never clash; each enum has its own
     * mask.
     */
    public enum AREA {
        EA(1),
        FA(1<<1),
        MY_WLAN(1<<2),
        MY_ROUTER(1<<3),
        MY_WLAN_HOME(1<<4),
        MY_WLAN_GUEST(1<<5),
        MY_WLAN_GENERAL_WRITE(1<<6),
        MY_ROUTER_TELEPHONY(1<<7),
        MY_ROUTER_TELEPHONY_EDIT(1<<8);

        private int code;

        AREA(int code) {
            this.code = code;
        }

    }
}
