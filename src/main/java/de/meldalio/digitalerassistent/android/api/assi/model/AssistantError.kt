/*
 * Carries an assistant failure as a type, code and optional text, and turns it into a message for
 * display.
 */
package de.meldalio.digitalerassistent.android.api.assi.model

import android.content.Context

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.AssistantService
import de.meldalio.digitalerassistent.android.main.manager.SharedPreferenceManager
import de.meldalio.digitalerassistent.android.utils.L

data class AssistantError(
    val error: AssistantService.ErrorType? = null,
    val errorCode: Int? = null,
    var errorMessage: String? = null
) {
    /**
     * An explicit errorMessage wins over everything; otherwise the text comes from the stored
     * messages in SharedPreferenceManager or, for ChatRuntimeError, the app's default string
     * resource.
     */
    fun getAssistantErrorMessage(context: Context?): String {
        errorMessage?.let {
            return it
        }
        // Without a context neither preferences nor resources can be read, so an empty string is
        // returned and a warning logged.
        if (context == null) {
            L.w("Could not extract message. Context is null")
            return ""
        }

        // Without a known error type the initialization message is used
        return when (error) {
            AssistantService.ErrorType.ConnectionClosed ->
                SharedPreferenceManager(context).getConnectionErrorMessage()
            AssistantService.ErrorType.InitializationFailed ->
                SharedPreferenceManager(context).getInitializationErrorMessage()
            AssistantService.ErrorType.TimeOut ->
                SharedPreferenceManager(context).getTimeOutErrorMessage()
            // This is the one branch that reads the string resource rather than preferences, so it
            // needs no stored text.
            AssistantService.ErrorType.ChatRuntimeError ->
                context.getString(R.string.dias_error_default_message)
            else ->
                SharedPreferenceManager(context).getInitializationErrorMessage()
        }
    }
}
