/*
 * A full-width chat bubble for the user's own message. Its background and top margin are set on
 * each bindText call, so one recycled view can appear as a lone bubble or as part of a run of
 * bubbles.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import kotlinx.android.synthetic.main.view_item_bubble_user.view.*

class UserBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Each position selects its own bubble background drawable. bindText applies it.
    enum class Position(val backgroundResourceId: Int) {
        STAND_ALONE(R.drawable.user_bubble),
        TOP(R.drawable.user_bubble_top),
        MIDDLE(R.drawable.user_bubble_middle),
        BOTTOM(R.drawable.user_bubble_bottom)
    }

    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_item_bubble_user)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .also {
                // This top margin is only the default until bindText replaces it.
                it.setMargins(0, context.resources.getDimensionPixelOffset(R.dimen.dias_list_default_item_padding), 0, 0 )
            }
        // The message text is capped at a width from LayoutUtils.calculateMaxWidthForBubble, so
        // long messages wrap instead of filling the row.
        tvUserInput.maxWidth = LayoutUtils.calculateMaxWidthForBubble(context)
    }

    fun bindText(message: String, position: Position, marginTop: Int) {
        tvUserInput.background = ContextCompat.getDrawable(context, position.backgroundResourceId)
        tvUserInput.text = message
        (layoutParams as RecyclerView.LayoutParams).also {
            it.setMargins(it.leftMargin, marginTop, it.rightMargin, it.bottomMargin)
            layoutParams = it
        }
    }
}
