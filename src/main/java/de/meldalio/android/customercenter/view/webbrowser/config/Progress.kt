package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Defines behaviour for progress indicator when loading the new page within the WebView.
 * <p>
 * @property progressType type of loading animation type.
 * @property text text shown with the loading animation.
 */
data class Progress(
    @SerializedName("progressType") val progressType: ProgressType,
    @SerializedName("text") val text: String
)
