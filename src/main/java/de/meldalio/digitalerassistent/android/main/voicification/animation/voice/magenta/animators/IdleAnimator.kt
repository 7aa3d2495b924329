/*
 * Runs the idle motion for a list of ellipses, keeping a breathe set and a rotation set for each
 * ellipse in two lists by index. start() only raises isPlaying and resets every scale to 1.
 * animate() does the work: it cancels every set, then builds and starts new ones from each view's
 * current angle. stop() lowers isPlaying and cancels both lists, so later animate() calls do
 * nothing until start() runs again.
 */
package de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.interpolators.EasingInterpolators
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.views.EllipseView

class IdleAnimator(
    private val ellipses: List<EllipseView>
) : EllipseParamsAnimator {
    /**
     * This flag only gates animate().
     */
    private var isPlaying: Boolean = false

    private var minScale: Float = 0.8f
    private var maxScale: Float = 1.1f

    private var defaultScale: Float = 1f

    private val breatheAnimators: MutableList<AnimatorSet>
    private val rotateAnimators: MutableList<AnimatorSet>

    companion object {
        private const val BASE_ROTATION_DURATION: Long = 5000
        private const val BASE_BREATHE_DURATION: Long = 5000
    }

    /**
     * One set per ellipse is created up front, so setup can replace entries by index and stop()
     * works before animate().
     */
    init {
        breatheAnimators = mutableListOf()
        rotateAnimators = mutableListOf()

        breatheAnimators.clear()

        for (i in ellipses.indices) {
            val rotation = AnimatorSet().apply {
                this.interpolator = EasingInterpolators.getInstance().easeBreathInterpolator
            }
            rotateAnimators.add(rotation)

            val breathe =
                AnimatorSet().apply { interpolator = LinearInterpolator(); duration = 2500 }
            breatheAnimators.add(breathe)
        }
    }

    /**
     * The set's 2500 ms duration overrides the children's. X goes from 0.8 to 1.1 while Y goes
     * from 1.1 to 0.8, then both reverse, forever.
     */
    private fun setupBreatheAnimation(view: EllipseView, index: Int) {
        val breathe1 = ObjectAnimator.ofFloat(view, "ScaleX", minScale, maxScale)
            .apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }
        val breathe2 =
            ObjectAnimator.ofFloat(view, "ScaleY", maxScale, minScale).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }

        breatheAnimators[index] =
            AnimatorSet().apply { interpolator = LinearInterpolator(); duration = 2500 }
        breatheAnimators[index].playTogether(breathe1, breathe2)
    }

    private fun setupRotationAnimators(view: EllipseView, index: Int) {
        val startRotation = view.rotation
        // Even indexes turn one way and odd indexes the other.
        val direction = if (index % 2 == 0) 1 else -1
        val rotate =
            ObjectAnimator.ofFloat(view, View.ROTATION, startRotation, startRotation + direction * 360f)
                .apply {
                    repeatCount = ValueAnimator.INFINITE
                    // The period grows by 1000 ms per index: 5000 ms for the first ellipse and
                    // 7000 ms for the third. The set's easing interpolator is applied to this
                    // child on each turn.
                    duration = (BASE_ROTATION_DURATION + (index * 1000))
                }

        rotateAnimators[index] = AnimatorSet().apply {
            this.interpolator = EasingInterpolators.getInstance().easeBreathInterpolator
        }
        rotateAnimators[index].play(rotate)
    }

    private fun startBreatheAnimation() {
        for(breathe in breatheAnimators) {
            breathe.start()
        }
    }

    private fun update(ellipses: List<EllipseView>) {
        // The old animations are cancelled and their listeners dropped before new sets take
        // their place.
        stopBreatheAnimation()
        stopRotationAnimation()

        // Each call restarts rotation from the current angle, while breathe jumps back to its 0.8
        // and 1.1 starting values.
        ellipses.forEachIndexed { i, ellipseView ->
            setupBreatheAnimation(ellipseView, i)
            setupRotationAnimators(ellipseView, i)
        }
        startRotationAnimation()
        startBreatheAnimation()
    }

    override fun animate() {
        if (isPlaying) {
            update(ellipses)
        }
    }

    /**
     * This does not start any motion; the caller must follow it with animate().
     */
    override fun start() {
        isPlaying = true
        ellipses.forEach { ellipse ->
            ellipse.scaleX = defaultScale
            ellipse.scaleY = defaultScale
        }
    }

    fun startRotationAnimation() {
        for(rotate in rotateAnimators) {
            rotate.start()
        }
    }

    override fun stop() {
        isPlaying = false
        stopBreatheAnimation()
        stopRotationAnimation()
    }

    fun stopBreatheAnimation() {
        for(breathe in breatheAnimators) {
            breathe.cancel()
            breathe.removeAllListeners()
        }

    }

    fun stopRotationAnimation() {
        for(rotate in rotateAnimators) {
            rotate.cancel()
            rotate.removeAllListeners()
        }
    }
}
