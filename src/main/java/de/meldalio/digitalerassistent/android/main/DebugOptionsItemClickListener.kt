/*
 * Handles taps on a debug bottom sheet list. The tapped position picks a BottomSheetButtonModel
 * from DebugData.bottomList, and its inputCommand string picks the action. Actions can add mocked
 * chat content through the fragment's assistant manager, show diagnostic info in the chat, or
 * simulate command returns and host callbacks on the fragment. Others manage notifications or send
 * log messages. Any command that is not listed is sent to the assistant as plain user text. The
 * dialog is dismissed after every command except section headers.
 */
package de.meldalio.digitalerassistent.android.main

import android.content.Context
import android.view.View
import android.widget.AdapterView

import com.google.android.material.bottomsheet.BottomSheetDialog

import de.meldalio.digitalerassistent.android.api.assi.AssistantService
import de.meldalio.digitalerassistent.android.api.assi.model.AssistantError
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Contact
import de.meldalio.digitalerassistent.android.api.assi.model.v3.MediaType
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.api.logger.LoggerManager
import de.meldalio.digitalerassistent.android.api.logger.model.LogType
import de.meldalio.digitalerassistent.android.debug.DebugData
import de.meldalio.digitalerassistent.android.debug.DebugInfoChatModel
import de.meldalio.digitalerassistent.android.lib.model.DiasReturnCommandModel
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.BottomSheetButtonModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatErrorChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.main.adapter.model.FeedbackChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.NPSRatingChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.StarRateChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.UserChatModel
import de.meldalio.digitalerassistent.android.main.manager.SharedPreferenceManager

/**
 * The context is used only to create SharedPreferenceManager instances for reading cookies; every
 * other action goes through the fragment.
 */
