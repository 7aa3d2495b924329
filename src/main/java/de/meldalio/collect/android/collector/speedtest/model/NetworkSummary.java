/*
 * Pairs a NetworkType with optional mobile or Wi-Fi details, and compares by value on all three
 * fields. The shorter constructors pass null for any detail they leave out.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import de.meldalio.collect.models.network.NetworkType;

public class NetworkSummary {

    private final NetworkType mNetworkType;
    private final MobileDetails mMobileDetails;
    private final WifiDetails mWifiDetails;


    /**
     * No check links the details to the type; for example NetworkType.WIFI with MobileDetails is
     * accepted as given.
     */
    public NetworkSummary(NetworkType networkType, MobileDetails mobileDetails, WifiDetails wifiDetails) {
        mNetworkType = networkType;
        mMobileDetails = mobileDetails;
        mWifiDetails= wifiDetails;
    }

    public NetworkSummary(NetworkType networkType, WifiDetails wifiDetails) {
        this(networkType, null, wifiDetails);
    }

    public NetworkSummary(NetworkType networkType, MobileDetails mobileDetails) {
        this(networkType, mobileDetails, null);
    }

    /**
     * Both detail fields are null; SpeedTestResultHelper builds this for an UNKNOWN interface.
     */
    public NetworkSummary(NetworkType networkType) {
        this(networkType, null, null);
    }


    public NetworkType getNetworkType() {
        return mNetworkType;
    }

    public MobileDetails getMobileDetails() {
        return mMobileDetails;
    }

    public WifiDetails getWifiDetails() {
        return mWifiDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null && getClass() == o.getClass()) {
                NetworkSummary that = (NetworkSummary) o;
                // The type is an enum, so == compares it, while Objects.equal treats two null
                // details as equal.
                return mNetworkType == that.mNetworkType &&
                        Objects.equal(mMobileDetails, that.mMobileDetails) &&
                        Objects.equal(mWifiDetails, that.mWifiDetails);
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes all three fields, the same ones equals compares.
        return Objects.hashCode(mNetworkType, mMobileDetails, mWifiDetails);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("networkType", mNetworkType)
                .add("mobileDetails", mMobileDetails)
                .add("wifiDetails", mWifiDetails)
                .toString();
    }
}
