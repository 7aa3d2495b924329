/*
 * Holds an immutable description of the device, the app and the operating system, which Gson
 * serializes under short keys such as "dvn" and "osv". Equality and hashing cover all six fields,
 * so two instances built from the same strings compare equal and hash alike.
 */
package de.meldalio.collect.models.device;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SuppressWarnings("unused")
    @SerializedName("dvn")
    private final String mDeviceName;
    @SerializedName("dvv")
    private final String mDeviceVersion;
    @SerializedName("apn")
    private final String mAppName;
    @SerializedName("apv")
    private final String mAppVersion;
    @SerializedName("osn")
    private final String mOsName;
    @SerializedName("osv")
    private final String mOsVersion;

    public DeviceInfo(String deviceName, String deviceVersion, String appName, String appVersion, String osName, String osVersion) {
        this.mDeviceName = deviceName;
        this.mDeviceVersion = deviceVersion;
        this.mAppName = appName;
        this.mAppVersion = appVersion;
        this.mOsName = osName;
        this.mOsVersion = osVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceInfo that = (DeviceInfo) o;

        // Guava's Objects.equal treats two null fields as equal, so instances with the same
        // missing values still compare equal.
        return Objects.equal(mDeviceName, that.mDeviceName) &&
                Objects.equal(mDeviceVersion, that.mDeviceVersion) &&
                Objects.equal(mAppName, that.mAppName) &&
                Objects.equal(mAppVersion, that.mAppVersion) &&
                Objects.equal(mOsName, that.mOsName) &&
                Objects.equal(mOsVersion, that.mOsVersion);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals to keep the hashCode contract, so a field added to
        // one must be added to the other.
        return Objects.hashCode(mDeviceName, mDeviceVersion, mAppName, mAppVersion, mOsName, mOsVersion);
    }
}
