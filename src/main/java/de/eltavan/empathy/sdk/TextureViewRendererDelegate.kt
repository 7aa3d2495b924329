/*
 * Wraps a TextureViewRenderer that may be null, alongside its VideoLayout, and acts as a WebRTC
 * VideoSink. Each call is forwarded only when actual is non-null; otherwise it does nothing. Most
 * methods return the delegate itself, so calls can be chained.
 */
package de.eltavan.empathy.sdk

import android.view.View
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

class TextureViewRendererDelegate (val videoView: VideoLayout, val actual: TextureViewRenderer?): VideoSink {

    fun bringToFront() = this.also {
        this.actual?.bringToFront()
    }

    /**
     * The renderer must be initialized with an EGL context before the frames it receives can be
     * drawn.
     */
    fun init(ctx: EglBase.Context, callback: RendererCommon.RendererEvents? = null) = this.also {
        this.actual?.init(ctx, callback)
    }

    fun invalidate() = this.also {
        this.actual?.invalidate()
    }

    /**
     * Synchronized, so frames arriving on WebRTC threads are passed to the renderer one at a time.
     * They are dropped when actual is null.
     */
    @Synchronized
    override fun onFrame(frame: VideoFrame?) {
        this.actual?.onFrame(frame)
    }

    fun release() = this.also {
        this.actual?.release()
    }

    fun requestLayout() = this.also {
        this.actual?.requestLayout()
    }

    fun setMirroring(mirroring : Boolean) = this.also {
        this.actual?.setMirror(mirroring)
    }

    fun setOnTouchListener(listener : View.OnTouchListener) = this.also {
        this.actual?.setOnTouchListener(listener)
    }

    fun setScalingType(scalingType: RendererCommon.ScalingType) = this.also {
        this.actual?.setScalingType(scalingType)
    }

    /**
     * Takes Android View visibility constants such as View.VISIBLE or View.GONE.
     */
    fun setVisibility(visibility: Int) = this.also {
        this.actual?.visibility = visibility
    }
}
