/*
 * Describes whether the current wifi was judged poor, carrying its SSID, BSSID and an integer
 * reason taken from the PoorWifiReason constants.
 */
package de.meldalio.android.connectivitymanagement.connection.model;

import com.google.common.base.MoreObjects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PoorWifiResult {

    /**
     * Shared not-poor result, with a null SSID and BSSID and reason NONE.
     */
    public final static PoorWifiResult NEUTRAL = new PoorWifiResult(null, null, PoorWifiReason.NONE);

    private final String ssid;
    private final String bssid;
    private final int mPoorWifiReason;

    public PoorWifiResult(String ssid, String bssid, int poorWifiReason){
        this.ssid = ssid;
        this.bssid = bssid;
        mPoorWifiReason = poorWifiReason;
    }

    /**
     * Poorness is decided by the SSID alone, so any result built with a null SSID reads as not
     * poor, whatever reason it holds.
     */
    public boolean isPoor() {
        return ssid != null;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getPoorWifiReason() {
        return mPoorWifiReason;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("ssid", ssid)
                .add("bssid", bssid)
                .add("reason", mPoorWifiReason)
                .toString();
    }

    /**
     * Source-only annotation grouping the int reason codes, with NONE marking a result that has no
     * reason.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PoorWifiReason {
        int NONE = -1;
        int BELOW_THRESHOLD = 0;
        int MOBILE_BETTER = 1;
    }
}
