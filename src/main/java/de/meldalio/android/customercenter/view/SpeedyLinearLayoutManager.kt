/*
 * Replaces smooth scrolling to a position with a LinearSmoothScroller whose speed is 25 divided by
 * the screen's density dpi, in milliseconds per pixel. For example, a 420 dpi screen gives about
 * 0.06 ms per pixel, so the scroll duration scales with physical distance, not pixel count.
 */
package de.meldalio.android.customercenter.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    class SpeedScroller internal constructor(view: RecyclerView?, context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return speedFactor / displayMetrics.densityDpi
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return super.computeScrollVectorForPosition(targetPosition)
        }

    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Each call builds a new scroller aimed at the position and has the layout manager run it.
        val smoothScroller: RecyclerView.SmoothScroller = SpeedScroller(recyclerView, recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    companion object {
        private const val speedFactor = 25f
    }
}
