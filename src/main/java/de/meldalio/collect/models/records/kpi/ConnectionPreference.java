/*
 * Two preference modes whose JSON strings differ from the constant names: ALWAYS_BEST_CONNECTED is
 * written as "alwaysBestConnection".
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectionPreference {
    @SerializedName("alwaysBestConnection")
    ALWAYS_BEST_CONNECTED,
    @SerializedName("wifiFirst")
    WIFI_FIRST
}
