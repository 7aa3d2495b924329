/*
 * Enumerates the app areas an error is attributed to, each with a camelCase @SerializedName
 * string.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ErrorCase {
    @SerializedName("firstTimeSetup")
    FIRST_TIME_SETUP,
    @SerializedName("connectionLogic")
    CONNECTION_LOGIC,
    @SerializedName("wispr")
    WISPR,
    @SerializedName("tokenRefresh")
    TOKEN_REFRESH,
    @SerializedName("rating")
    RATING,
    @SerializedName("measurements")
    MEASUREMENTS,
    @SerializedName("message")
    MESSAGE,
    @SerializedName("preferenceProfile")
    PREFERENCE_PROFILE,
    @SerializedName("vpn")
    VPN,
    @SerializedName("speedtest")
    SPEED_TEST,
    @SerializedName("nearbyWifis")
    NEARBY_WIFIS,
    @SerializedName("deviceRecord")
    DEVICE_RECORD,
    @SerializedName("predictions")
    PREDICTIONS,
    @SerializedName("distantsWifis")
    DISTANT_WIFIS,
    @SerializedName("dualSim")
    DUAL_SIM
}
