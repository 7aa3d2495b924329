/*
 * Outcome of a connection: OK, PORTAL or BLACKHOLE, serialized in lowercase.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum Result {
    @SerializedName("ok")
    OK,
    @SerializedName("portal")
    PORTAL,
    @SerializedName("blackhole")
    BLACKHOLE;
}
