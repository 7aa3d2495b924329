/*
 * Holds one assistant bubble in the chat list, always of the AssistantBubble view type; every
 * field is mutable and nullable.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option

data class AssistantChatModel(
    var content: String? = null,
    var mediaList: List<Media>? = null,
    var options: List<Option>? = null,
    var isLoading: Boolean? = false,
    var isAgentTyping: Boolean? = null,
    var by: String? = null,
    var source: String? = null,
    var measuredHeight: Int? = null,
) : ChatModel(ChatViewType.AssistantBubble) {
    /**
     * Only the exact string "agent" counts; a null source gives false.
     */
    fun isAgentSource(): Boolean = source == "agent"
}
