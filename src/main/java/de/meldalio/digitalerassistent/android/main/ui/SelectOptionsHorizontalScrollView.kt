/*
 * A chat quick-reply row that scrolls horizontally and holds one SelectOptionButton per option,
 * which reports its option to the ChatCallback when clicked. bind fills the container, reset
 * empties it, and setEnabled switches both the buttons and the row's touch handling through the
 * shared isScrollable flag.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Option
import de.meldalio.digitalerassistent.android.main.adapter.callback.ChatCallback
import de.meldalio.digitalerassistent.android.utils.LayoutUtils
import kotlinx.android.synthetic.main.view_quick_reply_scroll_container.view.*

class SelectOptionsHorizontalScrollView : HorizontalScrollView {

    // Both constructors inflate the same container layout and hide both scroll bars, so XML and
    // code creation behave the same.
    constructor(context: Context) : super(context) {
        LayoutUtils.inflateLayout(context, this, R.layout.view_quick_reply_scroll_container)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutUtils.inflateLayout(context, this, R.layout.view_quick_reply_scroll_container)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }


    private var options: List<Option>? = null

    private var isScrollable: Boolean = true

    // Removing the old buttons first keeps a recycled row from stacking a previous message's
    // options next to the new ones.
    fun bind(callback: ChatCallback, options: List<Option>) {
        quickReplyContainer.removeAllViews()
        this.options = options
        options.forEach { option ->
            SelectOptionButton(context = context).apply {
                bind(option)
                setOnClickListener {
                    callback.onQuickReplyClicked(option)
                }
                this@SelectOptionsHorizontalScrollView.quickReplyContainer.addView(this)
            }
        }
        // Returns the scroll position to the start, so a reused row does not stay scrolled where
        // the last binding left it.
        fullScroll(FOCUS_LEFT)
    }

    fun reset() {
        options = null
        quickReplyContainer.removeAllViews()
    }

    // Each button is switched one by one, and isScrollable also turns off scrolling, so a disabled
    // row neither reacts to clicks nor can be dragged.
    override fun setEnabled(enabled: Boolean) {
        if (quickReplyContainer.childCount > 0) {
            for (i in 0 until quickReplyContainer.childCount) {
                quickReplyContainer.getChildAt(i).isEnabled = enabled
            }
        }
        isScrollable = enabled
        super.setEnabled(enabled)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        with(ev) {
            return when (action) {
                // Only ACTION_DOWN is gated: returning false there means the view does not take
                // part in the rest of that gesture, so later MOVE and UP events reach it only for
                // gestures that began while enabled.
                MotionEvent.ACTION_DOWN -> isScrollable && super.onTouchEvent(ev)
                else -> super.onTouchEvent(ev)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When disabled, the row never takes over a drag from its children.
        return isScrollable && super.onInterceptTouchEvent(ev)
    }
}
