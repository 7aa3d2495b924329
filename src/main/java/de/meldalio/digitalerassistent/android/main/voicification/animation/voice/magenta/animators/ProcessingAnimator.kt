/*
 * Runs the processing motion for a list of ellipses, with three sets per ellipse held in lists by
 * index: a transition, a breathe loop and a rotation. start() only raises isPlaying. animate()
 * then starts each ellipse's transition from its current scale. The end of each transition sets up
 * and starts breathing and rotation for that index alone, so the ellipses enter steady motion
 * independently. stop() lowers isPlaying and strips the listeners from every set before cancelling
 * it.
 */
package de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.interpolators.EasingInterpolators
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.views.EllipseView

import kotlin.math.roundToLong

class ProcessingAnimator(
    private val ellipses: List<EllipseView>
) : EllipseParamsAnimator {
    private var isPlaying: Boolean = false

    /**
     * This breathe range is smaller than the idle one. The transition aims X at 0.65 and Y at
     * 0.85, which is where the breathe sequence begins.
     */
    private var minScale: Float = 0.65f
    private var maxScale: Float = 0.85f

    private var defaultScale: Float = 1f

    private val transitionAnimators: MutableList<AnimatorSet>
    private val breatheAnimators: MutableList<AnimatorSet>
    private val rotateAnimators: MutableList<AnimatorSet>

    companion object {
        private const val BASE_ROTATION_DURATION: Long = 5000
        private const val BASE_BREATHE_DURATION: Long = 5000
        private const val TRANSITION_DURATION_DURATION: Long = 250
        private const val SPEED_FACTOR: Float = 2f
    }

    init {
        transitionAnimators = mutableListOf()
        breatheAnimators = mutableListOf()
        rotateAnimators = mutableListOf()

        for (i in ellipses.indices) {
            val rotation = AnimatorSet().apply {
                this.interpolator = EasingInterpolators.getInstance().easeInInterpolator
            }
            rotateAnimators.add(rotation)

            val breathe =
                AnimatorSet().apply { interpolator = LinearInterpolator(); duration = 2500 }
            breatheAnimators.add(breathe)

            val transition = AnimatorSet().apply {
                interpolator = DecelerateInterpolator()
                duration = TRANSITION_DURATION_DURATION
            }
            transitionAnimators.add(transition)
        }
    }

    /**
     * Works on the set already stored at this index instead of creating a new one.
     */
    private fun setupBreatheAnimation(view: EllipseView, index: Int) {
        breatheAnimators[index].addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Restarting the finished set from its own end callback makes the sequence loop;
                // only removing this listener, as stop() does, ends it.
                view.postInvalidateOnAnimation()
                animation.start()
            }
        })
        val breathe1 = ObjectAnimator.ofFloat(view, "ScaleX", minScale, maxScale)
        val breathe2 = ObjectAnimator.ofFloat(view, "ScaleY", minScale, maxScale)

        val breatheReverse1 = ObjectAnimator.ofFloat(view, "ScaleX", maxScale, minScale)
        val breatheReverse2 = ObjectAnimator.ofFloat(view, "ScaleY", maxScale, minScale)

        // With the set's 2500 ms per child, X rises from 0.65 to 0.85 while Y falls, then X falls
        // while Y rises, giving a 5000 ms cycle.
        breatheAnimators[index].playTogether(breathe1, breatheReverse2)
        breatheAnimators[index].play(breatheReverse1).after(breathe1)
        breatheAnimators[index].play(breathe2).after(breatheReverse2)
    }

    private fun setupRotationAnimators(view: EllipseView, index: Int) {
        val startRotation = view.rotation
        // The rotation always turns in the same direction, starting from the current angle.
        val rotate =
            ObjectAnimator.ofFloat(view, "rotation", startRotation, startRotation + 360f)
                .apply {
                    repeatCount = ValueAnimator.INFINITE
                    // Example: index 0 gives 5000 / 2 = 2500 ms per turn, and index 1 gives 6000 /
                    // 2 = 3000 ms.
                    duration =
                        ((BASE_ROTATION_DURATION + (index * 1000)) / SPEED_FACTOR).roundToLong()
                }

        rotateAnimators[index].play(rotate)
    }

    /**
     * Takes each axis from its current value to the breathe starting point in 250 ms,
     * decelerating.
     */
    private fun setupTransitionAnimation(view: EllipseView, index: Int) {
        val transition1 =
            ObjectAnimator.ofFloat(view, "ScaleX", view.scaleX, minScale)
        val transition2 =
            ObjectAnimator.ofFloat(view, "ScaleY", view.scaleY, maxScale)

        transitionAnimators[index].addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // The end of each ellipse's transition rebuilds and starts breathing and
            // rotation for that ellipse's own index only.
            override fun onAnimationEnd(animation: Animator?) {
                setupBreatheAnimation(view, index)
                setupRotationAnimators(view, index)

                startBreatheAnimation(index)
                startRotationAnimation(index)

            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })

        transitionAnimators[index].playTogether(transition1, transition2)
    }

    private fun startBreatheAnimation(index: Int) {
        breatheAnimators[index].start()
    }

    private fun startTransitionAnimation(index: Int) {
        transitionAnimators[index].start()
    }

    private fun update(ellipses: List<EllipseView>) {
        // The transitions of all ellipses start in the same pass; the later steps follow per index
        // from each end callback.
        ellipses.forEachIndexed { i, ellipseView ->

            setupTransitionAnimation(ellipseView, i)
            startTransitionAnimation(i)
        }
    }

    override fun animate() {
        if (isPlaying) {
            update(ellipses)
        }
    }

    /**
     * Motion begins only on the next animate().
     */
    override fun start() {
        isPlaying = true
    }

    fun startRotationAnimation(index: Int) {
        rotateAnimators[index].start()
    }

    /**
     * Each stop method removes listeners before cancelling. This keeps a cancelled transition from
     * starting breathe and rotation through its end callback, and keeps a cancelled breathe set
     * from restarting itself.
     */
    override fun stop() {
        isPlaying = false
        stopTransitionAnimation()
        stopBreatheAnimation()
        stopRotationAnimation()
    }

    fun stopBreatheAnimation() {
        breatheAnimators.forEach { breathe ->
            breathe.removeAllListeners()
            breathe.cancel()
        }
    }

    fun stopRotationAnimation() {
        rotateAnimators.forEach { rotate ->
            rotate.removeAllListeners()
            rotate.cancel()
        }
    }

    fun stopTransitionAnimation() {
        transitionAnimators.forEach { transition ->
            transition.removeAllListeners()
            transition.cancel()
        }
    }
}
