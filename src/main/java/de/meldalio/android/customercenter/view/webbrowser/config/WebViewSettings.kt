/*
 * Holds one web view's configuration as a Gson-mapped data class, where each property is filled
 * from the JSON key in its @SerializedName annotation, so templateId reads the "template" key.
 */
package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

data class WebViewSettings(

        @SerializedName("webviewId")
        val webviewId: String,
        @SerializedName("template")
        val templateId: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("targetValue")
        val targetValue: String,
        @SerializedName("targetType")
        val targetType: TargetType,
        @SerializedName("sso")
        val sso: Boolean,
        @SerializedName("useHtmlTitle")
        val useHtmlTitle: Boolean,
        @SerializedName("browserType")
        val browserType: BrowserType
)
