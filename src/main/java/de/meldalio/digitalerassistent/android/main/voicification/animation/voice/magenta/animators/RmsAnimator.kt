package de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators

import de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.views.EllipseView

/**
 * Animator for the RMS values.
 *
 * @param ellipses A list of ellipse views.
 */
internal class RmsAnimator(private val ellipses: List<EllipseView>) : EllipseParamsAnimator {
    private var lastRmsValue = 0

    /**
     * See [EllipseRmsAnimator].
     */
    private val rmsAnimators: MutableList<EllipseRmsAnimator> = ArrayList()

    /**
     * List of the timestamps of when each ellipse has been updated last.
     */
    private val lastUpdateTimestampList: MutableList<Long> = ArrayList()

    /**
     * The index of the ellipse who is dominant in movement.
     */
    private var dominantIndex = -1

    /**
     * One animator and one timestamp per ellipse, kept at the same index as the ellipse.
     */
    init {
        for ((i, ellipse) in ellipses.withIndex()) {
            rmsAnimators.add(EllipseRmsAnimator(ellipse, i))
            lastUpdateTimestampList.add(System.currentTimeMillis())
        }
    }

    /**
     * Executes the animation for each ellipse.
     */
    override fun animate() {
        rmsAnimators.forEach {
            it.animate()
        }
    }

    /**
     * Called when the RMS value of the microphone input changes.
     *
     * @param rmsDB The new RMS value in decibels.
     */
    fun onRmsChanged(rmsDB: Int) {
        lastRmsValue = rmsDB
        // Round-robin: each RMS update goes to the next ellipse in turn. Starting at -1 makes the
        // first update hit ellipse 0, and with 3 ellipses the order is 0, 1, 2, 0. An empty list
        // throws here on modulo zero.
        dominantIndex = (dominantIndex + 1) % ellipses.size
        lastUpdateTimestampList[dominantIndex] = System.currentTimeMillis()
        rmsAnimators[dominantIndex].onRmsChanged(lastRmsValue)
    }

    override fun start() {
        rmsAnimators.forEach { it.start() }
    }

    override fun stop() {
        rmsAnimators.forEach { it.stop() }
    }
}
