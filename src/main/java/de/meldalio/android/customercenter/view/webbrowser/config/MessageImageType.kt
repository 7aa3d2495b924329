package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Types of images that can be displayed in the message alert.
 * <p>
 * @property ATTENTION Displays an attention icon with the message.
 */
enum class MessageImageType {
    /**
     * Sole image value; Gson deserializes an unrecognised string to null.
     */
    @SerializedName("attention")
    ATTENTION
}
