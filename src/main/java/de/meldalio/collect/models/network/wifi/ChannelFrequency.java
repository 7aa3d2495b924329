/*
 * Two enum constants that Gson writes as the JSON strings "2.4" and "5".
 */
package de.meldalio.collect.models.network.wifi;

import com.google.gson.annotations.SerializedName;

public enum ChannelFrequency {
    @SerializedName("2.4")
    TWO_POINT_FOUR,
    @SerializedName("5")
    FIVE
}
