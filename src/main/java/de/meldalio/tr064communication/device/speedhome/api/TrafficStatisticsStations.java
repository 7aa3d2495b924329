/*
 * Traffic counters per station; byte and packet counts are long, so values above 2147483647 parse.
 * Key spellings differ from TrafficStatisticsTopology, so the classes are not interchangeable.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrafficStatisticsStations implements Serializable {
    @SerializedName("transmited_bytes")
    public long transmittedBytes;
    @SerializedName("transmited_packets")
    public long transmittedPackets;
    @SerializedName("received_bytes")
    public long receivedBytes;
    @SerializedName("received_packets")
    public long receivedPackets;
    @SerializedName("physical_received_rate")
    public int physicalReceiveRate;
    @SerializedName("physical_transmit_rate")
    public int physicalTransmitRate;
}
