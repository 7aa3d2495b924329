package de.meldalio.digitalerassistent.android.main.manager

import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel

/**
 * [AssistantChatCallback] to send UI updates and information to the UI classes.
 */
interface AssistantChatCallback {

    /**
     * Show possible choices of one-touch user input controls.
     */
    fun showQuickReplies(options: List<Option>)

    /**
     * Hide all one-touch controls which are currently shown to the user.
     */
    fun hideQuickReplies()

    /**
     * Switch the ongoing chat to or from live chat behaviour.
     */
    fun onLiveChatStateChange(isLiveChat: Boolean)

    /**
     * All currently online agents in the Live Chat.
     */
    fun onAgentOnlineStatusChange(onlineAgents: List<String>)

    /**
     * Add an entry to the chat list.
     */
    fun addChatContent(chatModel: ChatModel)

    /**
     * Restore the chat history from the given list of chat elements.
     */
    fun restoreHistory(chatHistory: List<ChatModel>, config: AssistantConfiguration?)

    /**
     * Callback that the assistant conversation has started.
     */
    fun onAssistantConversationStart()

    /**
     * Callback that the assistant conversation has ended.
     */
    fun onAssistantConversationEnd()
}
