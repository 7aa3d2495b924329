/*
 * Names the radio technology of a cellular record. Gson writes each constant as its annotation
 * string, so NR appears as "5g".
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

public enum RadioTechnologies {
    @SerializedName("cdma")
    CDMA,
    @SerializedName("gsm")
    GSM,
    @SerializedName("lte")
    LTE,
    @SerializedName("wcdma")
    WCDMA,
    @SerializedName("5g")
    NR,
    @SerializedName("unknown")
    UNKNOWN,
}
