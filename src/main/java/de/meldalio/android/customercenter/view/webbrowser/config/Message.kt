package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Represents a message configuration.
 * <p>
 * @property title The title of the message.
 * @property subTitle The subtitle of the message.
 * @property messageType Defines the type of message to be displayed.
 * @property trigger A list of triggers that can initiate the display of this message.
 * @property imageType The type of image to be displayed with the message.
 * @property button1 Configuration for the first button in the message.
 * @property button2 Configuration for the second button in the message.
 */
data class Message (
    @SerializedName("title") val title: String,
    @SerializedName("subTitle") val subTitle: String,
    @SerializedName("messageType") val messageType: MessageType,
    @SerializedName("trigger") val trigger: List<MessageTriggerType>,
    @SerializedName("image") val imageType: MessageImageType,
    @SerializedName("button1") val button1: Button,
    @SerializedName("button2") val button2: Button
)
