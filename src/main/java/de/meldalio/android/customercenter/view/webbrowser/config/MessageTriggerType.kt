package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Triggers that can initiate the display of a message.
 * <p>
 * @property ON_ERROR Displays the message when an error occurs.
 * @property ON_REFRESH Displays the message when the web view is refreshed.
 * @property ON_CLOSE Displays the message when the web view is closed.
 */
enum class MessageTriggerType {
    /**
     * In Message.trigger an unrecognised string becomes a null list element rather than being
     * skipped.
     */
    @SerializedName("onError")
    ON_ERROR,
    @SerializedName("onRefresh")
    ON_REFRESH,
    @SerializedName("onClose")
    ON_CLOSE
}
