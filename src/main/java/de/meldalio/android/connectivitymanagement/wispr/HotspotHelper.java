/*
 * Decides whether a captive-portal login URL is acceptable for the Wi-Fi network the device is on,
 * keyed by SSID. Each production SSID and its test SSIDs share one case of the switch in
 * isValidLoginUrl. That case maps them to one or more https URL prefixes built from the host
 * constants, and the URL passes only if it starts with one of them. SSIDs outside those groups,
 * including the two BT-named ones, accept any non-null URL. All state is compile-time constants,
 * so the single static method needs no instance or setup.
 */
package de.meldalio.android.connectivitymanagement.wispr;

/*package*/
class HotspotHelper {
    /**
     * Production SSIDs as the access points broadcast them; they serve as switch case labels, so
     * each must be a distinct compile-time constant, and matching against them is exact and
     * case-sensitive.
     */
    private static final String FON_NETPLUS = "net+ Fon";
    private static final String FON_COSMOTE = "OTE WiFi Fon";
    private static final String FON_TELEKOM = "Telekom Fon";
    private static final String FON_DT_TELEKOM = "Telekom_FON";
    private static final String FON_VODAFONE_WIFI = "Vodafone-WiFi";
    private static final String FON_MWEB = "@MWEB Fon";
    private static final String FON_JERSEY = "JT Fon";
    private static final String FON_NETIA = "FON_NETIA_FREE_INTERNET";
    private static final String FON_SOFTBANK = "Fon WiFi";
    private static final String FON_PROXIMUS = "PROXIMUS_FON";
    private static final String FON_TELSTRA = "Telstra Air";
    private static final String FON_OI = "Oi WiFi Fon";
    private static final String FON_BT_WIFI = "BTWifi-with-FON";
    private static final String FON_SFR_WIFI = "SFR WiFi FON";

    // TEST SSID Values
    private static final String TEST_FON_SOFTBANK = "NSOC_Softbank";
    private static final String TEST_FON_JERSEY = "NSOC_Jersey";
    private static final String TEST_FON_NETIA = "NSOC_Netia";
    private static final String TEST_FON_NETIA_773_D70 = "NETIA_NSOC-773D70";
    private static final String TEST_FON_NETPLUS = "NSOC_NETPlus";
    private static final String TEST_FON_TELEKOM_DT = "NSOC_Deutsche_DT";
    private static final String TEST_FON_OI = "NSOC_OI";
    private static final String TEST_FON_TELSTRA = "NSOC_Telstra";
    private static final String TEST_FON_MAGYAR_MT = "NSOC_Magyar_MT";
    private static final String TEST_FON_VF_IT_5GHZ = "NSOC_VF_IT_5Ghz";
    private static final String TEST_FON_PROXIMUS_FON = "NSOC_PROXIMUS_FON";
    /**
     * Differs from FON_BT_WIFI only in the case of one letter; both reach the default branch, so
     * either spelling accepts any non-null URL.
     */
    private final static String TEST_FON_BT_WIFI = "BTWiFi-with-FON";
    private static final String TEST_FON_COSMOTE = "NSOC_COSMOTE_OTE";
    private static final String TEST_FON_MWEB = "NSOC_MWEB";
    private static final String TEST_FON_ROMANIA_TR = "NSOC_Romania_TR";
    private static final String TEST_FON_OIZ_NSOC_HUAOIB01_3 = "NSOC_OIZ_NSOC_HUAOIB01_3";

    //production login hosts
    private static final String LOGIN_HOST_FON_NETPLUS = "ch.portal.fon.com";
    /**
     * The three TELEKOM hosts are all accepted for the same SSID group, and every host is used
     * only through the URL prefixes below.
     */
    private static final String LOGIN_HOST_FON_TELEKOM = "gamma1.portal.fon.com";
    private static final String LOGIN_HOST_FON_TELEKOM_2 = "mt.portal.fon.com";
    private static final String LOGIN_HOST_FON_TELEKOM_RO = "telekomromania.portal.fon.com";
    private static final String LOGIN_HOST_FON_DT = "telekom.portal.fon.com";
    private static final String LOGIN_HOST_FON_VODAFONE = "it.portal.vodafone-wifi.com";
    private static final String LOGIN_HOST_FON_COSMOTE = "ote.portal.fon.com";
    private static final String LOGIN_HOST_FON_MWEB = "mweb.portal.fon.com";
    private static final String LOGIN_HOST_FON_JERSEY = "jt.portal.fon.com";
    private static final String LOGIN_HOST_FON_NETIA = "netia.portal.fon.com";
    private static final String LOGIN_HOST_FON_SOFTBANK = "jp1.portal.fon.com";
    private static final String LOGIN_HOST_FON_PROXIMUS = "proximus.portal.fon.com";
    private static final String LOGIN_HOST_FON_TELSTRA = "telstra.portal.fon.com";
    private static final String LOGIN_HOST_FON_OI = "www6.wifioi.com.br";
    private static final String LOGIN_HOST_FON_SFR = "hotspot.wifi.sfr.fr";

