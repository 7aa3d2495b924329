package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

import de.meldalio.digitalerassistent.android.api.assi.model.request.Command
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatStates

/**
 * The [Data] is a model which covers the data returned by the ASSi.
 * With the [paragraphs] which contain the response message.
 *
 * @property paragraphs         Response message from ASSi.
 * @property question           Can be a question for the user or an information for the user.
 * @property headlineText       The headline of the button group.
 * @property options            The selection options for the user. Can get interpreted as buttons.
 * @property range              The range of de/selectable options the user can select.
 * @property type               The type-property defines the layout of the information retrieved.
 *                              It helps the application determine the view shown to the user.
 * @property hint               Hint for the user retrieved from ASSi.
 * @property status             Indicates the process status of ASSi.
 * @property state              This value defines if a chat with an agent has started or ended.
 *                              The state is for example used, after a callback request by the user
 *                              has been placed and been agreed by ASSi.
 * @property agentName          Contains the name of the connected agent to a user who requested
 *                              the callback.
 * @property typing             Defines if the agent is currently typing.
 * @property timeout            Timeout count in seconds for the user to interact with the loading
 *                              element of the chat.
 * @property args               Holds all the arguments of interest for multiple needs. This includes
 *                              for example the processId used for callback request or other availability
 *                              checks by ASSI.
 */
data class Data(
    @JsonProperty("paragraphs")
    val paragraphs: List<Paragraph>? = null,

    @JsonProperty("question")
    val question: String? = null,

    @JsonProperty("headlineText")
    val headlineText: String? = null,

    @JsonProperty("media")
    val media: List<Media>? = null,

    @JsonProperty("contacts")
    val contacts: List<Contact>? = null,

    @JsonProperty("options")
    val options: List<Option>? = null,

    @JsonProperty("range")
    val range: List<String>? = null,

    @JsonProperty("type")
    val type: String? = null,

    @JsonProperty("hint")
    val hint: String? = null,

    @JsonProperty("maxChars")
    val maxChars: Int? = null,

    @JsonProperty("sessionTimeout")
    val sessionTimeout: Long? = null,

    @JsonProperty("status")
    val status: String? = null,

    @JsonProperty("resolution")
    val resolution: String? = null,

    @JsonProperty("state")
    val state: String? = null,

    @JsonProperty("agentName")
    val agentName: String? = null,

    @JsonProperty("typing")
    val typing: Boolean = false,

    @JsonProperty("processId")
    val processId: String? = null,

    @JsonProperty("command")
    val command: String? = null,

    @JsonProperty("timeout")
    val timeout: Int? = null,

    @JsonProperty("by")
    val by: String? = null,

    @JsonProperty("value")
    val value: String? = null,

    @JsonProperty("url")
    val url: String? = null,

    @JsonProperty("source")
    val source: String? = null,

    @JsonProperty("args")
    val args: Map<String, String>? = null,

    @JsonProperty("params")
    val params: Map<String, String>? = null
) {
    /**
     * Returns `true`, if the type indicates an NPS rating.
     */
    fun isNPSRating() = type == "nps"

    /**
     * Returns `true`, if the conversation state has started.
     */
    fun hasStarted() = state == ChatStates.Started.id

    /**
     * Returns `true`, if the conversation state is waiting for an agent to join.
     */
    fun isWaiting() = state == ChatStates.Waiting.id

    /**
     * Returns `true`, if the conversation has been ended.
     */
    fun hasEnded() = state == ChatStates.Ended.id

    /**
     * Returns `true`, if an agent has joined the conversation.
     */
    fun hasParticipantJoined() = state == ChatStates.AgentJoined.id

    /**
     * Returns `true`, if an agent has left the conversation.
     */
    fun hasParticipantLeft() = state == ChatStates.AgentLeft.id

    /**
     * Returns `true`, if the returned command indicates an RequestChatEvents command.
     */
    fun isRequestChatEventsCommand() = command == Command.RequestChatEvents.id

    /**
     * Returns `true`, if the returned command indicates a Callback command.
     */
    fun isCallbackCommand() = command == Command.Callback.id

    /**
     * Returns `true`, if the returned command indicates a ChatTransferEnded command.
     */
    fun isChatTransferEndedCommand() = command == Command.ChatTransferEnded.id

    /**
     * Returns the value for the key processId inside of [args]
     *
     * @return The processId or `null`
     */
    fun extractProcessId(): String? = args?.get("processId")

    /**
     * Returns adjusted response message from ASSi. It combines the separated paragraphs from the response message.
     *
     * @return The combined paragraphs in one response message or an empty string.
     */
    fun getFormattedParagraphs(): String {

        // Stays empty when paragraphs is null, empty or holds only empty contents, so callers
        // always get a string and never null.
        var adaptedParagraphs = ""

        // Paragraphs keep their response order; none is reordered or merged with its neighbour.
        this.paragraphs?.forEach { paragraph ->

            if (paragraph.content.isNotEmpty()) {
                // Each kept paragraph is followed by a blank line so that paragraphs show as
                // separate blocks. Empty contents are skipped and add no extra gap, but
                // whitespace-only content is not empty and is kept.
                adaptedParagraphs += "${paragraph.content}\n\n"
            }

        }

        // Trimming removes the separator after the last paragraph, and also any leading whitespace
        // of the first content and any trailing whitespace of the last. For example, contents
        // "Hi", "" and "Bye" build "Hi\n\nBye\n\n", and "Hi\n\nBye" is returned. A single
        // paragraph of only spaces gives an empty string.
        return adaptedParagraphs.trim()
    }
}
