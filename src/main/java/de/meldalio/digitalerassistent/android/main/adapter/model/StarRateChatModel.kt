/*
 * Star rating entry; ratingValue starts at 0 rather than null, and apiIdentifier is "star".
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

data class StarRateChatModel(
    val title: String? = null,
    var ratingValue: Int = 0,
    var isEnabled: Boolean = true,
) : ChatModel(chatViewType = ChatViewType.StarRating) {
    val apiIdentifier = "star"
}
