/*
 * A live-chat system notice card that inflates its layout once and shows each bound model's
 * content in a single text view.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.model.LiveChatSystemInfoChatModel
import de.meldalio.digitalerassistent.android.utils.FontUtils
import kotlinx.android.synthetic.main.view_item_live_chat_system_info.view.*

class SystemInfoCard  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr){

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_live_chat_system_info, this, true)
    }

    fun bind(chatModel: LiveChatSystemInfoChatModel) {
        // The shown text is what FontUtils.fromHtml returns for content, not the raw string.
        tvSystemInfo.text = FontUtils.fromHtml(chatModel.content);
    }
}
