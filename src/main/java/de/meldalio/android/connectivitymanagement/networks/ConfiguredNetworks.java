/*
 * Fixed SSID lists grouped by operator type, plus a classifier that maps an SSID to a HotspotType
 * constant. Matching is by exact, case-sensitive list membership. getNetworkType tries the
 * hotspot, Fon and inflight lists in that order and falls back to third party, so an SSID found in
 * several lists takes the first matching type. The abroad Fon list and the hotspot list also seed
 * the default managed networks.
 */
package de.meldalio.android.connectivitymanagement.networks;

import de.meldalio.android.connectivitymanagement.models.HotspotType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Configured Networks Constants list.
 */

public class ConfiguredNetworks {
    /**
     * Fon SSIDs outside of Germany
     */
    public static final List<String> ABROAD_FON_SSIDS = Arrays.asList(
            "NSOC_Jersey",
            "BTWiFi-with-FON",
            "NSOC_Magyar_MT",
            "NSOC_MWEB",
            "NSOC_OI",
            "NSOC_OIZ_NSOC_HUAOIB01_3",
            "NSOC_PROXIMUS_FON",
            "NSOC_Romania_TR",
            "NSOC_VF_IT_5Ghz",
            "NSOC_COSMOTE_OTE",
            "NSOC_Deutsche_DT",
            "NSOC_Netia",
            "NETIA_NSOC-773D70",
            "NSOC_NETPlus",
            "NSOC_Telstra",
            "NSOC_Softbank",
            "BTWifi-with-FON",
            "JT Fon",
            "Telekom Fon",
            "Vodafone-WiFi",
            "@MWEB Fon",
            "Oi WiFi Fon",
            "PROXIMUS_FON",
            "SFR WiFi FON",
            "OTE WiFi Fon",
            "Telekom_FON",
            "net+ Fon",
            "FON_NETIA_FREE_INTERNET",
            "Telstra Air",
            "Fon WiFi"
    );

    /**
     * Hotspot SSIDs
     */
    public static final List<String> HOTSPOT_SSIDS = Arrays.asList(
            "Telekom",
            "Telekom_free",
            "Telekom_ICE",
            "tmobile",
            "t-mobile"
    );

    /**
     * Fon SSIDs in Germany
     */
    public static final List<String> FON_SSIDS = Collections.singletonList("Telekom_FON");

    /**
     * Provides the network type of a SSID
     *
     * @param ssid SSID
     * @return TYPE_TELEKOM for a Hotspot, TYPE_FON for a Fon, TYPE_INFLIGHT for an Inflight network, otherwise TYPE_THIRD_PARTY
     */
    public static int getNetworkType(final String ssid) {
        // Example: "Telekom_FON" is in both Fon lists and yields TYPE_FON. "telekom" in lower case
        // matches nothing, because contains uses String.equals, and yields TYPE_THIRD_PARTY. A
        // null SSID matches no list and also yields TYPE_THIRD_PARTY.
        if (isHotspotSsid(ssid)) {
            return HotspotType.TYPE_TELEKOM;
        } else if (isFonSsid(ssid)) {
            return HotspotType.TYPE_FON;
        } else if (isInFlightSsid(ssid)) {
            return HotspotType.TYPE_INFLIGHT;
        } else {
            return HotspotType.TYPE_THIRD_PARTY;
        }
    }

    private static boolean isHotspotSsid(final String ssid) {
        return HOTSPOT_SSIDS.contains(ssid);
    }

    private static boolean isFonSsid(final String ssid) {
        // An SSID in either the German or the abroad Fon list counts as Fon.
        return FON_SSIDS.contains(ssid) || ABROAD_FON_SSIDS.contains(ssid);
    }

    private static boolean isInFlightSsid(final String ssid) {
        return InflightNetworks.INFLIGHT_SSIDS.contains(ssid);
    }
}
