/*
 * Picks single entries out of the inherited wlanList by access point type (main, guest or hotspot)
 * and frequency band (2.4 or 5). Each getter scans the list in order and returns the first entry
 * that matches both values, or null when none does. Callers must therefore handle null, and a
 * later duplicate is never returned.
 */
package de.meldalio.tr064communication.model.v1;

import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.WlanData;

public class WlanDataV1 extends WlanData {

    /**
     * The apType and frequency of each entry are dereferenced, so every entry in wlanList must
     * have both set.
     */
    public RouterWlan getMain2_4Wlan() {
        for (RouterWlan wlan : wlanList) {
            if (wlan.apType.equals(RouterWlan.ApType.MAIN) && wlan.frequency.equals(RouterWlan.Frequency.FREQ_2_4)) {
                return wlan;
            }
        }
        return null;
    }

    public RouterWlan getGuest2_4Wlan() {
        for (RouterWlan wlan : wlanList) {
            if (wlan.apType.equals(RouterWlan.ApType.GUEST) && wlan.frequency.equals(RouterWlan.Frequency.FREQ_2_4)) {
                return wlan;
            }
        }
        return null;
    }

    public RouterWlan getHotspot2_4Wlan() {
        for (RouterWlan wlan : wlanList) {
            if (wlan.apType.equals(RouterWlan.ApType.HOTSPOT) && wlan.frequency.equals(RouterWlan.Frequency.FREQ_2_4)) {
                return wlan;
            }
        }
        return null;
    }

    /**
     * Runs the same search as the 2.4 getters, with FREQ_5 as the band.
     */
    public RouterWlan getMain5Wlan() {
        for (RouterWlan wlan : wlanList) {
            if (wlan.apType.equals(RouterWlan.ApType.MAIN) && wlan.frequency.equals(RouterWlan.Frequency.FREQ_5)) {
                return wlan;
            }
        }
        return null;
    }

    public RouterWlan getGuest5Wlan() {
        for (RouterWlan wlan : wlanList) {
            if (wlan.apType.equals(RouterWlan.ApType.GUEST) && wlan.frequency.equals(RouterWlan.Frequency.FREQ_5)) {
                return wlan;
            }
        }
        return null;
    }

    public RouterWlan getHotspot5Wlan() {
        for (RouterWlan wlan : wlanList) {
            if (wlan.apType.equals(RouterWlan.ApType.HOTSPOT) && wlan.frequency.equals(RouterWlan.Frequency.FREQ_5)) {
                return wlan;
            }
        }
        return null;
    }
}
