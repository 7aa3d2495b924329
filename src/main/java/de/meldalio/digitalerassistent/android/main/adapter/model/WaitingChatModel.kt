/*
 * Waiting card entry that wraps required Data, with isEnabled starting true.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

import de.meldalio.digitalerassistent.android.api.assi.model.v3.Data

data class WaitingChatModel(
    val data: Data,
    var isEnabled: Boolean = true,
) : ChatModel(chatViewType = ChatViewType.WaitingCard)
