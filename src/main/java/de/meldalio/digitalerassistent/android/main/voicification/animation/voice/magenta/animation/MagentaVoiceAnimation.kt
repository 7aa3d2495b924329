/*
 * Draws a voice-assistant animation made of rotated EllipseView children and cuts a circle out of
 * the middle, whose radius pulses with the microphone level. Each enter*State call stops the
 * current EllipseParamsAnimator and installs a new one (idle, RMS, processing or vocalise) over
 * the shared ellipses list, then starts it. Sound levels arrive through onSoundLevelChanged: an
 * idle animation switches to listening, and the RMS animator gets the level and triggers a short
 * clip-radius pulse. onMeasure fixes the centre and base radius, and onDraw clips away the circle
 * on every draw.
 */
package de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.VoiceAnimationView
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.drop
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.translateInterval
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators.EllipseParamsAnimator
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators.IdleAnimator
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators.ProcessingAnimator
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators.RmsAnimator
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators.VocaliseAnimator
import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.views.EllipseView

class MagentaVoiceAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VoiceAnimationView(context, attrs, defStyleAttr) {
    /**
     * Changing the colour rebuilds every ellipse view so the new start colour is applied.
     */
    override var colour: Int = ContextCompat.getColor(context, R.color.dias_magenta_alpha)
        set(colour) {
            field = colour
            reInit()
        }
    /**
     * Passed to each ellipse as its gradient angle; setting it also rebuilds the ellipses.
     */
    var ellipsesGradientAngle: Double = 105.0
        set(ellipsesGradientAngle) {
            field = ellipsesGradientAngle
            reInit()
        }
    /**
     * Set once from the first measured width; the pulse scales it into radius.
     */
    private var initialRadius = 0f
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var animating = false
    /**
     * Last sound level, after drop, kept for the next clip pulse.
     */
    private var rmsdB = 0
    /**
     * Guards against starting a second clip pulse while one is still running.
     */
    private var isAnimatingClip = false
    /**
     * Builds the ellipses without clearing the list, so it assumes none were built yet.
     */
    fun init() {
        setWillNotDraw(false)
        build()
    }

    /**
     * Setting it rebuilds the views, so 0 leaves the view with no ellipses.
     */
    var ellipsesNumber: Int = DEFAULT_ELLIPSES_NUMBER
        set(ellipsesNumber) {
            // negative counts are ignored
            if (ellipsesNumber >= 0) {
                field = ellipsesNumber
                reInit()
            }
        }
    private lateinit var animator: EllipseParamsAnimator

    @Synchronized
    fun start() {
        // No animator exists until an enter*State call, so start does nothing before the first
        // state change.
        if (this::animator.isInitialized) {
            animating = true
            animator.start()
            animator.animate()
        }
    }

    @Synchronized
    override fun stop() {
        if (this::animator.isInitialized) {
            animator.stop()
            animating = false
        }
    }

    @Synchronized
    fun isStarted(): Boolean {
        return false
    }

    /**
     * Stops the animator and clears the flag so no further clip pulses start while detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this::animator.isInitialized) {
            animator.stop()
        }
        animating = false
    }

    override fun onSoundLevelChanged(rmsdB: Int) {
        setRmsdB(drop(rmsdB))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Size less padding; the circle is centred in this area.
        val w: Int = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
        val h: Int = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
        centerX = 0.5f * w
        centerY = 0.5f * h
        // Only the first measure with a positive width sets the base radius, e.g. width 500 gives
        // 100; a zero width leaves it 0 so the next measure tries again.
        if (initialRadius <= 0f) {
            initialRadius = 0.20f * w
            radius = initialRadius
            invalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private val ellipses: MutableList<EllipseView> = ArrayList()
    private val clipPath = Path()

    /**
     * The list and the child views are emptied first because build only appends.
     */
    private fun reInit() {
        setWillNotDraw(false)
        ellipses.clear()
        removeAllViews()
        build()
        invalidate()
    }

