package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Defines behaviour of the back button functionality within the WebView.
 * <p>
 * @property visibility defines if button is visible in the WebView.
 * @property backButtonCanCloseWebview defines if back button can close the WebView.
 */
data class BackButton(
    @SerializedName("visibility") val visibility: VisibilityType,
    @SerializedName("backButtonCanCloseWebview") val backButtonCanCloseWebview: Boolean,
)
