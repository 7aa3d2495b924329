/*
 * Coarse network category with a fixed integer code: WIFI 0, CELLULAR 1, UNKNOWN 2.
 */
package de.meldalio.collect.models.network;

public enum NetworkType {

    WIFI(0),
    CELLULAR(1),
    UNKNOWN(2);

    final int mValue;

    NetworkType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Every interface other than WIFI and CELL, such as VPN or ETHERNET, becomes UNKNOWN.
     */
    public static NetworkType getNetworkType(NetworkInterface networkInterface) {
        switch (networkInterface) {
            case WIFI:
                return WIFI;
            case CELL:
                return CELLULAR;
            default:
                return UNKNOWN;
        }
    }
}
