/*
 * Data class for a DebugInfo chat row holding the text, a left-alignment flag defaulting to true
 * and a length limit defaulting to Int.MAX_VALUE.
 */
package de.meldalio.digitalerassistent.android.debug

import de.meldalio.digitalerassistent.android.main.adapter.model.ChatModel
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatViewType

data class DebugInfoChatModel(
    val info: String,
    val isLeftAligned: Boolean = true,
    val maxLengthForPresentation: Int = Int.MAX_VALUE
) : ChatModel(ChatViewType.DebugInfo)
