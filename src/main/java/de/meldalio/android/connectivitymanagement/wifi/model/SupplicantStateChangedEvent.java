/*
 * Immutable value for one Wi-Fi supplicant state change: the new state, an error code, the current
 * SSID and the SSID of the last connection attempt. Equality and hash code use all four fields, so
 * two events with the same values count as equal in sets, maps or duplicate checks.
 */
package de.meldalio.android.connectivitymanagement.wifi.model;

import android.net.wifi.SupplicantState;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class SupplicantStateChangedEvent {

    private final SupplicantState newState;
    private final int error;
    private final String ssid;
    private final String lastConnectionAttemptSsid;

    public SupplicantStateChangedEvent(SupplicantState newState, int error, String ssid, String lastConnectionAttemptSsid) {
        this.newState = newState;
        this.error = error;
        this.ssid = ssid;
        this.lastConnectionAttemptSsid = lastConnectionAttemptSsid;
    }


    public SupplicantState getNewState() {
        return newState;
    }

    public int getError() {
        return error;
    }

    public String getSsid() {
        return ssid;
    }

    public String getLastConnectionAttemptSsid() {
        return lastConnectionAttemptSsid;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("newState", newState)
                .add("error", error)
                .add("ssid", ssid)
                .add("lastConnectionAttemptSsid", lastConnectionAttemptSsid)
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SupplicantStateChangedEvent that = (SupplicantStateChangedEvent) o;
        // newState is an enum constant, so == is enough to compare it. Either SSID may be null,
        // and Objects.equal treats two nulls as equal.
        return newState == that.newState &&
                error == that.error &&
                Objects.equal(ssid, that.ssid) &&
                Objects.equal(lastConnectionAttemptSsid, that.lastConnectionAttemptSsid);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal events always get equal hash
        // codes.
        return Objects.hashCode(newState, error, ssid, lastConnectionAttemptSsid);
    }
}
