/*
 * Chat entry carrying one system info text for live chat.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

data class LiveChatSystemInfoChatModel(
    val content: String,
) : ChatModel(chatViewType = ChatViewType.LiveChatSystemInfo)
