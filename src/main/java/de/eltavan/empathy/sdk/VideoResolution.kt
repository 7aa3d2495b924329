/*
 * Holds a video's width, height and rotation as one immutable value.
 */
package de.eltavan.empathy.sdk

data class VideoResolution(
        val width: Int,
        val height: Int,
        val rotation: Int
)
