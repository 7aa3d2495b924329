/*
 * Models one ARP scan entry, either parsed from a space-separated text row or built from its
 * parts, and exposes its IP and MAC address; Gson serializes all four fields under short keys.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for arp scan data.
 */
public final class ArpScanResult {

    private static final int IP_INDEX = 0;
    private static final int HNA_INDEX = 1;
    private static final int MAC_INDEX = 3;
    private static final int HARDWARE_TYPE_INDEX = 5;
    @SerializedName("ip")
    private final String mIp;
    @SuppressWarnings("unused")
    @SerializedName("hna")
    private final String mHna;
    @SerializedName("mac")
    private final String mMac;
    @SuppressWarnings("unused")
    @SerializedName("hty")
    private final String mHardwareType;

    public ArpScanResult(final String scanResult) {
        // The regex " +" splits on runs of spaces, so aligned columns give no empty tokens. Tokens
        // 2 and 4 are skipped. A row with fewer than six tokens throws
        // ArrayIndexOutOfBoundsException on the reads below.
        final String[] splitResult = scanResult.split(" +");
        mIp = splitResult[IP_INDEX];
        mHna = splitResult[HNA_INDEX];
        mMac = splitResult[MAC_INDEX];
        mHardwareType = splitResult[HARDWARE_TYPE_INDEX];
    }

    /**
     * The argument order differs from the other getters: hna comes first and ip second.
     */
    public ArpScanResult(final String hna, final String ip, final String mac, final String hardwareType) {
        mIp = ip;
        mHardwareType = hardwareType;
        mMac = mac;
        mHna = hna;
    }

    public String getInetAddress() {
        return mIp;
    }

    public String getHardwareAddress() {
        return mMac;
    }
}
