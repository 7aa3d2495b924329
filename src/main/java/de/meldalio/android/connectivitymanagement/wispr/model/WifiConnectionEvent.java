/*
 * Immutable snapshot of a Wi-Fi connection change: the network's SSID and BSSID plus the coarse
 * and detailed connection state from NetworkInfo. Equality and hashing cover all four fields, so
 * events with identical values compare equal and can be used in hash-based collections.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import android.net.NetworkInfo;

import java.util.Objects;

public class WifiConnectionEvent {

    private final String ssid;
    private final String bssid;
    private final NetworkInfo.State state;
    private final NetworkInfo.DetailedState detailedState;

    public WifiConnectionEvent(final String ssid,
                               final String bssid,
                               final NetworkInfo.State state,
                               final NetworkInfo.DetailedState detailedState) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.state = state;
        this.detailedState = detailedState;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public NetworkInfo.State getState() {
        return state;
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return detailedState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so a subclass instance never equals a
        // WifiConnectionEvent.
        if (o == null || getClass() != o.getClass()) return false;
        WifiConnectionEvent that = (WifiConnectionEvent) o;
        // Objects.equals treats two null SSIDs or BSSIDs as equal; the states are enums, so ==
        // compares them.
        return Objects.equals(ssid, that.ssid) &&
                Objects.equals(bssid, that.bssid) &&
                state == that.state &&
                detailedState == that.detailedState;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal events always produce the same hash.
        return Objects.hash(ssid, bssid, state, detailedState);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("WifiConnectionEvent{");
        sb.append("ssid='").append(ssid).append('\'');
        sb.append(", bssid='").append(bssid).append('\'');
        sb.append(", state=").append(state);
        sb.append(", detailedState=").append(detailedState);
        sb.append('}');
        return sb.toString();
    }
}
