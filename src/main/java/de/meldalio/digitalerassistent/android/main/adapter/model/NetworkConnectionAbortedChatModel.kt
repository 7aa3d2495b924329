package de.meldalio.digitalerassistent.android.main.adapter.model

/**
 * The [ChatModel] used to notify the user for a network call failure.
 */
@Deprecated("Will be removed within Redesign?!")
internal data class NetworkConnectionAbortedChatModel(val content: String) : ChatModel(ChatViewType.ConnectionAborted)
