/*
 * Shows one row of a debug options list, either as a section header or as a title with an optional
 * HTML sub-line. bind first hides all three text views through resetVisibility, then shows only
 * those the BottomSheetButtonModel calls for.
 */
package de.meldalio.digitalerassistent.android.debug

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.model.BottomSheetButtonModel
import de.meldalio.digitalerassistent.android.utils.FontUtils
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import de.meldalio.digitalerassistent.android.utils.px
import de.meldalio.digitalerassistent.android.utils.setTextOrHide

import kotlinx.android.synthetic.main.view_list_debug_info.view.*

class DebugOptionListItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_list_debug_info)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = 36.px
    }

    fun bind(bottomSheetButton: BottomSheetButtonModel) {
        // Hiding everything first matters when a recycled view is rebound to another model.
        // Without it, a former separator row would keep its section header visible.
        resetVisibility()
        if (bottomSheetButton.isSeparator) {
            tvSection.setTextOrHide(bottomSheetButton.title)
        } else {
            tvTitle.setTextOrHide(bottomSheetButton.title)
            tvSubLine.visibility = View.GONE
            // A null subLine leaves the sub-line hidden. A non-null one is parsed as HTML and
            // shown.
            bottomSheetButton.subLine?.let {
                tvSubLine.text = FontUtils.fromHtml(it)
                tvSubLine.visibility = View.VISIBLE
            }
        }
    }

    private fun resetVisibility() {
        tvSection.visibility = View.GONE
        tvTitle.visibility = View.GONE
        tvSubLine.visibility = View.GONE
    }
}
