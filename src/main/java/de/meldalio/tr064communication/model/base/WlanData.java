/*
 * Holds the router's access points in wlanList and answers lookups over them by access point type,
 * optionally narrowed to one band. Each lookup walks the list in order and either takes the first
 * match or collects all matches, returning identifier or ssidReference depending on the method;
 * when nothing matches, the single-result lookups by type give null.
 */
package de.meldalio.tr064communication.model.base;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class WlanData implements Serializable {
    public ArrayList<RouterWlan> wlanList = new ArrayList<>();

    /**
     * Null, empty or unmatched identifiers all give MAIN; each entry scanned before a match must
     * have a non-null identifier.
     */
    public RouterWlan.ApType getWlanTypeFromIdentifier(String identifier) {
        if (TextUtils.isEmpty(identifier))
            return RouterWlan.ApType.MAIN;
        for (RouterWlan wlan : wlanList) {
            if (wlan.identifier.equals(identifier))
                return wlan.getApType();
        }
        return RouterWlan.ApType.MAIN;
    }

    public RouterWlan getRouterWlanByType(RouterWlan.ApType type) {
        if (wlanList != null) {
            for (RouterWlan wlan : wlanList) {
                if (type.equals(wlan.getApType()))
                    return wlan;
            }
        }
        return null;
    }

    /**
     * Collects ssidReference, not identifier, of every access point of that type; the list is
     * empty when none match.
     */
    public ArrayList<String> getRouterIdentifierWlanByType(RouterWlan.ApType type) {
        final ArrayList<String> strings = new ArrayList<>();
        if (wlanList != null) {
            for (RouterWlan wlan : wlanList) {
                if (type.equals(wlan.getApType()))
                    strings.add(wlan.ssidReference);
            }
        }
        return strings;
    }

    /**
     * Counterpart of the method above that collects identifier instead.
     */
    public ArrayList<String> getRouterAPRefWlanByType(RouterWlan.ApType type) {
        final ArrayList<String> strings = new ArrayList<>();
        if (wlanList != null) {
            for (RouterWlan wlan : wlanList) {
                if (type.equals(wlan.getApType()))
                    strings.add(wlan.identifier);
            }
        }
        return strings;
    }

    /**
     * type and frequency must not be null; an access point whose frequency was never set never
     * matches.
     */
    public String getRouterIdentifierWlanByTypeAndFrequency(RouterWlan.ApType type, RouterWlan.Frequency frequency) {
        if (wlanList != null) {
            for (RouterWlan wlan : wlanList) {
                if (type.equals(wlan.getApType()) && frequency.equals(wlan.getFrequency()))
                    return wlan.ssidReference;
            }
        }
        return null;
    }

    public String getRouterAPRefWlanByTypeAndFrequency(RouterWlan.ApType type, RouterWlan.Frequency frequency) {
        if (wlanList != null) {
            for (RouterWlan wlan : wlanList) {
                if (type.equals(wlan.getApType()) && frequency.equals(wlan.getFrequency()))
                    return wlan.identifier;
            }
        }
        return null;
    }

    public RouterWlan getRouterWlanByTypeAndFrequency(RouterWlan.ApType type, RouterWlan.Frequency frequency) {
        if (wlanList != null) {
            for (RouterWlan wlan : wlanList) {
                if (type.equals(wlan.getApType()) && frequency.equals(wlan.getFrequency()))
                    return wlan;
            }
        }
        return null;
    }
}
