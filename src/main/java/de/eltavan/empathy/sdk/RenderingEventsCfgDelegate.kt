/*
 * Passes WebRTC renderer events into the SDK config. The remote callback writes each reported
 * frame size and rotation to sdkConfig.remoteVideoResolution.
 */
package de.eltavan.empathy.sdk

import org.webrtc.RendererCommon

class RenderingEventsCfgDelegate(private val sdkConfig: SDKConfig) {
    val remote: RendererCommon.RendererEvents = ClosureRenderingCallback(::onRemoteFrameResolutionChange, null)
    private fun onRemoteFrameResolutionChange(width: Int, height: Int, rotation: Int) {
        sdkConfig.remoteVideoResolution = VideoResolution(width, height, rotation)
    }

    private class ClosureRenderingCallback(
        private var resolutionChange: ((width: Int, height: Int, rotation: Int) -> Unit)? = null,
        private var onFirstFrame: (() -> Unit)? = null,
    ):
        RendererCommon.RendererEvents {
        /**
         * A null onFirstFrame, as for remote, makes this return Unit and do nothing.
         */
        override fun onFirstFrameRendered() = this.onFirstFrame?.invoke() ?: Unit
        override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) = this.resolutionChange?.invoke(videoWidth, videoHeight, rotation) ?: Unit

    }
}

/**
 * Drops rotation: a 1280x720 frame reported at rotation 90 still gives Size(1280, 720).
 */
fun VideoResolution.toSize(): Size {
    return Size(this.width, this.height)
}
