/*
 * A full-width header row for the chat list that shows the welcome title and text from a
 * WelcomeHeaderChatModel.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.model.WelcomeHeaderChatModel
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import kotlinx.android.synthetic.main.view_welcome_header_item.view.*

class WelcomeHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_welcome_header_item)
        // Spans the list's width and wraps its content in height.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(model: WelcomeHeaderChatModel) {
        // An empty title or content leaves whatever text the view already holds, either the
        // layout's default or text from an earlier bind.
        if (model.title.isNotEmpty()) tvWelcomeTitle.text = model.title
        if (model.content.isNotEmpty()) tvWelcomeText.text = model.content
    }
}
