/*
 * Enumerates network interfaces with their Gson names, and maps a NetworkType back to one.
 */
package de.meldalio.collect.models.network;

import com.google.gson.annotations.SerializedName;

public enum NetworkInterface {

    @SerializedName("cell")
    CELL,
    @SerializedName("ethernet")
    ETHERNET,
    @SerializedName("lora_wan")
    LORA_WAN,
    @SerializedName("vpn")
    VPN,
    @SerializedName("wifi")
    WIFI,
    @SerializedName("unknown")
    UNKNOWN;

    /**
     * Only WIFI and CELLULAR have a match and UNKNOWN gives UNKNOWN, so ETHERNET, LORA_WAN and VPN
     * never come out of this method.
     */
    public static NetworkInterface getNetworkInterface(NetworkType networkType) {
        switch (networkType) {
            case WIFI:
                return NetworkInterface.WIFI;
            case CELLULAR:
                return NetworkInterface.CELL;
            default:
                return NetworkInterface.UNKNOWN;

        }
    }
}
