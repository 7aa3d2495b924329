/*
 * Applies a height animation to a quick reply view on each frame. Each animated Int becomes the
 * view's height and is added to the chat list's bottom margin, and both views are asked to lay out
 * again. If the chat was snapped to the bottom at the start and the quick reply view has a
 * positive height, the list scrolls by the change in height so the latest items stay in view.
 */
package de.meldalio.digitalerassistent.android.main

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.meldalio.digitalerassistent.android.R

internal class QuickReplyAnimatorUpdateListener(
    private val view: View,
    private val recyclerLayoutParams: ViewGroup.MarginLayoutParams?,
    private val isSnappedToBottomOnStart: Boolean,
    private val fragment: MainFragment,
    private val heightOfQuickReplyView: Int,
    private val paddingBottomRecyclerView: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val interpolatedValueHeight = animation.animatedValue as Int
        // The change must be computed before the height is overwritten; for example, going from
        // height 40 to an animated value of 60 gives deltaY 20, and the list scrolls by 20.
        val deltaY = interpolatedValueHeight - view.layoutParams.height
        recyclerLayoutParams?.bottomMargin = paddingBottomRecyclerView + interpolatedValueHeight
        view.layoutParams.height = interpolatedValueHeight
        view.requestLayout()
        // fragment.view!! throws if the fragment has no view when a frame arrives.
        val rvChatList = fragment.view!!.findViewById<RecyclerView>(R.id.rvChatList)
        rvChatList?.requestLayout()
        if (heightOfQuickReplyView > 0 && isSnappedToBottomOnStart) {
            val rvChatList = fragment.view!!.findViewById<RecyclerView>(R.id.rvChatList)
            rvChatList?.scrollBy(0, deltaY)
        }
    }
}
