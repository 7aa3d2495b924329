/*
 * Holds an immutable snapshot of a mobile connection: the registered operator's name, the SIM
 * operator's name, and the integer network type that SpeedTestResultHelper reads from
 * TelephonyManager. It compares by value on all three fields.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class MobileDetails {

    private final String mNetworkOperatorName;
    private final String mSimOperatorName;
    /**
     * Raw integer network type as TelephonyManager reports it, stored unmapped.
     */
    private final int mMobileNetworkType;

    public MobileDetails(String networkOperatorName, String simOperatorName, int mobileNetworkType) {
        mNetworkOperatorName = networkOperatorName;
        mSimOperatorName = simOperatorName;
        mMobileNetworkType = mobileNetworkType;
    }

    public String getNetworkOperatorName() {
        return mNetworkOperatorName;
    }

    public String getSimOperatorName() {
        return mSimOperatorName;
    }

    public int getMobileNetworkType() {
        return mMobileNetworkType;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null && getClass() == o.getClass()) {
                MobileDetails that = (MobileDetails) o;
                return Objects.equal(mNetworkOperatorName, that.mNetworkOperatorName) &&
                        Objects.equal(mSimOperatorName, that.mSimOperatorName) &&
                        Objects.equal(mMobileNetworkType, that.mMobileNetworkType);
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The network type is left out of the hash. Equal objects still hash alike, but details
        // that differ only in type share a hash.
        return Objects.hashCode(mNetworkOperatorName, mSimOperatorName);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("networkOperatorName", mNetworkOperatorName)
                .add("simOperatorName", mSimOperatorName)
                .add("networkType", mMobileNetworkType)
                .toString();
    }
}
