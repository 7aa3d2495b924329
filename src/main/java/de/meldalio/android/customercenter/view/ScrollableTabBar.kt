/*
 * Shows a horizontally scrollable row of text tabs inside one LinearLayout, framed by a 2000 px
 * spacer at each end. setTabs rebuilds the row, remembers the frame whose title matches
 * selectedTab and centres it. A click reports the title to selectionListener, recolours the tab
 * and animates it to the centre. On finger lift the touch listener animates any scroll outside
 * minimumScrollX..maximumScrollX back into range. selectedView is the state that highlighting,
 * text colouring and scrolling all read.
 */
package de.meldalio.android.customercenter.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.ui.views.TelekomTextView

class ScrollableTabBar(context: Context, attrs: AttributeSet?, defStyle: Int) : HorizontalScrollView(context, attrs, defStyle), View.OnTouchListener {
    private val selectedColor = ContextCompat.getColor(context, R.color.DTMagenta)
    private val textColor = ContextCompat.getColor(context, R.color.DTBlack)
    private val barBackgroundColor = ContextCompat.getColor(context, R.color.DTWhite)
    private val tabBackgroundColor = Color.parseColor("#00000000")
    /**
     * Pixel width of each end spacer; it is also the minimum scroll, which hides the leading
     * spacer.
     */
    private val spacerWidth = 2000
    var selectedTab: String? = null
    /**
     * Starts as a listener that ignores selections until a caller replaces it.
     */
    var selectionListener: TabSelectionListener
    var content: LinearLayout

    /**
     * Inner frame of the selected tab; its parent is the outer frame carrying the gap. Null when
     * no title matched.
     */
    private var selectedView: View? = null
    private fun highlightTab(target: View?) {
        // Runs while selectedView still points at the old tab, so the old label goes back to the
        // normal text colour.
        setTabTextColor(textColor)
        if (selectedView != null) {
            selectedView!!.setBackgroundColor(Color.parseColor("#00000000"))
        }
        selectedView = target
        if (selectedView != null) {
            selectedView!!.setBackgroundColor(selectedColor)
        }
        // selectedView now refers to the new tab, so only its label turns magenta.
        setTabTextColor(selectedColor)
    }

    private fun setTabTextColor(color: Int) {
        // Returns quietly when nothing is selected; the first child is expected to be the label
        // from createTabLabel.
        val telekomFrameLayout = selectedView as FrameLayout? ?: return
        val textView = telekomFrameLayout.getChildAt(0) as TelekomTextView?
        textView!!.setTextColor(color)
    }

    private fun buToPx(bu: Float): Int {
        // One bu is 10.5 dp here; 1.5 bu is 15.75 dp, which becomes 32 px at density 2.
        return dpToPx(bu * 10.5f)
    }

    private fun dpToPx(dp: Float): Int {
        val r = resources
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (dp * r.displayMetrics.density + 0.5f).toInt()
    }


    /**
     * Creates a spacer for the beginning and the end of the tab bar.
     *
     * @return a spacer view
     */
    private fun createSpacer(): View {
        val tabSpacerView = View(context)
        tabSpacerView.layoutParams = LinearLayout.LayoutParams(spacerWidth, 10)
        return tabSpacerView
    }

    /**
     * Creates a tab container with a gap on the left.
     * @param title Title of the tab
     * @return The tab view
     */
    private fun createTabWithDivider(title: String): View {
        val container = FrameLayout(context)
        container.setBackgroundColor(tabBackgroundColor)
        // The outer frame's left padding forms the gap between neighbouring tabs.
        container.setPadding(buToPx(1.5f), 0, 0, 0)
        container.addView(createTabContainer(title))
        return container
    }

    /**
     * When the tabs (content width less both spacers) are wider than the bar, the limit puts the
     * last tab at the right edge; otherwise it equals the minimum. E.g. 1500 px of tabs in a 1000
     * px bar gives 4000 + 1500 − 2000 − 1000 = 2500.
     */
    private val maximumScrollX: Int
        /**
         * Gets the maximum scrollable length of the tabbar
         * @return A value to scroll in pixels
         */
        get() = if (content.width - spacerWidth * 2 > width) content.width - spacerWidth - width else spacerWidth
    private val minimumScrollX: Int
        /**
         * Gets the minimum scrollable length of the tabbar
         * @return A value to scroll in pixels
         */
        get() = spacerWidth

