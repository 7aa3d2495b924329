/*
 * Lists the kinds of chat item, each with its own distinct integer id; two helpers test for the
 * assistant and user bubble kinds.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

enum class ChatViewType(val viewTypeId: Int) {
    AssistantBubble(1),
    PresentMediaList(2),
    WelcomeHeader(3),
    ContactMediaList(5),
    UserInput(8),
    StarRating(13),
    NPSRating(21),
    AskForFeedback(34),
    ConnectionAborted(55),
    ChatStateChanged(89),
    LiveChatSystemInfo(144),
    WaitingCard(233),
    DebugInfo(377);

    fun isAssistantBubble() = this == AssistantBubble

    fun isUserBubble() = this == UserInput
}
