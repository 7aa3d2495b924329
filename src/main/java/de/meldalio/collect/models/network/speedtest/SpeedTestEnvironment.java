/*
 * Captures the conditions of a speed test run: a cellular connection type as a nullable Integer
 * and a network interface, serialized by Gson under cct and if. Instances come from the nested
 * Builder, whose unset values stay null; the interface can be replaced after building, the
 * connection type cannot.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.network.NetworkInterface;

public class SpeedTestEnvironment {

    @SerializedName("cct")
    private Integer mCellularConnectionType;

    @SerializedName("if")
    private NetworkInterface mNetworkInterface;

    private SpeedTestEnvironment(Integer cellularConnectionType, NetworkInterface networkInterface) {
        mCellularConnectionType = cellularConnectionType;
        mNetworkInterface = networkInterface;
    }

    public void setNetworkInterface(NetworkInterface networkInterface){
        mNetworkInterface = networkInterface;
    }

    public Integer getCellularConnectionType() {
        return mCellularConnectionType;
    }

    public NetworkInterface getNetworkInterface() {
        return mNetworkInterface;
    }

    public static class Builder {

        private Integer mCellularConnectionType;

        private NetworkInterface mNetworkInterface;

        public Builder setCellularConnectionType(Integer cellularConnectionType) {
            mCellularConnectionType = cellularConnectionType;
            return this;
        }

        public Builder setNetworkInterface(NetworkInterface networkInterface) {
            mNetworkInterface = networkInterface;
            return this;
        }

        /**
         * Passes the current builder values straight through, so two calls give two separate
         * objects that share the same interface reference.
         */
        public SpeedTestEnvironment build() {
            return new SpeedTestEnvironment(mCellularConnectionType, mNetworkInterface);
        }

    }

}
