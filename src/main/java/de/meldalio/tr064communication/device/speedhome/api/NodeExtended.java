/*
 * One topology node as Gson parses it. SpeedHomeWifi reads only deviceInfo, and any block missing
 * from the JSON stays null, so check before dereferencing.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NodeExtended implements Serializable {
    @SerializedName("device_info")
    public DeviceInfoAll deviceInfo;
    @SerializedName("traffic_statistics")
    public TrafficStatisticsTopology trafficStatistics;
    @SerializedName("wifi_info_2G")
    public WifiInfo wifiInfo2G;
    @SerializedName("wifi_info_5G")
    public WifiInfo wifiInfo5G;
}
