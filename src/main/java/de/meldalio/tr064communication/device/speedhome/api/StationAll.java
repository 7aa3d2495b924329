/*
 * Parsed station list; after parsing, rawResponse is set to the unparsed reply body, and stations
 * is null if absent.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StationAll implements Serializable {
    @Expose
    public String rawResponse;
    @SerializedName("stations")
    public List<StationExtended> stations;
}
