/*
 * Drives one ellipse while speech is heard. start() first moves it toward the resting breathe
 * scales in a short transition, and the end of that transition builds and starts an endless
 * breathe loop and a full-turn rotation. onRmsChanged() turns each loudness reading into a target
 * scale and fires a pulse through animate(), which pauses breathing while the pulse runs and
 * resumes it afterward. isPlaying is shared by the callbacks and keeps the breathe loop restarting
 * until stop() cancels all four sets. Every set writes the same view's scale or rotation, so their
 * timing decides which one holds the view.
 */
package de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.translateInterval
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.views.EllipseView

import kotlin.math.roundToLong

/**
 * index only shapes the rotation: even values turn one way and odd values the other, and each step
 * adds 1000 ms before the speed factor is applied.
 */
class EllipseRmsAnimator(
    private val ellipseView: EllipseView,
    private val index: Int
) : EllipseParamsAnimator {
    /**
     * The breathe loop's end listener reads this flag; stop() clears it before cancelling, so the
     * loop does not restart.
     */
    private var isPlaying: Boolean = false

    private val maxScale: Float = 1.4f
    private val minScale: Float = 0.5f

    /**
     * These are the bounds of the breathe loop and the targets of the start transition; X and Y
     * swing between them in opposite phase.
     */
    private var minOngoingScale: Float = 0.8f
    private var maxOngoingScale: Float = 1.1f

    private var rmsAnimator: AnimatorSet
    private var rotateAnimator = AnimatorSet()
    private var breatheAnimator: AnimatorSet
    private var transitionAnimator: AnimatorSet

    /**
     * This is the target X scale for the next pulse, and Y goes to its reciprocal. It starts at
     * 0.8, so a pulse before any RMS reading narrows X to 0.8 and stretches Y to 1.25.
     */
    private var toScale: Float = minOngoingScale

    companion object {
        private const val ROTATION_DURATION: Long = 5000
        private const val ONGOING_BREATHE_DURATION: Long = 5000
        private const val TRANSITION_ANIMATION_DURATION: Long = 150
        private const val SPEED_FACTOR: Float = 1.2f
        /**
         * It is mutable and lives in the companion, so a change affects every instance; each pulse
         * leg takes half of it.
         */
        var VOICE_ANIMATION_DURATION: Long = 800
    }

    /**
     * The sets exist before start(), so stop(), the isRunning check and pause/resume can be called
     * on them at any time.
     */
    init {
        rmsAnimator = AnimatorSet()

        breatheAnimator = AnimatorSet().apply {
            this.interpolator = AccelerateDecelerateInterpolator()
            this.duration = ONGOING_BREATHE_DURATION / 2
        }
        transitionAnimator = AnimatorSet().apply {
            this.interpolator = AccelerateInterpolator()
            this.duration = TRANSITION_ANIMATION_DURATION
        }
    }

    private fun clearBreatheAnimator() {
        breatheAnimator.cancel()
        breatheAnimator.removeAllListeners()
    }

    private fun clearRmsAnimator() {
        rmsAnimator.removeAllListeners()
        rmsAnimator.cancel()
    }

    private fun clearRotationAnimator() {
        rotateAnimator.cancel()
        rotateAnimator.removeAllListeners()
    }

    private fun clearTransitionAnimator() {
        transitionAnimator.cancel()
        transitionAnimator.removeAllListeners()
    }

    /**
     * Readings are passed to translateInterval together with -30, 0, 1 and maxScale (1.4);
     * onRmsChanged drops values below -30 before this call.
     */
    private fun rmsdBToScale(rmsDb: Int): Float =
        translateInterval(rmsDb, -30f, 0f, 1f, maxScale)

    private fun setupBreatheAnimation() {
        val breatheAnimator1 =
            ObjectAnimator.ofFloat(ellipseView, "ScaleX", minOngoingScale, maxOngoingScale)
        val breatheAnimator2 =
            ObjectAnimator.ofFloat(ellipseView, "ScaleY", minOngoingScale, maxOngoingScale)

        val breatheReverse1 =
            ObjectAnimator.ofFloat(ellipseView, "ScaleX", maxOngoingScale, minOngoingScale)
        val breatheReverse2 =
            ObjectAnimator.ofFloat(ellipseView, "ScaleY", maxOngoingScale, minOngoingScale)

        // A new set for every transition end, so no children of an earlier start stay in it.
        breatheAnimator = AnimatorSet().apply {
            this.interpolator = AccelerateDecelerateInterpolator()
            this.duration = ONGOING_BREATHE_DURATION / 2
        }
        // The set's 2500 ms duration applies to each child. X rises from 0.8 to 1.1 while Y falls
        // from 1.1 to 0.8, then both reverse, so one full cycle takes ONGOING_BREATHE_DURATION,
        // 5000 ms.
        breatheAnimator.play(breatheAnimator1).with(breatheReverse2)
        breatheAnimator.play(breatheReverse1).after(breatheAnimator1)
        breatheAnimator.play(breatheAnimator2).after(breatheReverse2)
        breatheAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Restarting on end makes the sequence loop. Once stop() has cleared isPlaying,
                // the end fired by cancel does not restart it.
                if (isPlaying) {
                    breatheAnimator.start()
                }
            }
        })
    }

    private fun setupRotationAnimation(index: Int) {
        // The turn starts from the current angle, so it continues without a jump.
        val startRotation = ellipseView.rotation
        val direction = if (index % 2 == 0) 1 else -1

        val rotationAnimator =
            ObjectAnimator.ofFloat(ellipseView, View.ROTATION, startRotation, startRotation + direction * 360)
        rotationAnimator.apply {
            this.repeatCount = ValueAnimator.INFINITE
            // Example: index 0 gives 5000 / 1.2 ≈ 4167 ms per turn, and index 1 gives 6000 / 1.2 =
            // 5000 ms.
            this.duration = ((ROTATION_DURATION + (index * 1000)) / SPEED_FACTOR).roundToLong()
            this.interpolator = LinearInterpolator()
        }

        rotateAnimator = AnimatorSet()
        rotateAnimator.play(rotationAnimator)
    }

    /**
     * Moves X from its current value to 0.8 and Y to 1.1 in 150 ms, which is where the breathe
     * sequence begins, so the loop starts without a jump.
     */
    private fun setupTransitionAnimator() {
        val transitionAnimator1 =
            ObjectAnimator.ofFloat(ellipseView, "ScaleX", ellipseView.scaleX, minOngoingScale)
        val transitionAnimator2 =
            ObjectAnimator.ofFloat(ellipseView, "ScaleY", ellipseView.scaleY, maxOngoingScale)

        transitionAnimator = AnimatorSet().apply {
            this.interpolator = AccelerateInterpolator()
            this.duration = TRANSITION_ANIMATION_DURATION
        }
        transitionAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // Rotation is built here so it reads the angle at this moment. Cancelling a running
            // transition also reaches this callback.
            override fun onAnimationEnd(animation: Animator?) {
                setupBreatheAnimation()
                setupRotationAnimation(index)
                startBreatheAnimation()
                startRotationAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        transitionAnimator.playTogether(transitionAnimator1, transitionAnimator2)
    }

    private fun startBreatheAnimation() {
        breatheAnimator.start()
    }

    private fun startRotationAnimation() {
        rotateAnimator.start()
    }

    private fun startTransitionAnimation() {
        transitionAnimator.start()
    }

    private fun update() {
        animate()
    }

    override fun animate() {
        // A pulse in progress is never cut short; readings that arrive meanwhile only update
        // toScale for the next pulse.
        if (rmsAnimator.isStarted) {
            return
        }
        // A new set is built for every pulse; clearing first stops the previous one and its
        // listener.
        clearRmsAnimator()
        rmsAnimator = AnimatorSet()

        val scaleX = ellipseView.scaleX
        val newScale = toScale
        val scaleY = ellipseView.scaleY

        // Each axis goes out and back once (repeatCount 1, REVERSE) at 400 ms per leg with the
        // default 800, and ends where it began. Example: toScale 1.25 moves X to 1.25 and Y to
        // 0.8.
        val scaleXAnimator =
            ObjectAnimator.ofFloat(ellipseView, View.SCALE_X, scaleX, newScale).apply {
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
            }
        val scaleYAnimator =
            ObjectAnimator.ofFloat(ellipseView, View.SCALE_Y, scaleY, 1 / newScale).apply {
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
            }

        rmsAnimator.playTogether(scaleXAnimator, scaleYAnimator)

        // Breathing is paused so it does not write scale during the pulse, and it continues from
        // where it stopped afterward.
        rmsAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
                breatheAnimator.pause()
            }

            override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {
                breatheAnimator.resume()
            }
        })

        rmsAnimator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = VOICE_ANIMATION_DURATION / 2
            start()
        }
    }

    fun onRmsChanged(rmsdB: Int) {
        // Readings are ignored while the start transition runs, so pulses do not compete with it
        // over the scale.
        if (transitionAnimator.isRunning) {
            return
        }
        if (rmsdB < -30) {
            return
        }
        toScale = rmsdBToScale(rmsdB)
        // A reading sets isPlaying even when start() was not called.
        isPlaying = true
        update()
    }

    override fun start() {
        isPlaying = true

        setupTransitionAnimator()
        startTransitionAnimation()
    }

    /**
     * isPlaying is cleared first because cancelling the breathe set fires its end listener, which
     * must not restart it. The transition is cleared before breathe and rotation: cancelling a
     * running transition runs its end listener, which starts new breathe and rotation sets, and
     * the next two calls then cancel those. The pulse set loses its listeners before cancel, so
     * its end does not resume breathing.
     */
    override fun stop() {
        isPlaying = false

        clearRmsAnimator()
        clearTransitionAnimator()
        clearBreatheAnimator()
        clearRotationAnimator()
    }
}
