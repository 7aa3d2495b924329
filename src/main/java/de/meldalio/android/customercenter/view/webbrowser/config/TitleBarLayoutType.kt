/*
 * Title bar layout choice, which Gson maps from the JSON strings shown.
 */
package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

enum class TitleBarLayoutType {
    @SerializedName("small")
    SMALL,

    @SerializedName("modalVisibleBrowser")
    MODAL_VISIBLE_BROWSER
}
