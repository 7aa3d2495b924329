/*
 * Swaps RecyclerView's default smooth scroll for a slower, fixed-speed scroller. That scroller
 * always moves downward and lets the target's bottom edge settle at the list's bottom. Index
 * errors raised during child layout are logged and swallowed instead of crashing.
 */
package de.meldalio.digitalerassistent.android.main.adapter

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import de.meldalio.digitalerassistent.android.utils.L

class SmoothLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    private val millisecondPerInch = 50f
    private var mContext: Context? = context

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        super.smoothScrollToPosition(recyclerView, state, position)
        // startSmoothScroll below replaces the scroll the super call just began. A null
        // constructor context fails here with an exception.
        val mSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(mContext!!) {

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // The downward vector is returned for every target, so an earlier target position
                // still scrolls toward the end.
                return PointF(0F, 1F)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // At 480 dpi this gives 50 / 480, about 0.104 ms per pixel, so 1000 pixels take
                // roughly 104 ms.
                return millisecondPerInch / displayMetrics.densityDpi
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_END
            }
        }
        mSmoothScroller.targetPosition = position
        startSmoothScroll(mSmoothScroller)
    }

    /**
     * Any IndexOutOfBoundsException from this layout pass is logged and dropped, so the pass may
     * end partly done.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            L.e("Catch IndexOutOfBoundsException for RecyclerView: ${e.message}")
        }
    }
}
