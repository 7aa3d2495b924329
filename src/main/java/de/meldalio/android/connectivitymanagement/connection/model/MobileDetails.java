/*
 * Immutable value holding mobile connection details: the network operator name, the SIM operator
 * name and an integer network type. Equality covers all three fields, and toString gives a
 * readable form.
 */
package de.meldalio.android.connectivitymanagement.connection.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class MobileDetails {

    private final String mNetworkOperatorName;
    private final String mSimOperatorName;
    private final int mMobileNetworkType;

    public MobileDetails(String mNetworkOperatorName, String mSimOperatorName, int mMobileNetworkType) {
        this.mNetworkOperatorName = mNetworkOperatorName;
        this.mSimOperatorName = mSimOperatorName;
        this.mMobileNetworkType = mMobileNetworkType;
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
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MobileDetails that = (MobileDetails) o;
        // The int network type is boxed for Objects.equal, which still compares it by value.
        return Objects.equal(mNetworkOperatorName, that.mNetworkOperatorName) &&
                Objects.equal(mSimOperatorName, that.mSimOperatorName) &&
                Objects.equal(mMobileNetworkType, that.mMobileNetworkType);
    }

    @Override
    public int hashCode() {
        // The network type is left out of the hash. Objects equal under equals still share a hash
        // code, so the contract holds, and details differing only by type land in the same bucket.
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
