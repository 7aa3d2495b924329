/*
 * Transition style enum whose constants Gson maps from the lowercase JSON strings shown.
 */
package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

enum class TransitionType {
    @SerializedName("overlay")
    OVERLAY,

    @SerializedName("slide")
    SLIDE,

    @SerializedName("fade")
    FADE
}
