package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Defines the kind of value that identifies a navigation target.
 * @property BEARTARGETID the target is given as a bearTarget id.
 * @property CCP_CONTENT_ID the target is given as a CCP content id.
 * @property URL the target is given as a URL.
 */

enum class TargetType {
    /**
     * Wire values are camelCase, unlike the constant names; keep each annotation when renaming a
     * constant.
     */
    @SerializedName("bearTargetId")
    BEARTARGETID,

    @SerializedName("ccpContentId")
    CCP_CONTENT_ID,

    @SerializedName("url")
    URL
}
