/*
 * Enumerates the ways a connection was set up, each written to JSON by its lowercase
 * @SerializedName, for example WALLEDGARDEN as "walledgarden", including an UNKNOWN constant.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectionMethod {
    @SerializedName("wispr")
    WISPR,
    @SerializedName("psk")
    PSK,
    @SerializedName("sim")
    SIM,
    @SerializedName("direct")
    DIRECT,
    @SerializedName("walledgarden")
    WALLEDGARDEN,
    @SerializedName("unknown")
    UNKNOWN
}
