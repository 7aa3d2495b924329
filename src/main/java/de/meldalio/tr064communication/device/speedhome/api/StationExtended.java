/*
 * One station-list entry pairing station details with its traffic counters; either block stays
 * null when its key is missing.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationExtended implements Serializable {
    @SerializedName("station_info")
    public StationInfo stationInfo;
    @SerializedName("traffic_statistics")
    public TrafficStatisticsStations trafficStatistics;
}
