/*
 * NPS rating entry; ratingValue stays null until it is set, and apiIdentifier is always "nps".
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

data class NPSRatingChatModel(
    val title: String? = null,
    var ratingValue: Int? = null,
    var isEnabled: Boolean = true,
) : ChatModel(chatViewType = ChatViewType.NPSRating) {
    val apiIdentifier = "nps"
}
