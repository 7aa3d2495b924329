/*
 * Sorts a TelephonyManager network subtype into a coarse mobile network class (1 for 2G, 2 for 3G,
 * 3 for 4G) through one switch with no state. Any subtype not listed, including
 * TelephonyManager.NETWORK_TYPE_UNKNOWN, falls through to 0.
 */
package de.meldalio.android.connectivitymanagement.utils;

import android.telephony.TelephonyManager;

/**
 * Network classes of the mobile network subtypes: 1 = 2G, 2 = 3G, 3 = 4G, 0 = unknown.
 */
public final class NetworkUtil {

    /**
     * Callers get these plain numbers back and must compare against them themselves, since the
     * constants are private.
     */
    private static final int NETWORK_CLASS_UNKNOWN = 0;
    private static final int NETWORK_CLASS_2_G = 1;
    private static final int NETWORK_CLASS_3_G = 2;
    private static final int NETWORK_CLASS_4_G = 3;

    private NetworkUtil() {
        // Throwing here means that even a reflective call cannot create an instance.
        throw new AssertionError("No instances.");
    }

    /**
     * Example: NETWORK_TYPE_HSPAP reaches the 3G group and returns 2, while NETWORK_TYPE_IWLAN is
     * counted with LTE and returns 3.
     */
    public static int getNetworkClass(int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_CLASS_2_G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_CLASS_3_G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_CLASS_4_G;
            default:
                return NETWORK_CLASS_UNKNOWN;
        }
    }
}
