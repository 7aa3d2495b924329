/*
 * Enumerates none, 2G to 5G and unknown for the coexistence field of NetworkChangeRecord,
 * serialized as their @SerializedName strings, for example TWO_G as "2g".
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum Coexistence {
    @SerializedName("none")
    NONE,
    @SerializedName("2g")
    TWO_G,
    @SerializedName("3g")
    THREE_G,
    @SerializedName("4g")
    FOUR_G,
    @SerializedName("5g")
    FIVE_G,
    @SerializedName("unknown")
    UNKNOWN
}
