/*
 * Turns an assistant response into the ordered list of chat UI models that the chat screen
 * renders. extractChatUiElements walks every output and each of its actions in order. It picks a
 * private parse helper by the action string, and that helper yields one model, a list of models,
 * or nothing. Along the way it writes shared state on AssistantData: the process id taken from
 * each action, and, when a live chat starts, the corresponding input that later live-chat stage
 * messages reuse. Suspicious content (empty quick replies, an unexpected rating type, an
 * unrecognised action) is reported through LoggerManager, and mapping still continues.
 */
package de.meldalio.digitalerassistent.android.main.manager

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.ActionCommand
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Action
import de.meldalio.digitalerassistent.android.api.assi.model.v3.AssistantResponse
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Contact
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.logger.LoggerManager
import de.meldalio.digitalerassistent.android.api.logger.model.LogType
import de.meldalio.digitalerassistent.android.debug.DebugInfoChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.AssistantChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStageChangedModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ContactListChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.FeedbackChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.LiveChatSystemInfoChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.MediaListChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.NPSRatingChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.StarRateChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.UserChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.WaitingChatModel
import de.meldalio.digitalerassistent.android.utils.L

/**
 * Holds no fields of its own; every piece of mutable state it reads or writes lives on
 * AssistantData.
 */
object ResponseUiMapper {

    /**
     * Looks if a history flag is set on any of the outputs and returns true if so.
     */
    fun containsChatHistory(response: AssistantResponse?): Boolean {
        //look for a history entry on each output.
        // First match with true
        // will be returned.
        return response?.outputList?.any { it.isHistory } ?: false
    }

    /**
     * Models come out in the same order as outputs and actions arrive, and a null response or null
     * output list yields an empty list. Actions that match no branch, or whose parser returns
     * null, add nothing. In debug mode each output is preceded by a header showing its id.
     */
    fun extractChatUiElements(response: AssistantResponse?): List<ChatModel> {
        val uiElements = mutableListOf<ChatModel>()
        response?.outputList?.forEach { output ->
            if (AssistantData.isDebugMode) {
                // display output id
                val outputId = output.outputId;
                // The debug header is skipped when the id is null or equals "omega.liveChat".
                if (outputId != null && output.outputId != "omega.liveChat") {
                    uiElements.add(
                        DebugInfoChatModel("<b>output id:</b> $outputId")
                    )
                }
            }
            // The process id is updated for every action, so the last action of the whole response
            // decides the stored value, and an action without data resets it to null.
            output.actions.forEach { action ->

                // Update ProcessId
                if (AssistantData.processId != action.data?.extractProcessId()) {
                    L.i("Update processId to ${action.data?.processId}")
                    AssistantData.processId = action.data?.extractProcessId()
                }
                // Answer properly
                when (action.action) {
                    // Question with Quick Replies
                    "askForConfirmation",
                    "selectOption" -> {
                        // Confirmation and option-select both render as a question with its quick
                        // replies. The bubble is added even when the option list is empty. Only a
                        // non-null empty list triggers the EmptyQuickReply report: options == null
                        // makes isEmpty() == true false, so it is not reported.
                        uiElements.add(parseQuestionWithQuickReplies(action))
                        if (action.data?.options?.isEmpty() == true) {
                            // WARNING: no quick reply options here
                            LoggerManager.sendResponse(
                                response,
                                LogType.EmptyQuickReply
                            )
                        }
                    }
                    "askQuestion" -> {
                        // Same model as above, but with no check on the options.
                        uiElements.add(parseQuestionWithQuickReplies(action))
                    }
                    // Present Answer
                    "presentSimpleTextAnswer" -> {
                        // One action can produce several bubbles, one per non-empty paragraph,
                        // hence addAll.
                        uiElements.addAll(
                            parseSimpleTextAnswer(action)
                        )
                    }
                    // Set Agent typing
                    "presentAgentTyping" -> {
                        uiElements.add(
                            parseAgentTyping(action)
                        )
                    }

                    // LiveChat - Contacts
                    "presentContacts" -> {
                        uiElements.add(
                            parseContacts(action)
                        )
                    }

                    // Live Chat Status
                    "presentLiveChatStateChanged" -> {
                        // The parser returns null when data is missing or no known state matches,
                        // and then nothing is added.
                        val uiElement =
                            parseLiveChatStateChanges(
                                action
                            )
                        if (uiElement != null) {
                            uiElements.add(uiElement)
                        }
                    }
                    "presentWaiting" -> {
                        val uiElement =
                            parseWaiting(
                                action
                            )
                        if (uiElement != null) {
                            uiElements.add(uiElement)
                        }
                    }
                    // Feedback
                    "askForFeedback" -> {
                        uiElements.add(
                            parseAskForFeedback(action)
                        )
                    }
                    // Star Rating
                    "askForRating" -> {
                        uiElements.add(
                            parseAskForRating(action)
                        )

                        // The rating model has already been added at this point. Any type other
                        // than "star" or "nps", null included, only raises an UnknownType report.
                        // The model itself is chosen by isNPSRating, not by this string.
                        if (action.data?.type != "star" && action.data?.type != "nps") {
                            //WARNING: Star Rating or NPS not chosen
                            LoggerManager.sendResponse(
                                response,
                                LogType.UnknownType
                            )
                        }
                    }
                    // Display Media
                    "presentMediaList" -> {
                        // The output id is handed over so that each media item gets tagged with
                        // the output it came from.
                        uiElements.add(
                            parseMediaList(action, output.outputId)
                        )
                    }
                    // User input
                    "presentSimpleTextUserInput" -> {
                        val uiElement =
                            parseSimpleTextUserInput(
                                action
                            )
                        if (uiElement != null) {
                            uiElements.add(uiElement)
                        }
                    }
                    else -> {
                        // Error handling
                        // Whenever an unknown action was found:
                        if (ActionCommand.map(action.action) == null) {
                            // Only actions that ActionCommand.map cannot resolve are logged.
                            // Actions it does know but that have no branch here are dropped
                            // without a log.
                            L.e("Unknown action found! Action = ${action.action}")
                            LoggerManager.sendMessage(
                                "${action.action} $response",
                                LogType.UnknownType
                            )
                        }
                    }
                }
            }
        }
        return uiElements
    }

