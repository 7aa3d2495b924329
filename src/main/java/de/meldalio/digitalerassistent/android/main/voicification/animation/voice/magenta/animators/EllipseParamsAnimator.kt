/*
 * Declares the three calls shared by the ellipse animators: start, animate and stop.
 */
package de.meldalio.digitalerassistent.android.main.voicification.animation.voice.magenta.animators

interface EllipseParamsAnimator {
    fun start()
    fun animate()
    fun stop()
}
