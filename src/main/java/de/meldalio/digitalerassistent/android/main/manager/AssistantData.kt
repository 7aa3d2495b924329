package de.meldalio.digitalerassistent.android.main.manager

import de.meldalio.digitalerassistent.android.main.Constants

/**
 * Holds internal data needed for specific Digital Assistant behaviour along the conversation and lifetime
 * with the service.
 */
object AssistantData {

    /**
     * Whether the debug mode is active.
     */
    var isDebugMode: Boolean = false

    /**
     * The processId, used to identify the current session
     */
    var processId: String? = null

    /**
     * Whether the current conversation is a live chat.
     */
    var isLiveChat: Boolean = false

    /**
     * Whether the visitor is currently typing.
     */
    var isVisitorTyping: Boolean = false

    /**
     * The currently available agents on the LiveChat service.
     */
    var onlineAgents: MutableList<String> = mutableListOf()

    /**
     * Whether the toolbar is shown.
     */
    var isToolbarShown: Boolean = false

    /**
     * Maximum length of the user input.
     */
    var maxUserInput: Int = Constants.MAX_LENGTH_USER_MESSAGE

    /**
     * Returns the display name
     * of current online agent during
     * a LiveChat session.
     */
    val agentName: String
        get() = if (onlineAgents.isNotEmpty())
            /**
             * The first listed agent counts as the current one. An empty list gives an empty name.
             */
            onlineAgents[0]
        else
            ""

    /**
     * The input corresponding to a given live chat conversation
     */
    var liveChatCorrespondingInput: String? = null

    /**
     * Whether the chat history should be restored.
     */
    var isRestoreChatHistory: Boolean = false

    /**
     * Whether the assistant is in the foreground.
     */
    var isForeground: Boolean = false

    /**
     * Does this behave like a mocked Live Chat session?
     */
    var isLiveChatMockRunning: Boolean = false

    /**
     * Is the current conversation behaviour like a live chat?
     */
    fun isLiveChatBehaviour() = isLiveChat || isLiveChatMockRunning

    /**
     * Clears session state. isToolbarShown, maxUserInput and isForeground keep their values.
     */
    fun reset() {
        isDebugMode = false
        isRestoreChatHistory = false
        isLiveChat = false
        isLiveChatMockRunning = false
        // A new list is assigned, so a list read out earlier keeps its contents.
        onlineAgents = mutableListOf()
        liveChatCorrespondingInput = null
        isVisitorTyping = false
        processId = null
    }
}
