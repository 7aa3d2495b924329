package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Model der JSON Datei für die Webbrowser-Einstellungen
 */
data class WebBrowserConfig(
    @SerializedName("mappings")
    val viewSettings: List<WebViewSettings>,
    @SerializedName("templates")
    val templates: List<Template>
)
