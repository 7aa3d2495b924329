/*
 * Immutable description of a Wi-Fi network (type, SSID, BSSID, security) that can be passed
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must use the same field order, and the platform rebuilds instances from a Parcel through
 * CREATOR.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Hotspot implements Parcelable {

    private final int type;
    private final String ssid;
    private final String bssid;
    private final int security;

    public Hotspot(int type, String ssid, String bssid, int security) {
        this.type = type;
        this.ssid = ssid;
        this.bssid = bssid;
        this.security = security;
    }

    public int getType() {
        return type;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getSecurity() {
        return security;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them (int, string, string, int);
     * reordering either side would shift values into the wrong fields.
     */
    private Hotspot(Parcel in) {
        type = in.readInt();
        ssid = in.readString();
        bssid = in.readString();
        security = in.readInt();
    }

    public static final Creator<Hotspot> CREATOR = new Creator<Hotspot>() {
        @Override
        public Hotspot createFromParcel(Parcel in) {
            return new Hotspot(in);
        }

        @Override
        public Hotspot[] newArray(int size) {
            return new Hotspot[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(ssid);
        dest.writeString(bssid);
        dest.writeInt(security);
    }

    @Override
    public String toString() {
        // SSID and BSSID are wrapped in quotes, so an empty value shows as '' and a null one as
        // 'null'.
        final StringBuilder sb = new StringBuilder("Hotspot{");
        sb.append("type=").append(type);
        sb.append(", ssid='").append(ssid).append('\'');
        sb.append(", bssid='").append(bssid).append('\'');
        sb.append(", security=").append(security);
        sb.append('}');
        return sb.toString();
    }
}
