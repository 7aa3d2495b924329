/*
 * Gson model for a title bar setting: one layout type plus the settings of four buttons, each read
 * from the JSON key of the same name.
 */
package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

data class TitleBar(
    @SerializedName("layoutType")
    val layoutType: TitleBarLayoutType,
    @SerializedName("backButton")
    val backButton: BackButton,
    @SerializedName("webNavigationButton")
    val webNavigationButton: WebNavigationButton,
    @SerializedName("closeButton")
    val closeButton: CloseButton,
    @SerializedName("shareButton")
    val shareButton: ShareButton
)
