/*
 * Parsed topology. SpeedHomeWifi iterates nodes, skipping the scan when null or empty, and
 * rawResponse holds the unparsed body.
 */
package de.meldalio.tr064communication.device.speedhome.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopologyAll implements Serializable {
    @SerializedName("nodes")
    public List<NodeExtended> nodes;
    @Expose
    public String rawResponse;
}
