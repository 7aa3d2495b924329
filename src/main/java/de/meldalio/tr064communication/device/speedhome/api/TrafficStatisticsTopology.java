/*
 * Traffic counters per mesh node, with counts as long and rates as int. Keys such as
 * received_packetes and physical_receive_rate differ from the station variant's, so each class
 * matches only its own JSON.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrafficStatisticsTopology implements Serializable {
    @SerializedName("transmitted_bytes")
    public long transmittedBytes;
    @SerializedName("transmitted_packets")
    public long transmittedPackets;
    @SerializedName("received_bytes")
    public long receivedBytes;
    @SerializedName("received_packetes")
    public long receivedPackets;
    @SerializedName("physical_receive_rate")
    public int physicalReceiveRate;
    @SerializedName("physical_transmit_rate")
    public int physicalTransmitRate;
}
