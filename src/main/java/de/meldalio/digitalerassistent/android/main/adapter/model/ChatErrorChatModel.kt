package de.meldalio.digitalerassistent.android.main.adapter.model

/**
 * An error entry whose content is shown with the ConnectionAborted view type.
 */
data class ChatErrorChatModel(
    val content : String
) : ChatModel(ChatViewType.ConnectionAborted)
