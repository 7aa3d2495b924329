/*
 * Network types used for both the current and the previous connection in NetworkChangeRecord;
 * unlike Coexistence it has WIFI and no NONE.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectionType {
    @SerializedName("2g")
    TWO_G,
    @SerializedName("3g")
    THREE_G,
    @SerializedName("4g")
    FOUR_G,
    @SerializedName("5g")
    FIVE_G,
    @SerializedName("wifi")
    WIFI,
    @SerializedName("unknown")
    UNKNOWN
}