    /*
     * Creates a clickable tab containing the label for the given title.
     * @param title Title that should be displayed
     * @return A tab containing only a label
     */
    private fun createTabContainer(title: String): View {
        val tabContainer = FrameLayout(context)
        // Recorded while building; if several tabs share the title, the last one built wins.
        if (selectedTab == title) {
            selectedView = tabContainer
        }
        tabContainer.setBackgroundColor(tabBackgroundColor)
        tabContainer.setPadding(0, 0, 0, buToPx(0.25f))
        val `val` = title
        tabContainer.addView(createTabLabel(title))
        // The tag holds the title, so the view can be matched back to its tab.
        tabContainer.tag = `val`
        tabContainer.setOnClickListener { v: View -> selectTab(v, `val`) }
        return tabContainer
    }

    private fun createTabLabel(title: String): View {
        val tabView = TelekomTextView(context)
        tabView.text = title
        tabView.setBackgroundColor(barBackgroundColor)
        tabView.setTextColor(textColor)
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.bu1_75_sp))
        return tabView
    }

    private fun selectTab(target: View, title: String) {
        // The listener is told before the highlight and scroll move.
        selectionListener.onTabSelected(title)
        highlightTab(target)
        animateScrollToTab(300)
    }

    private fun animateScrollToTab(duration: Long) {
        // Requires selectedView to be set, which both callers ensure before calling.
        val targetView = selectedView!!.parent as View
        // Centres the outer frame in the bar, then clamps; a frame at x 2300 and 200 wide in a
        // 1000 px bar gives 1900, raised to the 2000 minimum.
        var newScroll = (targetView.x + targetView.width / 2 - this@ScrollableTabBar.width / 2).toInt()
        if (newScroll < minimumScrollX) {
            newScroll = minimumScrollX
        } else if (newScroll > maximumScrollX) {
            newScroll = maximumScrollX
        }
        val animator = ValueAnimator.ofInt(scrollX, newScroll)
        animator.addUpdateListener { valueAnimator -> this@ScrollableTabBar.scrollTo(valueAnimator.animatedValue as Int, 0) }
        animator.duration = duration
        animator.start()
    }

    private fun settleScroll() {
        var scrollTarget = 0
        if (scrollX < minimumScrollX) {
            scrollTarget = minimumScrollX
        } else if (scrollX > maximumScrollX) {
            scrollTarget = maximumScrollX
        }
        // The minimum is 2000, so 0 can only mean the scroll is already in range and nothing is
        // animated.
        if (scrollTarget != 0) {
            val animator = ValueAnimator.ofInt(scrollX, scrollTarget)
            animator.addUpdateListener { valueAnimator -> this@ScrollableTabBar.scrollTo(valueAnimator.animatedValue as Int, 0) }
            animator.duration = 500
            animator.start()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setTabs(titles: List<String>, selectedTab: String) {
        this.selectedTab = selectedTab
        selectedView = null
        content.removeAllViews()
        content.addView(createSpacer())
        for (title in titles) {
            content.addView(createTabWithDivider(title))
        }
        content.addView(createSpacer())
        if (titles.isNotEmpty()) {
            // The child before the trailing spacer is the last tab frame; it also gets right
            // padding matching its left gap.
            content.getChildAt(content.childCount - 2).setPadding(buToPx(1.5f), 0, buToPx(1.5f), 0)
        }
        if (selectedView != null) {
            // Jumps to the start of the tabs, then highlights and centres the selected one almost
            // instantly.
            scrollTo(spacerWidth, 0)
            highlightTab(selectedView)
            animateScrollToTab(10)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            settleScroll()
            // Returning true keeps this ACTION_UP from the scroll view's own touch handling; other
            // events pass through.
            return true
        }
        return false
    }

    private class NoOpSelectionListener : TabSelectionListener {
        override fun onTabSelected(title: String) {}
    }

    init {
        selectionListener = NoOpSelectionListener()
        content = LinearLayout(context)
        content.setBackgroundColor(barBackgroundColor)
        content.setPadding(0, buToPx(0.25f), 0, buToPx(1f))
        content.orientation = LinearLayout.HORIZONTAL
        // content is the scroll view's single child and holds spacers and tabs.
        this.addView(content)
        setOnTouchListener(this)
        this.setBackgroundColor(barBackgroundColor)
        // The edge effect is off; the spacers give room to scroll past the tabs instead.
        this.overScrollMode = OVER_SCROLL_NEVER
    }
}