    /**
     * Each prefix is the https scheme, the host and a slash. A plain http login URL never matches,
     * and the host must end right at the slash, so a URL whose host only begins with a portal
     * host, for example with further labels or a port appended, does not match.
     */
    private static final String LOGIN_URL_PREFIX_FON_NETPLUS = "https://" + LOGIN_HOST_FON_NETPLUS + "/";
    private static final String LOGIN_URL_PREFIX_FON_TELEKOM = "https://" + LOGIN_HOST_FON_TELEKOM + "/";
    private static final String LOGIN_URL_PREFIX_FON_TELEKOM_2 = "https://" + LOGIN_HOST_FON_TELEKOM_2 + "/";
    private static final String LOGIN_URL_PREFIX_FON_TELEKOM_RO = "https://" + LOGIN_HOST_FON_TELEKOM_RO + "/";
    private static final String LOGIN_URL_PREFIX_FON_DT = "https://" + LOGIN_HOST_FON_DT + "/";
    private static final String LOGIN_URL_PREFIX_FON_VODAFONE = "https://" + LOGIN_HOST_FON_VODAFONE + "/";
    private static final String LOGIN_URL_PREFIX_FON_COSMOTE = "https://" + LOGIN_HOST_FON_COSMOTE + "/";
    private static final String LOGIN_URL_PREFIX_FON_MWEB = "https://" + LOGIN_HOST_FON_MWEB + "/";
    private static final String LOGIN_URL_PREFIX_FON_JERSEY = "https://" + LOGIN_HOST_FON_JERSEY + "/";
    private static final String LOGIN_URL_PREFIX_FON_NETIA = "https://" + LOGIN_HOST_FON_NETIA + "/";
    private static final String LOGIN_URL_PREFIX_FON_SOFTBANK = "https://" + LOGIN_HOST_FON_SOFTBANK + "/";
    private static final String LOGIN_URL_PREFIX_FON_PROXIMUS = "https://" + LOGIN_HOST_FON_PROXIMUS + "/";
    private static final String LOGIN_URL_PREFIX_FON_TELSTRA = "https://" + LOGIN_HOST_FON_TELSTRA + "/";
    private static final String LOGIN_URL_PREFIX_FON_OI = "https://" + LOGIN_HOST_FON_OI + "/";
    private static final String LOGIN_URL_PREFIX_FON_SFR = "https://" + LOGIN_HOST_FON_SFR + "/";

    /**
     * Returns false for a null URL before looking at the SSID; a null SSID makes the string switch
     * throw NullPointerException. Example: ssid FON_TELEKOM with a URL starting with
     * LOGIN_URL_PREFIX_FON_TELEKOM_2 returns true, while the same URL with ssid FON_DT_TELEKOM
     * returns false, because that group allows only LOGIN_URL_PREFIX_FON_DT.
     */
    static boolean isValidLoginUrl(String ssid, String url) {
        if (url == null) {
            return false;
        }

        // Matching uses String.equals, so an SSID with extra characters, such as surrounding
        // quotes or different letter case, matches no group and lands in the default branch.
        switch (ssid) {
            case FON_COSMOTE:
            case TEST_FON_COSMOTE:
                return url.startsWith(LOGIN_URL_PREFIX_FON_COSMOTE);

            case FON_NETPLUS:
            case TEST_FON_NETPLUS:
                return url.startsWith(LOGIN_URL_PREFIX_FON_NETPLUS);

            case FON_VODAFONE_WIFI:
            case TEST_FON_VF_IT_5GHZ:
                return url.startsWith(LOGIN_URL_PREFIX_FON_VODAFONE);

            case FON_TELEKOM:
            case TEST_FON_MAGYAR_MT:
            case TEST_FON_ROMANIA_TR:
                // This group accepts any of three prefixes, so one SSID group can be served by
                // several portal hosts.
                return url.startsWith(LOGIN_URL_PREFIX_FON_TELEKOM) || url.startsWith(LOGIN_URL_PREFIX_FON_TELEKOM_RO) || url.startsWith(LOGIN_URL_PREFIX_FON_TELEKOM_2);

            case FON_DT_TELEKOM:
            case TEST_FON_TELEKOM_DT:
                return url.startsWith(LOGIN_URL_PREFIX_FON_DT);

            case FON_MWEB:
            case TEST_FON_MWEB:
                return url.startsWith(LOGIN_URL_PREFIX_FON_MWEB);

            case FON_JERSEY:
            case TEST_FON_JERSEY:
                return url.startsWith(LOGIN_URL_PREFIX_FON_JERSEY);

            case FON_NETIA:
            case TEST_FON_NETIA_773_D70:
            case TEST_FON_NETIA:
                return url.startsWith(LOGIN_URL_PREFIX_FON_NETIA);

            case FON_SOFTBANK:
            case TEST_FON_SOFTBANK:
                return url.startsWith(LOGIN_URL_PREFIX_FON_SOFTBANK);

            case FON_PROXIMUS:
            case TEST_FON_PROXIMUS_FON:
                return url.startsWith(LOGIN_URL_PREFIX_FON_PROXIMUS);

            case FON_TELSTRA:
            case TEST_FON_TELSTRA:
                return url.startsWith(LOGIN_URL_PREFIX_FON_TELSTRA);

            case FON_OI:
            case TEST_FON_OIZ_NSOC_HUAOIB01_3:
            case TEST_FON_OI:
                return url.startsWith(LOGIN_URL_PREFIX_FON_OI);

            // FON_SFR_WIFI has no test SSID in its group.
            case FON_SFR_WIFI:
                return url.startsWith(LOGIN_URL_PREFIX_FON_SFR);

            // These labels fall through to default, so they behave exactly like an unknown SSID;
            // listing them does not change the result.
            case FON_BT_WIFI:
            case TEST_FON_BT_WIFI:
            default:
                // all other FON SSIDs or all other possible SSIDs, we only check that url is not
                // null.
                return true;
        }
    }
}
