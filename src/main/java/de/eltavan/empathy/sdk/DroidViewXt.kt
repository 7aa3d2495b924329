/*
 * Geometry helpers for views. A view's bounds are four corner points built from its x, y, width
 * and height. The Bounds checks compare those corners with strict comparisons, where a smaller y
 * counts as above. isWithinBounds and the exceeds checks test whether the argument rectangle
 * sticks out of the receiver, and the collision checks test whether one rectangle straddles an
 * edge of the other.
 */
@file:JvmName("DroidViewXt")

package de.eltavan.empathy.sdk

import android.graphics.Rect
import android.view.View

/**
 * True when the argument view lies inside this view's rectangle; both rectangles use x and y,
 * which include translation.
 */
fun View.isWithinBounds(view: View): Boolean {
    val bounds = view.bounds
    return this.bounds.isWithinBounds(bounds)
}

val View.bounds: Bounds
    get() {
        return Bounds(
            Point(this.x, this.y),
            Point(this.x + this.width, this.y),
            Point(this.x + this.width, this.y + this.height),
            Point(this.x, this.y + this.height)
        )
    }

/**
 * Edges count as inside: with x 10 and width 100, x 110 is in and 110.5 is out.
 */
fun View.isOutOfBounds(x: Float, y: Float) : Boolean {
    if (x < this.x || y < this.y) {
        return true
    }

    if (x > this.x + this.width) {
        return true
    }

    if (y > this.y + this.height) {
        return true
    }

    return false
}

val View.displaySize: Size
    get() {
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        return Size(width, height)
    }

val VideoLayout.frameSize: Size
    get() {
        // Measures the parent rather than the layout itself, and the cast fails when there is no
        // parent View.
        val width = (this.parent as View).width
        val height = (this.parent as View).height
        return Size(width, height)
    }

fun Point.isAbove(p: Point) : Boolean {
    return y < p.y
}

fun Point.isBelow(p: Point) : Boolean {
    return y > p.y
}

fun Point.isLeftOf(p: Point) : Boolean {
    return x < p.x
}

fun Point.isRightOf(p: Point) : Boolean {
    return x > p.x
}

fun Point.withX(nx: Float): Point {
    return Point(nx, y)
}

fun Point.withY(ny: Float): Point {
    return Point(x, ny)
}

fun Bounds.isWithinBounds(view: Bounds): Boolean {
    return !exceedsLeft(view) &&
            !exceedsRight(view)  &&
            !exceedsBottom(view) &&
            !exceedsTop(view)
}

/**
 * True only when this straddles one of other's vertical edges: 0..50 against 40..100 collides, but
 * 50..60 inside 40..100 does not.
 */
fun Bounds.collidesOnXAxisWith(other: Bounds): Boolean {
    return (this.bottomLeft.isLeftOf(other.bottomRight) && this.bottomRight.isRightOf(other.bottomRight)) ||
            (this.bottomRight.isRightOf(other.bottomLeft) && this.bottomLeft.isLeftOf(other.bottomLeft))
}

fun Bounds.collidesOnYAxisWith(other: Bounds): Boolean {
    return (this.bottomLeft.isBelow(other.upperLeft) && this.upperLeft.isAbove(other.upperLeft)) ||
            (this.upperLeft.isAbove(other.bottomLeft) && this.bottomLeft.isBelow(other.bottomLeft))
}

fun Bounds.collidesOnlyOnAxisWith(other: Bounds): Boolean {
    return this.collidesOnXAxisWith(other) && !this.collidesOnYAxisWith(other)
}

fun Bounds.collidesOnlyOnYAxisWith(other: Bounds): Boolean {
    return this.collidesOnYAxisWith(other) && !this.collidesOnXAxisWith(other)
}

fun Bounds.exceedsBottom(view: Bounds): Boolean {
    return view.bottomLeft.isBelow(this.bottomLeft)
}

fun Bounds.exceedsTop(view: Bounds) : Boolean {
    return view.upperLeft.isAbove(this.upperLeft)
}

fun Bounds.exceedsLeft(view: Bounds) : Boolean {
    return view.upperLeft.isLeftOf(this.upperLeft)
}

fun Bounds.exceedsRight(view: Bounds) : Boolean {
    return view.upperRight.isRightOf(this.upperRight)
}

/**
 * Coordinates are truncated to Int, so 10.9 becomes 10.
 */
fun Bounds.toRect() : Rect {
    return Rect(this.bottomLeft.x.toInt(), this.upperLeft.y.toInt(), this.upperRight.x.toInt(), this.bottomLeft.y.toInt())
}

/**
 * Keeps the aspect ratio: 1920 by 1080 scaled to height 720 gives 1920 * 720 / 1080 = 1280 by 720.
 */
fun Size.scaleToHeight(dHeight: Int) : Size {
    return Size(width * dHeight / height, dHeight)
}
