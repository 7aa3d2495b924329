/*
 * Shows one debug-info entry in the chat list as a clickable item. The constructor inflates the
 * layout and sets RecyclerView layout params. bind sends clicks to the ChatCallback and fills
 * exactly one of the two text views.
 */
package de.meldalio.digitalerassistent.android.debug

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.utils.FontUtils
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import de.meldalio.digitalerassistent.android.utils.px

import kotlinx.android.synthetic.main.view_item_debug_info.view.*

class DebugInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutUtils.inflateLayout(context, this, R.layout.view_item_debug_info)

        // RecyclerView.LayoutParams give the item full width, wrap-content height and its own
        // margins inside a RecyclerView, with a wider 50.px left inset.
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(50.px, 12.px, 12.px, 2.px)
        this.layoutParams = layoutParams
    }

    fun bind(chatCallback: ChatCallback, model: DebugInfoChatModel) {
        setOnClickListener {
            chatCallback.onChatItemClicked(model)
        }

        if (model.isLeftAligned) {
            // info is cut to maxLengthForPresentation characters before it is parsed as HTML. The
            // other view is hidden, so a recycled item never shows both.
            tvDebugInfo.text = FontUtils.fromHtml(model.info.take(model.maxLengthForPresentation))
            tvDebugInfo.visibility = View.VISIBLE
            tvDebugInfoRight.visibility = View.GONE
        } else {
            tvDebugInfoRight.text = FontUtils.fromHtml(model.info.take(model.maxLengthForPresentation))
            tvDebugInfoRight.visibility = View.VISIBLE
            tvDebugInfo.visibility = View.GONE
        }
    }
}
