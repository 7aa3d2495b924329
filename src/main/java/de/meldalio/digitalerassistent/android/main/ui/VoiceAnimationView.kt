/*
 * Draws a row of dots that bounce vertically to visualize a VoiceState. When the size changes, the
 * dots are rebuilt to fill the width and the current state is reassigned. Through the setter, that
 * builds a state-specific AnimatorSet and hands it to playSet. playSet replaces any running set
 * and adds an end listener that restarts it, so the animation loops. Talking instead builds a
 * fresh set each round. Null, Idle and Error hide the view and end the set.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.voicification.VoiceState
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.px
import de.meldalio.digitalerassistent.android.utils.random

@Deprecated(message = "Voice Animation from first prototyp. Not in use anymore")
class VoiceAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val animationDuration: Long = 200
    private val animationDurationShort: Long = 100
    private val pointSize: Int = 6.px
    private val padding: Int = 15.px

    /**
     * Both Y positions are only initial values; addPointsForAnimation recomputes them from the
     * measured height.
     */
    private var originalY: Float = 30.px.toFloat()
    private var animationTopY: Float = 10.px.toFloat()
    private var animatorSet: AnimatorSet? = null

    var state: VoiceState? = null
        set(value) {
            // The animation starts before field is assigned below, so the start functions cannot
            // read the new state. The end listener, which runs later, does see it.
            when (value) {
                null, VoiceState.Idle, VoiceState.Error -> {
                    stopAnimation()
                }
                VoiceState.Processing, VoiceState.WaitingForTextAnimation -> {
                    startLoadingAnimation()
                }
                VoiceState.Listening -> {
                    startListeningAnimation()
                }
                VoiceState.Talking -> {
                    startTalkingAnimation()
                }
                else -> {
                }
            }
            field = value
        }

    private fun addPointsForAnimation(width: Int, height: Int) {
        post {
            // Clear all items first
            removeAllViews()
            // Centers the dots vertically, e.g. height 90 and pointSize 18 give (90 - 18) / 2 =
            // 36.
            originalY = (height - pointSize) / 2f
            animationTopY = originalY - 10.px

            // Only the width of the layout determines the number of points, all in one line
            val pointCount = width / (pointSize + padding)

            L.d("Adding $pointCount dots for voice animation. Container size: ${width}x${height}")
            for (x in 0 until pointCount) {
                val point = View(context)
                point.y = originalY
                point.background = ContextCompat.getDrawable(context, R.color.dias_magenta)
                val layoutParam = LayoutParams(pointSize, pointSize)
                layoutParam.marginStart = padding
                point.layoutParams = layoutParam
                addView(point)
            }
            // Reassigning state reruns the setter so the animation is rebuilt for the new set of
            // children.
            state = state
        }
    }

    private fun playSet(newSet: AnimatorSet?) {
        visibility = VISIBLE
        // Listeners are removed before end() so the old set's end callback cannot restart it.
        this.animatorSet?.removeAllListeners()
        this.animatorSet?.end()
        this.animatorSet = null

        this.animatorSet = newSet
        this.animatorSet?.start()

        // The listener is added after start(); it fires when the whole set finishes, which makes
        // the set play repeatedly.
        this.animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                // No impl needed
            }

            override fun onAnimationEnd(animation: Animator?) {
                // While Talking, each finished round builds a new set with new start offsets
                // instead of replaying the same one. Every other state simply restarts the current
                // set.
                if (state == VoiceState.Talking) {
                    this@VoiceAnimationView.animatorSet?.let {
                        startTalkingAnimation()
                    }
                } else {
                    this@VoiceAnimationView.animatorSet?.start()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
                // No impl needed
            }

            override fun onAnimationStart(animation: Animator?) {
                // No impl needed
            }
        })
    }

    private fun startListeningAnimation() {
        L.d("Start recording animation")
        val set = AnimatorSet()
        for (i in 0 until childCount) {
            // Staggers the rise by 100 ms per dot, e.g. dot 5 starts rising after 500 ms, giving a
            // left-to-right wave.
            val delay = i * animationDurationShort

            val pointUpAnimation = ObjectAnimator.ofFloat(getChildAt(i), "Y", animationTopY)
            pointUpAnimation.repeatCount = 0
            pointUpAnimation.duration = animationDurationShort
            pointUpAnimation.startDelay = delay

            val pointDownAnimation = ObjectAnimator.ofFloat(getChildAt(i), "Y", originalY)
            pointDownAnimation.repeatCount = 0
            pointDownAnimation.duration = animationDurationShort

            // Each dot rises and then falls, and the fall starts only after the rise has ended.
            set.play(pointUpAnimation).before(pointDownAnimation)
        }

        playSet(set)
    }

    private fun startLoadingAnimation() {
        L.d("startLoadingAnimation")

        val set = AnimatorSet()
        for (i in 0 until childCount) {
            // Even-indexed dots rise at once and odd-indexed ones after 200 ms, so neighbouring
            // dots alternate.
            val delay = if (i % 2 == 0) 0L else animationDuration

            val pointUpAnimation = ObjectAnimator.ofFloat(getChildAt(i), "Y", animationTopY)
            pointUpAnimation.repeatCount = 0
            pointUpAnimation.duration = animationDuration
            pointUpAnimation.startDelay = delay

            val pointDownAnimation = ObjectAnimator.ofFloat(getChildAt(i), "Y", originalY)
            pointDownAnimation.repeatCount = 0
            pointDownAnimation.duration = animationDuration

            set.play(pointUpAnimation).before(pointDownAnimation)
        }

        playSet(set)
    }

    private fun startTalkingAnimation() {
        val set = AnimatorSet()
        for (i in 0 until childCount) {
            // The start offset is a value taken from the child index range via the imported random
            // helper, times 10 ms, so dots start out of step.
            val delay = (0 until childCount).random() * 10L

            val pointUpAnimation = ObjectAnimator.ofFloat(getChildAt(i), "Y", animationTopY)
            pointUpAnimation.repeatCount = 0
            pointUpAnimation.duration = animationDurationShort
            pointUpAnimation.startDelay = delay

            val pointDownAnimation = ObjectAnimator.ofFloat(getChildAt(i), "Y", originalY)
            pointDownAnimation.repeatCount = 0
            // The fall takes half of animationDuration, so the dots drop faster here than in the
            // other animations.
            pointDownAnimation.duration = animationDuration / 2

            set.play(pointUpAnimation).before(pointDownAnimation)
        }

        playSet(set)
    }

    private fun stopAnimation() {
        L.d("Stop voice animation")

        // Hiding happens here, while playSet makes the view visible again whenever a new set
        // starts.
        visibility = GONE
        animatorSet?.removeAllListeners()
        animatorSet?.end()
        animatorSet = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        addPointsForAnimation(w, h)
    }
}