    /**
     * Builds an empty loading bubble attributed to AssistantData.agentName; isAgentTyping falls
     * back to false when data or its typing flag is missing.
     */
    private fun parseAgentTyping(action: Action) =
        AssistantChatModel("", isLoading = true, by = AssistantData.agentName, source = "agent", isAgentTyping = action.data?.typing ?: false)
    /**
     * Returns a ChatModel depending on the agent state.
     */
    private fun parseLiveChatStateChanges(action: Action): ChatModel? {
        // States are tested in the order started, waiting, ended, participant joined, participant
        // left, and the first match wins. A start uses the first option and stores its
        // correspondingInput on AssistantData. The ended, joined and left models reuse that stored
        // value, so they carry whatever the last start left there. Null is returned for missing
        // data, an unmatched state, or a start without options.
        val data = action.data
        return if (data != null) {
            if (data.hasStarted()) {
                val option = data.options?.firstOrNull()
                if (option != null) {
                    // Must be stored before later state changes are parsed, since those read it
                    // instead of taking it from their own data.
                    AssistantData.liveChatCorrespondingInput =
                        option.correspondingInput
                    ChatStageChangedModel(
                        option.content,
                        option.correspondingInput,
                        data = data
                    )
                } else {
                    L.e("No UI created for live state change with action $action")
                    null
                }
            } else if (data.isWaiting()) {
                // parseWaiting returns null only for null data, and data is non-null here, so this
                // branch always yields a model.
                parseWaiting(action)
            } else if (data.hasEnded()) {
                // Only this state passes an icon; the joined and left messages use the model's
                // default.
                ChatStageChangedModel(
                    "Der Chat wurde beendet", AssistantData.liveChatCorrespondingInput, R.drawable.icn_close_grey_circle, data
                )
            } else if (data.hasParticipantJoined()) {
                ChatStageChangedModel(
                    "Sie chatten mit ${data.agentName}", AssistantData.liveChatCorrespondingInput, data = data
                )
            } else if (data.hasParticipantLeft()) {
                ChatStageChangedModel(
                    "${data.agentName} hat den Chat verlassen", AssistantData.liveChatCorrespondingInput, data = data
                )
            } else {
                L.e("No UI created for live state change with action $action")
                null
            }
        } else {
            L.e("No UI created for live state change with action $action")
            null
        }
    }


