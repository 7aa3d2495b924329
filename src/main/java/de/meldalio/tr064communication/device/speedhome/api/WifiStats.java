/*
 * Radio statistics block of a WifiInfo. Every field is an int count or signal reading, and a key
 * missing from the JSON leaves 0, which can't be told apart from a reported zero.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WifiStats implements Serializable {
    @SerializedName("rssi")
    public int rssi;
    @SerializedName("rssi_chain1")
    public int rssiChain1;
    @SerializedName("rssi_chain2")
    public int rssiChain2;
    @SerializedName("rssi_chain3")
    public int rssiChain3;
    @SerializedName("rssi_chain4")
    public int rssiChain4;
    @SerializedName("crc_errors")
    public int crcErrors;
    @SerializedName("tx_defers")
    public int txDefers;
    @SerializedName("short_preamble_failures")
    public int shortPreambleFailures;
    @SerializedName("long_preamble_failures")
    public int longPreambleFailures;
}
