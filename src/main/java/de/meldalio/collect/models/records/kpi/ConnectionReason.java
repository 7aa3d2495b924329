/*
 * Enumerates whether the app, the user or the operating system triggered a connection, or unknown;
 * the JSON value comes from @SerializedName, not from the constant name.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectionReason {
    @SerializedName("apptriggered")
    APP_TRIGGERED,
    @SerializedName("usertriggered")
    USER_TRIGGERD,
    @SerializedName("ostriggered")
    OS_TRIGGERED,
    @SerializedName("unknown")
    UNKNOWN
}
