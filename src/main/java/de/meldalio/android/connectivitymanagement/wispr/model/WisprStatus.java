/*
 * Immutable record of the login state for one network (SSID and BSSID), with an int status from
 * the constants below and an optional error model. Equality and hashing use only SSID, BSSID and
 * status, so two statuses that differ only in their error compare equal.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import android.content.res.Resources;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WisprStatus {

    /**
     * Status values span -2 to 6; nothing in this class checks that the int passed to the
     * constructor is one of them.
     */
    public static final int NOT_CONNECTED = -1;
    public static final int WILL_NOT_LOGIN = 0;
    public static final int LOGGING_IN = 1;
    public static final int SUCCESS = 2;
    public static final int FAILURE = 3;
    public static final int TIMEOUT = 4;
    public static final int ALREADY_ONLINE = 5;
    public static final int BLACKHOLE = 6;
    public static final int UNDEFINED = -2;

    /**
     * Empty SOURCE-retention marker; it only documents int status values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{}

    private final String ssid;
    private final String bssid;
    private final int status;
    private final WisprAuthenticationErrorModel error;

    public WisprStatus(String ssid, String bssid, int status, WisprAuthenticationErrorModel error) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.status = status;
        this.error = error;
    }

    public WisprAuthenticationErrorModel getError() {
        return error;
    }

    /**
     * Delegates to the error model, so error must be non-null; a status built with a null error
     * throws NullPointerException here.
     */
    public String getErrorMessage(Resources resources){
        return error.getErrorMessage(resources);
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("ssid", ssid)
                .add("bssid", bssid)
                .add("status", status)
                .add("error", error)
                .toString();
    }

    /**
     * Returns the raw status int, which is one of the constants above only if the caller passed
     * one.
     */
    public int get() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WisprStatus that = (WisprStatus) o;
        // Ignores error on purpose, and hashCode leaves it out too, keeping the two consistent.
        return status == that.status &&
                Objects.equal(ssid, that.ssid) &&
                Objects.equal(bssid, that.bssid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(ssid, bssid, status);
    }
}
