package de.eltavan.empathy.sdk

/**
 * A point on screen in pixels, as read from View.x/y and MotionEvent.rawX/rawY. Used by Bounds,
 * whose withX/withY and isAbove/isLeftOf helpers live in DroidViewXt.
 */
data class Point(var x: Float, var y: Float)
