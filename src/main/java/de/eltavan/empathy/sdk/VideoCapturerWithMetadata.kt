package de.eltavan.empathy.sdk

import org.webrtc.VideoCapturer

/**
 * A camera capturer together with the camera it was opened for, as LocalPeer starts, stops and
 * switches it.
 */
open class VideoCapturerWithMetadata(val capturer: VideoCapturer, val cameraName: String, private val frontFacing: Boolean) {
    fun isFrontFacing(): Boolean = frontFacing
}
