/*
 * Names the app's foreground or background state, with @SerializedName giving the lowercase JSON
 * values.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum AppState {
    @SerializedName("foreground")
    FOREGROUND,
    @SerializedName("background")
    BACKGROUND
}
