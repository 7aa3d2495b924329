/*
 * Describes how a speed test was configured: its mode and a version string, both fixed at
 * construction, and a network interface that can be given up front or set later, and stays null
 * with the two-argument constructor. Gson writes these under the keys stt, ver and if.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.network.NetworkInterface;

public final class SpeedTestConfig {

    @SerializedName("stt")
    private final SpeedTestMode mType;

    @SerializedName("ver")
    private final String mVersion;

    @SerializedName("if")
    private NetworkInterface mConfiguredInterface;

    public SpeedTestConfig(SpeedTestMode type, String version) {
        mType = type;
        mVersion = version;
    }

    // The trailing int parameter is not used.
    public SpeedTestConfig(SpeedTestMode type, String version, NetworkInterface configuredInterface, int unused) {
        mType = type;
        mVersion = version;
        mConfiguredInterface = configuredInterface;
    }

    public SpeedTestMode getType() {
        return mType;
    }

    public String getVersion() {
        return mVersion;
    }

    public NetworkInterface getConfiguredInterface() {
        return mConfiguredInterface;
    }

    /**
     * The only field that can change after construction, so every holder of this config sees the
     * new interface.
     */
    public void setConfiguredInterface(NetworkInterface configuredInterface) {
        mConfiguredInterface = configuredInterface;
    }
}
