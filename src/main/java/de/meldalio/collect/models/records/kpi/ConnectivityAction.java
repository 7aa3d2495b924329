/*
 * Marks a network change as a connect or a disconnect, serialized as lowercase strings.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ConnectivityAction {
    @SerializedName("connect")
    CONNECT,
    @SerializedName("disconnect")
    DISCONNECT
}
