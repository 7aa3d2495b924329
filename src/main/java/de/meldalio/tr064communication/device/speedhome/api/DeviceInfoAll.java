/*
 * Holds one node's device_info block as Gson reads it from the topology reply. SpeedHomeWifi scans
 * the nodes for the entry whose deviceIP equals its own address, then copies that entry's deviceId
 * and its connectedRole, mapped through MESH_ROLE.getValue. Keys absent from the JSON leave fields
 * at null, 0 or false.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfoAll implements Serializable {
    @SerializedName("device_mac")
    public String deviceMACAddress;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_name")
    public String deviceName;
    /**
     * Compared with String.equals, so entries with a null or empty value are skipped, and any
     * difference in how the address is written misses the match.
     */
    @SerializedName("device_ip")
    public String deviceIP;
    @SerializedName("device_netmask")
    public String deviceNetmask;
    @SerializedName("eth_mac")
    public String ethernetMACAddress;
    @SerializedName("connected_role")
    public String connectedRole;
    @SerializedName("connected_rootap")
    public String connectedRootAP;
    @SerializedName("connect_type")
    public String connectionType;
    /**
     * A non-numeric value in any int field makes Gson throw, and the fetch then reports failure
     * for the whole topology.
     */
    @SerializedName("connect_rssi")
    public int connectRssi;
    @SerializedName("link_rate")
    public int linkRate;
    @SerializedName("dwlink_rate")
    public int dwLinkRate;
    @SerializedName("model_name")
    public String modelName;
    @SerializedName("sn")
    public String serialNumber;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("hw_version")
    public String hardwareVersion;
    /**
     * hw_ver, sw_ver and fw_ver are separate keys from their _version twins, so each field fills
     * only from its own key.
     */
    @SerializedName("hw_ver")
    public String hardwareVer;
    @SerializedName("sw_version")
    public String softwareVersion;
    @SerializedName("sw_ver")
    public String softwareVer;
    @SerializedName("fw_version")
    public String firmwareVersion;
    @SerializedName("fw_ver")
    public String firmwareVer;
    @SerializedName("linkmode")
    public int linkMode;
    @SerializedName("node_lvid")
    public String levelId;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("child_num")
    public int numberOfChilds;
    @SerializedName("sta_num")
    public int numberOfStations;
    @SerializedName("uptime")
    public int uptime;
    @SerializedName("wps_enabled")
    public boolean wpsEnabled;
    @SerializedName("wps_pairing_inProgress")
    public boolean wpsPairingInProgress;
    @SerializedName("mesh_connected")
    public String meshConnected;
}
