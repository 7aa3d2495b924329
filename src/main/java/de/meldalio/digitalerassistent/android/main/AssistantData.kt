/*
 * Process-wide mutable state for the assistant, held in a singleton object: debug, chat-history
 * and live-chat flags, the process id, online agents, the visitor typing state and the input
 * limit. Values persist until reset is called, which restores the session fields to their
 * defaults.
 */
package de.meldalio.digitalerassistent.android.main

object AssistantData {

    var isDebugMode : Boolean = false
    var isRestoreChatHistory : Boolean = false
    var isLiveChat : Boolean = false
    var isLiveChatMockRunning : Boolean = false
    var processId : String? = null

    /**
     * Readable names of the agents which are currently online; the first one is returned by [getAgentName]
     */
    var onlineAgents : List<String> = arrayListOf()

    fun getAgentName() : String {
        // Returns an empty string when no agent is online.
        return if (onlineAgents.isNotEmpty()) onlineAgents[0] else ""
    }

    fun isLiveChatBehaviour(): Boolean {
        // Live-chat handling applies both to a real live chat and while the mock is running.
        return isLiveChat || isLiveChatMockRunning
    }

    var liveChatCorrespondingInput: String? = null

    var isVisitorTyping = false

    var maxUserInput = Constants.MAX_LENGTH_USER_MESSAGE

    var isForeground = false

    /**
     * Clears the session state; maxUserInput and isForeground keep their current values.
     */
    fun reset(){
        isDebugMode = false
        isRestoreChatHistory = false
        isLiveChat = false
        isLiveChatMockRunning = false
        onlineAgents = arrayListOf()
        liveChatCorrespondingInput = null
        isVisitorTyping = false
        processId = null
    }
}
