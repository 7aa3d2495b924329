/*
 * Free-text feedback entry; hint and maxChars are optional, and isEnabled starts true.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

class FeedbackChatModel(
    var userFeedback: String? = null,
    val hint: String? = null,
    val maxChars: Int? = null,
    var isEnabled: Boolean = true,
) : ChatModel(chatViewType = ChatViewType.AskForFeedback)
