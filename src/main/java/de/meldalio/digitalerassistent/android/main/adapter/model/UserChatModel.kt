/*
 * Chat entry holding the text of a user input bubble.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

data class UserChatModel(
    val content: String = "",
) : ChatModel(chatViewType = ChatViewType.UserInput)