    private fun reset() {
        val wasStarted: Boolean = isStarted()
        build()
        if (wasStarted) {
            start()
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun build() {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Rotations are i times 360 / count, so three ellipses sit at 0, 120 and 240 degrees.
        for (i in 0 until ellipsesNumber) {
            ellipses.add(EllipseView(context).apply {
                startColour = colour
                gradientAngle = ellipsesGradientAngle
                // ellipses are spread evenly around the circle
                rotation = i * (360f / ellipsesNumber)
            })
        }
        // Children are added in list order with match-parent params, so every ellipse fills this
        // layout.
        for ((i, ellipse: EllipseView) in ellipses.withIndex()) {
            this.addView(ellipse, i, params)
        }
    }

    /**
     * Each state first stops the running animator so two animators never drive the ellipses at
     * once.
     */
    override fun enterIdleState() {
        stop()
        startIdleInterpolation()
    }

    override fun enterListeningState() {
        stop()
        startRmsInterpolation()
    }

    override fun enterProcessingState() {
        stop()
        startProcessingInterpolation()
    }

    override fun enterVocalisationState() {
        stop()
        startVocaliseInterpolation()
    }

    private fun startIdleInterpolation() {
        // The animator is given the same list that reInit refills.
        animator = IdleAnimator(ellipses)
        start()
    }

    private fun startRmsInterpolation() {
        animator = RmsAnimator(ellipses)
        start()
    }

    private fun startProcessingInterpolation() {
        animator = ProcessingAnimator(ellipses)
        start()
    }

    private fun startVocaliseInterpolation() {
        animator = VocaliseAnimator(ellipses)
        start()
    }

    private fun stopIdleInterpolation() {
        animator.stop()
    }

    private fun stopRmsInterpolation() {
        stop()
    }

    private fun stopProcessingInterpolation() {
        stop()
    }

    private fun stopVocaliseInterpolation() {
        stop()
        animating = false
    }

    /**
     * The level is stored even before any animator exists, so a later pulse uses it.
     */
    private fun setRmsdB(rmsdB: Int) {
        this.rmsdB = rmsdB
        if (!this::animator.isInitialized) {
            return
        }
        // Sound while idle switches to listening; the check below then sees the new RmsAnimator
        // and forwards this same level.
        if (animator is IdleAnimator) {
            enterListeningState()
        }
        if (animator is RmsAnimator) {
            val rmsAnimator: RmsAnimator = animator as RmsAnimator
            rmsAnimator.onRmsChanged(rmsdB)
            animateClipRadius()
        }
    }

    private fun animateClipRadius() {
        // Levels below -30 start no pulse, and a running pulse blocks a new one.
        if (animating && !isAnimatingClip && rmsdB >= -30) {
            // Animates from scale 1.0 to a scale from translateInterval, which gets the level with
            // the range -30 to 0 and the scales 1.0 to 1.25.
            val clipRadiusAnimator: ValueAnimator = ValueAnimator.ofFloat(
                CLIP_RADIUS_MIN_SCALE,
                translateInterval(
                    rmsdB,
                    -30f,
                    0f,
                    CLIP_RADIUS_MIN_SCALE,
                    CLIP_RADIUS_MAX_SCALE
                )
            )
            clipRadiusAnimator.setDuration(CLIP_ANIMATION_DURATION)
            // One reverse repeat makes the pulse grow and shrink back, about 150 ms each way.
            clipRadiusAnimator.setRepeatCount(1)
            clipRadiusAnimator.setRepeatMode(ValueAnimator.REVERSE)
            clipRadiusAnimator.interpolator = DecelerateInterpolator()
            clipRadiusAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                clipAmount = animation.animatedValue as Float
                // With a base radius of 100 and a scale of 1.25, the cut-out circle grows to 125.
                radius = initialRadius * clipAmount
                postInvalidateOnAnimation()
            })
            clipRadiusAnimator.addListener(object : AnimatorListenerAdapter() {
                // Clearing the guard here lets the next sound level start a fresh pulse.
                override fun onAnimationEnd(animation: Animator) {
                    isAnimatingClip = false
                }
            })
            if (animating) {
                isAnimatingClip = true
                clipRadiusAnimator.start()
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        clipPath.reset()
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW)
        // DIFFERENCE leaves the circle out of later drawing on this canvas, so the middle stays
        // empty.
        canvas?.clipPath(clipPath, Region.Op.DIFFERENCE)
        invalidate()
        super.onDraw(canvas)
    }

    /**
     * Scale of the base radius, written by the clip pulse on each frame.
     */
    var clipAmount: Float = 1f

    companion object {
        /**
         * Length of one half of the clip pulse, in milliseconds.
         */
        private const val CLIP_ANIMATION_DURATION: Long = 150
        private const val DEFAULT_ELLIPSES_NUMBER = 3
        private const val CLIP_RADIUS_MIN_SCALE = 1.0f
        private const val CLIP_RADIUS_MAX_SCALE = 1.25f
    }
}
