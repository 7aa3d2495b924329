/*
 * Chat entry that announces a state change, with text, an icon resource that defaults to the
 * service chat drawable, and optional Data.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Data

data class ChatStageChangedModel(
    val content: String,
    val correspondingInput: String? = null,
    val imageResource: Int = R.drawable.icn_service_chat,
    val data: Data? = null,
) : ChatModel(chatViewType = ChatViewType.ChatStateChanged) {
    /**
     * True whenever correspondingInput is set, even to an empty string.
     */
    fun isStickyElement(): Boolean {
        return correspondingInput != null
    }
}
