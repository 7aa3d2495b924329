package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Types of messages that can be displayed.
 * <p>
 * @property ALERT Displays the message as an alert.
 * @property FULL_SCREEN_MESSAGE Displays the message in full screen.
 * @property ACTION_SHEET Displays the message as an action sheet.
 */
enum class MessageType {
    /**
     * Matched case-sensitively, so a value like "Alert" is not recognised and yields null.
     */
    @SerializedName("alert")
    ALERT,

    @SerializedName("fullScreenMessage")
    FULL_SCREEN_MESSAGE,

    @SerializedName("actionSheet")
    ACTION_SHEET
}
