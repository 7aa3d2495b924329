package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Defines behaviour of the share button of the WebView.
 * <p>
 * @property visibility defines if button is visible in the WebView.
 */
data class ShareButton(
    @SerializedName("visibility") val visibility: VisibilityType
)