    /**
     * Creates a user chat entry from the content of the action.
     */
    private fun parseSimpleTextUserInput(action: Action): ChatModel? {
        // Null content gives null, so extractChatUiElements adds nothing.
        return action.content?.let {
            UserChatModel(
                it
            )
        }
    }

    /**
     * Parses a comprehensive text for an assistant.
     */
    private fun parseSimpleTextAnswer(action: Action): List<ChatModel> {
        // Null data or null paragraphs give an empty list. Each paragraph becomes one model: empty
        // content is skipped, source "system" gives a LiveChatSystemInfoChatModel with the text
        // only, and anything else gives an AssistantChatModel carrying by, source and any media.
        // Example: paragraphs "Hi", "", "Bye" with source "agent" yield two AssistantChatModels.
        val uiElements: MutableList<ChatModel> = mutableListOf()


        // check whether it is in manner of LiveChat or small bot.
        action.data?.let { data ->
            val agentName = data.by
            val source = data.source
            data.paragraphs?.forEach {
                if (it.content.isEmpty()) {
                    // Ignore since nothing there to display.
                    return@forEach
                } else if (source == "system") {
                    // System text, display differently
                    uiElements.add(
                        LiveChatSystemInfoChatModel(
                            it.content
                        )
                    )
                } else {
                    if (it.media != null) {
                        uiElements.add(
                            AssistantChatModel(
                                it.content,
                                mediaList = it.media,
                                by = agentName,
                                source = source
                            )
                        )
                    } else {
                        uiElements.add(
                            AssistantChatModel(
                                it.content,
                                by = agentName,
                                source = source
                            )
                        )
                    }
                }
            }
        }

        return uiElements
    }

    /**
     * Parses a question to the user
     */
    private fun parseQuestionWithQuickReplies(action: Action): ChatModel {
        // A missing question becomes an empty string, and the options stay null when absent.
        return AssistantChatModel(
            action.data?.question ?: "",
            options = action.data?.options
        )
    }

    /**
     * REQUESTED ACTION: Media
     *
     * MediaListChatModel
     */
    private fun parseMediaList(action: Action, outputId: String?): ChatModel {
        val mediaChatList: MutableList<Media> = mutableListOf()
        // Each Media object from the response is changed in place, and the list holds those same
        // references. The response's own items therefore carry the output id afterwards.
        action.data?.media?.forEach {
            // to handle click only on interested adapter position we need output id of each media we add
            it.outputId = outputId
            mediaChatList.add(it)
        }

        return MediaListChatModel(
            mediaChatList,
        )
    }

    /**
     * REQUESTED ACTION: contacts
     *
     * ContactListChatModel
     */
    private fun parseContacts(action: Action): ChatModel {
        // Copies the contacts into a new list; missing data or contacts give an empty list.
        val contacts: MutableList<Contact> = mutableListOf()
        action.data?.contacts?.forEach {
            contacts.add(it)
        }

        return ContactListChatModel(
            contacts
        )
    }

    /**
     * Ask for Star Rating OR NPS
     *
     * StarRateChatModel OR NPSRatingChatModel
     */
    private fun parseAskForRating(action: Action): ChatModel {
        // Check, whether NPS is used:
        // Case use NPS:
        val question = action.data?.question
        // Only an explicit true from isNPSRating selects NPS. Null data or false falls through to
        // stars, and the question may be null in either model.
        return if (action.data?.isNPSRating() == true) {
            NPSRatingChatModel(
                question
            )
        } else {
            // Case use Stars:
            StarRateChatModel(
                question,
            )
        }
    }

    /**
     * Ask for Feedback
     *
     * FeedbackChatModel()
     */
    private fun parseAskForFeedback(action: Action): ChatModel {
        // hint and maxChars are both null when the action carries no data.
        return FeedbackChatModel(
            hint = action.data?.hint,
            maxChars = action.data?.maxChars
        )
    }

    /**
     * Live Chat is waiting
     */
    private fun parseWaiting(action: Action): ChatModel? {
        // Null data gives null; otherwise the whole data object goes into the model.
        return action.data?.let {
            WaitingChatModel(
                it,
            )
        }
    }
}