internal class DebugOptionsItemClickListener(
    private val context: Context,
    private val bottomSheetDialog: BottomSheetDialog,
    private val fragment: MainFragment) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes DebugData.bottomList directly, so the list view's adapter must show
        // that same list in the same order; the unchecked cast throws ClassCastException if an
        // entry is not a BottomSheetButtonModel.
        val item = DebugData.bottomList[position] as BottomSheetButtonModel
        val command = item.inputCommand
        when (command) {
            // Section headers do nothing and keep the dialog open
            "SECTION" -> return
            // App-Commands
            "SHOW_CONTACTCARD" -> {
                // Each SHOW_ command builds or fetches a mocked model and passes it to
                // addChatContentFromApp instead of sending it as user input.
                fragment.assistantManager.addChatContentFromApp(DebugData.getMockedContactCardList())
            }
            "SHOW_MEDIACARD" -> {
                fragment.assistantManager.addChatContentFromApp(DebugData.getMockedMediaCardList())
            }
            "SHOW_WAITING" -> {
                fragment.assistantManager.addChatContentFromApp(DebugData.getMockedWaitingLiveChatCard())
            }
            "SHOW_NPS" -> {
                fragment.assistantManager.addChatContentFromApp(NPSRatingChatModel())
            }
            "SHOW_CHAT_STATE" -> {
                // Pairs the debug text with the stage string requestEndChat.
                fragment.assistantManager.addChatContentFromApp(ChatStageChangedModel(
                    DebugData.getDebugText(), "requestEndChat"))
            }
            "SHOW_FEEDBACK" -> {
                fragment.assistantManager.addChatContentFromApp(FeedbackChatModel())
            }
            "ERROR_401" -> {
                // Simulates a runtime error with code -1 through the manager's error path instead
                // of adding a chat entry.
                fragment.assistantManager.onErrorDuringChatSession(AssistantError(AssistantService.ErrorType.ChatRuntimeError, -1))
            }
            "START_LIVE_CHAT_MOCK" -> {
                fragment.assistantManager.startMockedLiveChat()
            }
            "SHOW_STAR" -> {
                fragment.assistantManager.addChatContentFromApp(StarRateChatModel("Bewerten Sie den Digitalen Assistenten"))
            }
            "SHOW_SELECT" -> {
                // Each option uses its label as its correspondingInput.
                fragment.assistantManager.addChatContentFromApp(
                    AssistantChatModel(
                        content = "Anbei ein Select Dialog für einige farbenfrohe Antworten!",
                        options = listOf(
                            Option("Rot", correspondingInput = "Rot"),
                            Option("Grün", correspondingInput = "Grün"),
                            Option("Blau", correspondingInput = "Blau"),
                            Option("Magenta", correspondingInput = "Magenta"),
                            Option("Gelb", correspondingInput = "Gelb")
                        )
                    )
                )
            }
            "SHOW_ERROR" -> {
                fragment.assistantManager.addChatContentFromApp(ChatErrorChatModel(DebugData.getDebugText()))
            }
            "SHOW_ASSI_BUBBLE" -> {
                fragment.assistantManager.addChatContentFromApp(AssistantChatModel(DebugData.getDebugText()))
            }
            "SHOW_USER_BUBBLE" -> {
                fragment.assistantManager.addChatContentFromApp(UserChatModel(DebugData.getDebugText()))
            }

            // Debug-Commands
            "LOG_X-CLAIMS-JWS" -> {
                // Falls back to "not set" when the session has no token, so a debug entry is
                // always added.
                fragment.assistantManager.addChatContentFromApp(DebugInfoChatModel("<b>X-CLAIMS-JWS:</b> " + (fragment.userSession.xClaimsJwsToken ?: "not set")))
            }
            "LOG_CONFIG" -> {
                // Shows the configuration's toString as it is; if the configuration is null, a
                // fixed message is shown instead.
                fragment.assistantManager.addChatContentFromApp(
                    DebugInfoChatModel(
                        AssistantService.assistantConfiguration?.toString()
                            ?: "<b>Assistant Configuration not available. This should never happen?!"))
            }
            "REMOVE_DEV_INFOS" -> {
                // Removes debug entries through the adapter directly, without going through the
                // assistant manager.
                fragment.assistantAdapter.removeDebugElementsFromChat()
            }
            "LOG_SESSION_ID" -> {
                fragment.assistantManager.addChatContentFromApp(DebugInfoChatModel(AssistantService.sessionId ?: "<b>Session id not found</b>"))
            }

            // Callback simulations
            "CALLBACK_returnSuc" -> {
                // The fake returns use strings that DiasReturnCommandModel checks: success/given
                // makes isSuccess and isResolutionGiven both true, and error/notGiven makes both
                // false.
                fragment.onCommandReturnReceived(DiasReturnCommandModel("success", "given", null))
            }
            "CALLBACK_returnError" -> {
                fragment.onCommandReturnReceived(DiasReturnCommandModel("error", "notGiven", null))
            }
            "CALLBACK_appCommand" -> {
                // A dummy contact with a placeholder number is passed to the contact click handler
                // as if the user had tapped it.
                val contact = Contact("main", "title", "description", "MainTopic", "SubTopic", "0123/456789")
                fragment.onContactClicked(contact)
            }
            "TRIGGER_CLOSE_SESSION" -> {
                // Both close-session triggers first report a successful return and then send
                // logout. This one uses resolution given; the next uses notGiven, so both
                // resolution results can be exercised.
                val params = mapOf("value" to "key")
                fragment.onCommandReturnReceived(DiasReturnCommandModel("success", "given", params))
                fragment.assistantManager.sendLogoutCommand()
            }
            "TRIGGER_CLOSE_SESSION2" -> {
                val params = mapOf("foo" to "bar")
                fragment.onCommandReturnReceived(DiasReturnCommandModel("success", "notGiven", params))
                fragment.assistantManager.sendLogoutCommand()
            }
            "CLOSE" -> {
                fragment.closeAssistant()
            }
            "TRIGGER_AUTH" -> {
                // Passes a fixed example URL to the authorize handler.
                fragment.onCommandAuthorizeReceived("https://www.assistant.example/?debugUrlForAuthorize")
            }
            "TRIGGER_WEBTREKK" -> {
                // Sends a fixed dummy tagging string to the fragment's tagging handler.
                fragment.onCommandWebtrekkTaggingReceived("some.test.values.for.pixelation")
            }

            // Callback simulation handled by MainFragment
            "CALLBACK_APP_COMMAND" -> {
                // The callback runs on the UI thread through the hosting activity; if the fragment
                // is detached, activity is null and nothing runs.
                fragment.activity?.runOnUiThread {
                    fragment.postDebugInfo("<b>Callback</b>.onOpenAppComponent(invalidUrl)")
                    // If no callback is set, only the debug info is posted.
                    fragment.callback?.onOpenAppComponent("invalidUrl")
                }
            }
            "CALLBACK_track" -> {
                // Same call as the TRIGGER_WEBTREKK branch above.
                fragment.onCommandWebtrekkTaggingReceived("some.test.values.for.pixelation")
            }
            "CALLBACK_close" -> {
                fragment.closeAssistant()
            }
            "CALLBACK_error" -> {
                // Reports code -1 with an informational message through logAndCallErrorCallback.
                fragment.logAndCallErrorCallback(-1, "For your information: Dias had an error, but performed all needed actions.")
            }
            "CALLBACK_media" -> {
                // The media type is passed as the enum's toString value.
                val type = MediaType.Url.toString()
                // Cookies are read from a new SharedPreferenceManager and converted to a list,
                // once for the debug text and again for the callback argument.
                fragment.postDebugInfo("<b>Callback</b>.onOpenMediaUrl<br/>Type=" + type + "" +
                    "<br/>Url:https://www.assistant.example?debugUrlDIAS<br/>Cookies: " + SharedPreferenceManager(context).getCookies().toList())
                fragment.callback?.onOpenMediaUrl("https://www.assistant.example?debugUrlDIAS", type,
                    SharedPreferenceManager(context).getCookies().toList())
            }

            // Notifications
            "SHOW_NOTIFICATION" -> {
                // The notification commands delegate to fragment methods for the background live
                // chat notification.
                fragment.showLiveChatInBackgroundNotification()
            }
            "REMOVE_NOTIFICATION" -> {
                fragment.removeNotification()
            }
            "SEND_LOG" -> {
                // Both log commands send Debug-type messages with the third argument set to true;
                // they differ only in their text.
                LoggerManager.sendMessage("Debug test log from Android Digitaler Assistent SDK 1.6.10", LogType.Debug, true)
            }
            "SEND_LOG_TO_API" -> {
                LoggerManager.sendMessage("This is a test log from Digital Assistant Android App 1.6.10", LogType.Debug, true)
            }

            // Default
            else -> {
                // An unmatched command string is sent as user text input, so list entries can
                // carry plain phrases.
                fragment.assistantManager.sendUserTextInput(item.inputCommand)
            }
        }
        bottomSheetDialog.dismiss()
    }
}
