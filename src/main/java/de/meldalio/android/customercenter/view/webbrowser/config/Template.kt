package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Base configuration class for a WebView template.
 * <p>
 * @property templateId Unique identifier for the template.
 * @property titleBar Configuration of the title bar.
 * @property transition Defines the transition type for the WebView.
 * @property showTabBar Indicates whether to show the tab bar.
 * @property progress Configuration for showing loading progress.
 * @property messages List of messages to be displayed in the WebView.
 */
data class Template(
    @SerializedName("templateId") val templateId: String,
    @SerializedName("titleBar") val titleBar: TitleBar,
    @SerializedName("transition") val transition: TransitionType,
    @SerializedName("showTabBar") val showTabBar: Boolean,
    @SerializedName("progress") val progress: Progress,
    @SerializedName("messages") val messages: List<Message>
)
