package de.meldalio.android.connectivitymanagement.utils;

/**
 * Android reports SSIDs in quote marks ("name") when they are UTF-8 names; scan results and the
 * app use them plain.
 */
public final class SsidUtil {

    private static final String QUOTE = "\"";

    private SsidUtil() {
        throw new AssertionError("No instances.");
    }

    public static String toPlainSsid(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith(QUOTE) && ssid.endsWith(QUOTE)) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String toQuoteMarkedSsid(String ssid) {
        return ssid == null ? null : QUOTE + toPlainSsid(ssid) + QUOTE;
    }

    public static boolean isSsidEqual(String ssid, String otherSsid) {
        return ssid != null && otherSsid != null && toPlainSsid(ssid).equals(toPlainSsid(otherSsid));
    }
}
