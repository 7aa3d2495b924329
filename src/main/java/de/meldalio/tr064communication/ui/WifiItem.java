/*
 * Describes one Wi-Fi network as a Parcelable: SSID, security mode, optional key, signal strength
 * and the network ids under which it is configured. Two items are equal when their SSIDs match
 * ignoring case and their security modes are the same. Parcel writing and reading use one fixed
 * field order.
 */
package de.meldalio.tr064communication.ui;

import android.os.Parcel;
import android.os.Parcelable;

import de.meldalio.tr064communication.wifi.SecurityMode;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WifiItem implements Parcelable {

    /**
     * -1 until a strength is given by a constructor, the parcel or the setter.
     */
    private int signalStrength = -1;

    /**
     * Marker id for a network with no saved configuration; join also writes it when the id list is
     * empty.
     */
    public final static Integer NO_CONFIGURATION = -1;
    public String _ssid;
    public SecurityMode _securityMode;
    public List<Integer> _configurations = new ArrayList<>();

    private String key;

    public WifiItem() {
        super();
    }

    /**
     * Reads in the order writeToParcel writes: SSID, security mode name, key, signal strength, id
     * count, then the ids. SecurityMode.valueOf throws IllegalArgumentException for a name that is
     * no constant.
     */
    public WifiItem(final Parcel parcel) {
        this._ssid = parcel.readString();
        this._securityMode = SecurityMode.valueOf(parcel.readString());
        this.key = parcel.readString();
        this.signalStrength = parcel.readInt();
        final int configSize = parcel.readInt();
        for (int i = 0; i < configSize; i++) {
            this._configurations.add(parcel.readInt());
        }
    }

    /**
     * The id is added as given, even when it is NO_CONFIGURATION.
     */
    public WifiItem(final String ssid, final SecurityMode securityMode, final int netId) {
        this._ssid = ssid;
        this._securityMode = securityMode;
        this._configurations.add(netId);
    }

    public WifiItem(final String ssid, final SecurityMode securityMode, final int netId, final int signalStrength) {
        this._ssid = ssid;
        this._securityMode = securityMode;
        this._configurations.add(netId);
        this.signalStrength = signalStrength;
    }

    public String getSSID() {
        return this._ssid;
    }

    public SecurityMode getSecurityMode() {
        return this._securityMode;
    }

    public String getSecurityModeString() {
        return this._securityMode.name();
    }

    /**
     * True when at least one id differs from -1: [-1] gives false, [-1, 4] gives true, and an
     * empty list gives false.
     */
    public boolean hasConfiguration() {
        if (this._configurations.size() == 0) {
            return false;
        }
        for (final Integer _configuration : this._configurations) {
            if (_configuration.intValue() != NO_CONFIGURATION.intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An id already present is skipped, so repeated calls don't duplicate it.
     */
    public void addNetworkId(final int netId) {
        if (!this._configurations.contains(netId)) {
            this._configurations.add(netId);
        }
    }

    /**
     * Example: SSID "Home" with ids 3 and 7 gives "Home:<mode>:3,7"; with no ids the part after
     * the last colon is "-1".
     */
    private String join() {
        String configurationJoined = StringUtils.join(this._configurations.toArray(), ",");
        if (configurationJoined.isEmpty()) {
            configurationJoined += NO_CONFIGURATION;
        }
        return this._ssid + ":" + this._securityMode + ":" + configurationJoined;
    }

    @Override
    public String toString() {
        return join();
    }

    @Override
    public boolean equals(final Object otherObj) {
        if (otherObj instanceof WifiItem) {
            final WifiItem otherItem = (WifiItem) otherObj;
            return otherItem._ssid.equalsIgnoreCase(this._ssid) && otherItem._securityMode == this._securityMode;
        } else {
            return super.equals(otherObj);
        }
    }

    public static final Creator<WifiItem> CREATOR = new Creator<WifiItem>() {
        @Override
        public WifiItem createFromParcel(final Parcel in) {
            return new WifiItem(in);
        }

        @Override
        public WifiItem[] newArray(final int size) {
            return new WifiItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this._ssid);
        dest.writeString(this._securityMode.name());
        dest.writeString(this.key);
        dest.writeInt(this.signalStrength);

        dest.writeInt(this._configurations.size());
        for (int i = 0; i < this._configurations.size(); i++) {
            dest.writeInt(this._configurations.get(i));
        }
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public int getSignalStrength() {
        return this.signalStrength;
    }

    public void setSignalStrength(final int signalStrength) {
        this.signalStrength = signalStrength;
    }

}
