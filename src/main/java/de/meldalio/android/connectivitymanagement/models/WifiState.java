/*
 * Snapshot of a Wi-Fi connection, holding the coarse and detailed network state, the supplicant
 * state, the SSID and the BSSID, that can be passed between Android components as a Parcelable.
 * Instances come only from the Builder. newBuilder() starts with every field null, and
 * newBuilder(WifiState) seeds the builder from an existing snapshot so a few fields can be
 * changed. In the Parcel, enums are written as ordinals, with -1 for null, and strings are written
 * as they are. writeToParcel and the Parcel constructor must therefore keep the same five-field
 * order. Equality and hashing cover all five fields, nulls included.
 */
package de.meldalio.android.connectivitymanagement.models;

import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class WifiState implements Parcelable {

    private NetworkInfo.State state;
    private NetworkInfo.DetailedState detailedState;
    private SupplicantState wifiState;
    private String ssid;
    private String bssid;

    private WifiState(Builder builder) {
        state = builder.state;
        detailedState = builder.detailedState;
        wifiState = builder.wifiState;
        ssid = builder.ssid;
        bssid = builder.bssid;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: three ints, then two
     * strings. An int of -1 restores null, and any other value indexes the enum's values() array,
     * so the writer and the reader must see the same enum order.
     */
    protected WifiState(Parcel in) {
        int stateOrdinal = in.readInt();
        // For example, an int of 2 becomes NetworkInfo.State.values()[2], and -1 becomes null.
        state = stateOrdinal == -1 ? null : NetworkInfo.State.values()[stateOrdinal];
        int detailedStateOrdinal = in.readInt();
        detailedState = detailedStateOrdinal == -1 ? null : NetworkInfo.DetailedState.values()[detailedStateOrdinal];
        int wifiStateOrdinal = in.readInt();
        wifiState = wifiStateOrdinal == -1 ? null : SupplicantState.values()[wifiStateOrdinal];
        ssid = in.readString();
        bssid = in.readString();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies all five fields so the caller can change some of them and build a new snapshot
     * without touching the source. A null argument throws NullPointerException.
     */
    public static Builder newBuilder(WifiState wifiState) {
        Builder builder = new Builder();
        builder.state = wifiState.getState();
        builder.detailedState = wifiState.getDetailedState();
        builder.wifiState = wifiState.getWifiState();
        builder.ssid = wifiState.getSsid();
        builder.bssid = wifiState.getBssid();
        return builder;
    }

    public static final Creator<WifiState> CREATOR = new Creator<WifiState>() {
        @Override
        public WifiState createFromParcel(Parcel in) {
            return new WifiState(in);
        }

        @Override
        public WifiState[] newArray(int size) {
            return new WifiState[size];
        }
    };

    public NetworkInfo.State getState() {
        return state;
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return detailedState;
    }

    public SupplicantState getWifiState() {
        return wifiState;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WifiState)) {
            return false;
        }
        WifiState other = (WifiState) object;
        // Enums are compared by identity, which is enough for enum constants. The strings use
        // Objects.equals, so two null SSIDs or BSSIDs count as equal.
        return state == other.state
                && detailedState == other.detailedState
                && wifiState == other.wifiState
                && Objects.equals(ssid, other.ssid)
                && Objects.equals(bssid, other.bssid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, detailedState, wifiState, ssid, bssid);
    }

    @Override
    public String toString() {
        // Null fields print as [null], for example "state: [null]", so toString never throws on an
        // unset field.
        return "state: [" + (state == null ? null : state.name()) + "]"
                + " detailedState: [" + (detailedState == null ? null : detailedState.name()) + "]"
                + " wifiState: [" + (wifiState == null ? null : wifiState.name()) + "]"
                + " ssid: [" + ssid + "]"
                + " bssid: [" + bssid + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 is free to mean null because ordinals are never negative.
        dest.writeInt(state == null ? -1 : state.ordinal());
        dest.writeInt(detailedState == null ? -1 : detailedState.ordinal());
        dest.writeInt(wifiState == null ? -1 : wifiState.ordinal());
        dest.writeString(ssid);
        dest.writeString(bssid);
    }

    /**
     * Builder with no validation: any field left unset stays null in the built snapshot.
     */
    public static final class Builder {
        private NetworkInfo.State state;
        private NetworkInfo.DetailedState detailedState;
        private SupplicantState wifiState;
        private String ssid;
        private String bssid;

        private Builder() {
        }

        public Builder state(NetworkInfo.State state) {
            this.state = state;
            return this;
        }

        public Builder detailedState(NetworkInfo.DetailedState detailedState) {
            this.detailedState = detailedState;
            return this;
        }

        public Builder wifiState(SupplicantState wifiState) {
            this.wifiState = wifiState;
            return this;
        }

        public Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder bssid(String bssid) {
            this.bssid = bssid;
            return this;
        }

        public WifiState build() {
            return new WifiState(this);
        }
    }
}
