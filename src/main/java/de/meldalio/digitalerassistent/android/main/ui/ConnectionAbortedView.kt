/*
 * Displays a chat-list row with an error message. The error layout is inflated once, the view gets
 * full-width, content-height RecyclerView item params, and bind copies the model's content into
 * the error label.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.model.ChatErrorChatModel
import de.meldalio.digitalerassistent.android.utils.LayoutUtils

internal class ConnectionAbortedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_item_chat_error)
        val params = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams = params
    }

    /**
     * Only the label text changes per bind, and the layout stays as set in init.
     */
    fun bind(item: ChatErrorChatModel) {
        findViewById<TextView>(R.id.tvErrorLabel).text = item.content
    }
}
