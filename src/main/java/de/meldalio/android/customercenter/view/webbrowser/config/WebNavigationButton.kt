/*
 * Gson model that holds only the web navigation button's visibility mode.
 */
package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

data class WebNavigationButton(
    @SerializedName("visibility")
    val visibility: VisibilityType
)
