/*
 * Holds an immutable snapshot of a Wi-Fi connection: SSID, BSSID, frequency and signal strength as
 * WifiInfo reports them. Frequency is in MHz and RSSI in dBm. equals and hashCode both cover all
 * four fields, so details taken at a different signal level compare unequal.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class WifiDetails {

    private final String mSsid;
    private final String mBssid;
    private final int mFrequency;
    private final int mRssi;

    /**
     * Values are stored as given, with no range checks; the Rssi parameter becomes mRssi.
     */
    public WifiDetails(String ssid, String bssid, int frequency, int Rssi) {
        mSsid = ssid;
        mBssid = bssid;
        mFrequency = frequency;
        mRssi = Rssi;
    }

    public String getSsid() {
        return mSsid;
    }

    public String getBssid() {
        return mBssid;
    }

    public int getFrequency() {
        return mFrequency;
    }

    public int getRssi() {
        return mRssi;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null && getClass() == o.getClass()) {
                WifiDetails that = (WifiDetails) o;
                return Objects.equal(mSsid, that.mSsid) &&
                        Objects.equal(mBssid, that.mBssid) &&
                        mFrequency == that.mFrequency &&
                        mRssi == that.mRssi;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mSsid, mBssid, mFrequency, mRssi);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("ssid", mSsid)
                .add("bssid", mBssid)
                .add("frequency", mFrequency)
                .add("rssi", mRssi)
                .toString();
    }
}
