/*
 * Chat entry holding a media list; selectedPage can change and starts at 0.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media

data class MediaListChatModel(
    val mediaList: List<Media>,
    var selectedPage: Int = 0,
) : ChatModel(chatViewType = ChatViewType.PresentMediaList)
