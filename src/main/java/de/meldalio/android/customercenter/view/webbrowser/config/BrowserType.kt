package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Defines the mode in which WebView will be launched:
 * @property INTERNAL WebView is opened within the app.
 * @property EXTERNAL page is opened outside the app.
 */

enum class BrowserType {
    /**
     * Gson reads this JSON string; unrecognised values deserialize to null.
     */
    @SerializedName("internal")
    INTERNAL,

    @SerializedName("external")
    EXTERNAL
}
