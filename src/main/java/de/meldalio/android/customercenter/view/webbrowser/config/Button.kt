package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Represents a button in the message alert.
 * <p>
 * @property text The text displayed on the button.
 * @property actionType Defines the action to perform when the button is clicked.
 */
data class Button(
    @SerializedName("text") val text: String,
    @SerializedName("actionType") val actionType: MessageButtonActionType
)
