/*
 * Lists the six speed test modes; Gson writes and reads each constant by its annotated name, so
 * TCP_UPLOAD appears as "TCP_UP" in JSON.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

public enum SpeedTestMode {
    @SerializedName("ICMP")
    LATENCY,
    @SerializedName("UDP_ROUNDTRIP")
    ROUND_TRIP,
    @SerializedName("TCP_UP")
    TCP_UPLOAD,
    @SerializedName("TCP_DOWN")
    TCP_DOWNLOAD,
    @SerializedName("TCP_UP_FLASH")
    FLASH_UPLOAD,
    @SerializedName("TCP_DOWN_FLASH")
    FLASH_DOWNLOAD
}
