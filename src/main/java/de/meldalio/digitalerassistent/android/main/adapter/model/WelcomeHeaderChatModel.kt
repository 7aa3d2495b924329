/*
 * Chat list entry holding a welcome header's title and content.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

data class WelcomeHeaderChatModel(val title: String, val content: String) : ChatModel(ChatViewType.WelcomeHeader)
