package de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.interpolators.EasingInterpolators
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.views.EllipseView

import kotlin.math.roundToLong

/**
 * Animator for the vocalising state.
 *
 * @param ellipses A list of ellipse views.
 */
internal class VocaliseAnimator(private val ellipses: List<EllipseView>) : EllipseParamsAnimator {

    /**
     * Indicates whether the animator is currently running.
     */
    private var isPlaying = false

    /**
     * The minimum X-axis scale factor for the animation.
     */
    private var minScaleX = 0.6f

    /**
     * The maximum X-axis scale factor for the animation.
     */
    private var maxScaleX = 1f

    /**
     * List of animators for the transition between states.
     */
    private val transitionAnimators = ArrayList<AnimatorSet>()

    /**
     * List of animators for the breathing animation.
     */
    private val breatheAnimators = ArrayList<AnimatorSet>()

    /**
     * List of animators for the rotation animation.
     */
    private val rotateAnimators = ArrayList<AnimatorSet>()

    companion object {
        /**
         * The speed factor for the rotation animation.
         */
        private const val SPEED_FACTOR = 0.5f

        /**
         * The base duration for the breathe animation.
         */
        private const val BASE_BREATHE_DURATION = 5000L

        /**
         * The medium animation duration.
         */
        private const val MEDIUM_ANIMATION_DURATION = 5000L

        /**
         * The base duration for the rotation animation.
         */
        private const val BASE_ROTATION_DURATION = 5000L
    }

    init {
        // Set up animations for each ellipse
        for (i in ellipses.indices) {
            transitionAnimators.add(AnimatorSet().apply {
                // The transition slows toward the end over 5000 ms before breathing takes over.
                interpolator = DecelerateInterpolator()
                duration = MEDIUM_ANIMATION_DURATION
            })
            breatheAnimators.add(AnimatorSet().apply {
                interpolator = LinearInterpolator()
            })
            rotateAnimators.add(AnimatorSet().apply {
                interpolator = EasingInterpolators.getInstance().easeInInterpolator
            })
        }
    }

    /**
     * Resets all animators by canceling them and removing their listeners.
     */
    private fun resetAnimators() {
        // Listeners are removed before cancel() because Android's cancel() also dispatches
        // onAnimationEnd. That would set up and restart breathing and rotation again.
        transitionAnimators.forEach { it.removeAllListeners(); it.cancel() }
        breatheAnimators.forEach { it.removeAllListeners(); it.cancel() }
        rotateAnimators.forEach { it.removeAllListeners(); it.cancel() }
    }

    /**
     * Sets up the breathe animation for an ellipse.
     *
     * @param ellipse The EllipseView to animate.
     * @param index The index of the ellipse in the list.
     */
    private fun setupBreatheAnimators(ellipse: EllipseView, index: Int) {
        val breatheAnimation =
            ObjectAnimator.ofFloat(ellipse, "ScaleX", minScaleX, maxScaleX).apply {
                this.repeatMode = ValueAnimator.REVERSE
                this.repeatCount = ValueAnimator.INFINITE
                // With REVERSE, one cycle runs out and back, so 2500 ms each way gives a full 0.6
                // → 1 → 0.6 breath of 5000 ms.
                this.duration = BASE_BREATHE_DURATION / 2
            }
        breatheAnimators[index] = AnimatorSet().apply {
            interpolator = LinearInterpolator()
            play(breatheAnimation)
        }
    }

    /**
     * Sets up the rotation animation for an ellipse.
     *
     * @param ellipse The EllipseView to animate.
     * @param index The index of the ellipse in the list.
     */
    private fun setupRotationAnimators(ellipse: EllipseView, index: Int) {
        // Rotation continues from the current angle so a restart does not jump, and ends one full
        // turn away.
        val currentRotation = ellipse.rotation

        // Alternating rotation direction for variety
        val direction = if (index % 2 == 0) 1 else -1

        val rotateAnimation = ObjectAnimator.ofFloat(
            ellipse,
            View.ROTATION,
            currentRotation,
            currentRotation + (direction * 360f)
        ).apply {
            this.repeatCount = ValueAnimator.INFINITE
            this.evaluator = FloatEvaluator()
            // Each ellipse turns 1 s slower than the one before, then the time is doubled by the
            // speed factor. Index 0 takes (5000 + 0) / 0.5 = 10000 ms per turn, and index 1 takes
            // 6000 / 0.5 = 12000 ms.
            this.duration = ((BASE_ROTATION_DURATION + index * 1000) / SPEED_FACTOR).roundToLong()
        }
        rotateAnimators[index] = AnimatorSet().apply {
            interpolator = EasingInterpolators.getInstance().easeInInterpolator
            play(rotateAnimation)
        }
    }

    /**
     * Sets up the transition animation for an ellipse.
     *
     * @param ellipseView The EllipseView to animate.
     * @param index The index of the ellipse in the list.
     */
    private fun setupTransitionAnimation(ellipseView: EllipseView, index: Int) {
        // Horizontal scaling down to the minimum scale
        val widthScale =
            ObjectAnimator.ofFloat(ellipseView, "ScaleX", ellipseView.scaleX, minScaleX)

        // A new set for every call, so no child of an earlier animate() with its old start scale
        // stays in it.
        transitionAnimators[index] = AnimatorSet().apply {
            interpolator = DecelerateInterpolator()
            duration = MEDIUM_ANIMATION_DURATION
        }
        transitionAnimators[index].addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}

            // Each transition set's end rebuilds and starts breathing and rotation for the
            // ellipse at this index only.
            override fun onAnimationEnd(animation: Animator?) {
                setupBreatheAnimators(ellipseView, index)
                setupRotationAnimators(ellipseView, index)
                startBreatheAnimators(index)
                startRotationAnimation(index)
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}
        })

        // Scale starts from the current scaleX, so the transition shrinks to minScaleX from
        // wherever the view already is.
        transitionAnimators[index].play(widthScale)
    }

    /**
     * Starts the breathe animation for a specific ellipse.
     *
     * @param index The index of the ellipse in the list.
     */
    private fun startBreatheAnimators(index: Int) {
        // Start breathing once transition completes
        breatheAnimators[index].start()
    }

    /**
     * Starts the transition animation for a specific ellipse.
     *
     * @param index The index of the ellipse in the list.
     */
    private fun startTransitionAnimation(index: Int) {
        transitionAnimators[index].start()
    }

    private fun update(ellipses: List<EllipseView>) {
        resetAnimators()
        ellipses.forEachIndexed { i, ellipse ->
            setupTransitionAnimation(ellipse, i)
            startTransitionAnimation(i)
        }
    }

    override fun animate() {
        // Each call while playing cancels the running animations and restarts the transition from
        // the current view state.
        if (isPlaying) update(ellipses)
    }

    /**
     * Only arms the flag; nothing moves until the next animate() call.
     */
    override fun start() {
        isPlaying = true
    }

    /**
     * Starts the rotation animation for a specific ellipse.
     *
     * @param index The index of the ellipse in the list.
     */
    fun startRotationAnimation(index: Int) {
        rotateAnimators[index].start()
    }

    override fun stop() {
        isPlaying = false
        stopTransitionAnimation()
        resetAnimators()
    }

    /**
     * Stops the transition animation for all ellipses.
     */
    fun stopTransitionAnimation() {
        // Clean up any remaining animations
        transitionAnimators.forEach { animatorSet ->
            animatorSet.cancel()
            animatorSet.removeAllListeners()
        }
    }
}
