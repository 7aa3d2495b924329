/*
 * Details of one connected station as Gson reads them from the station_info block. Numeric keys
 * land in int fields, so absent keys read as 0 and a non-numeric value fails the whole station
 * fetch.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationInfo implements Serializable {
    @SerializedName("station_mac")
    public String stationMAC;
    @SerializedName("station_name")
    public String stationName;
    @SerializedName("alias_name")
    public String aliasName;
    @SerializedName("station_ip")
    public String stationIP;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("last_connect")
    public int lastConnect;
    @SerializedName("connect_type")
    public String connectType;
    @SerializedName("signal_strength_max")
    public int signalStrengthMax;
    @SerializedName("signal_strength_min")
    public int signalStrengthMin;
    @SerializedName("signal_strength")
    public int signalStrength;
    @SerializedName("link_rate")
    public int linkRate;
    /**
     * downlink_rate and dwlink_rate are distinct keys, each filling only its own field.
     */
    @SerializedName("downlink_rate")
    public int downlinkRate;
    /**
     * Kept as a String, not a boolean, so its value is passed on as sent.
     */
    @SerializedName("mdevice_hasui")
    public String mdeviceHasUI;
    @SerializedName("mdevice_uiport")
    public int mdeviceUIPort;
    @SerializedName("dwlink_rate")
    public int dwLinkRate;
    @SerializedName("ipv6_ip")
    public String ipv6IP;
}
