package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Defines the action type for a button in the message alert.
 * <p>
 * @property CLOSE_WEB_VIEW Closes the web view.
 * @property RELOAD_WEB_VIEW Reloads the web view.
 * @property CLOSE_ALERT Closes the alert message.
 */
enum class MessageButtonActionType {
    /**
     * Renaming a constant leaves parsing intact, since Gson keys on the annotated string.
     */
    @SerializedName("closeWebview")
    CLOSE_WEB_VIEW,

    @SerializedName("reloadWebview")
    RELOAD_WEB_VIEW,

    @SerializedName("closeAlert")
    CLOSE_ALERT
}
