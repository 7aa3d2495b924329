/*
 * Acts as a video sink that turns incoming frames into two notices for the RendererEvents given to
 * init: a one-time first-frame callback, and a callback whenever the rotated width, height or
 * rotation differs from the previous frame. Until init runs, frames only update the stored size,
 * and release detaches the events again. All frame handling, init and release are synchronized on
 * the renderer.
 */
package de.eltavan.empathy.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * The view a VideoLayout shows a video track in. Frames carry no pixels under the WebRTC stand-in,
 * so it draws nothing; it reports the first frame and each change of frame size to its events.
 */
public class TextureViewRenderer extends TextureView implements VideoSink {
    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    private boolean firstFrameRendered;

    public TextureViewRenderer(Context context) {
        super(context);
    }

    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void init(EglBase.Context eglContext, RendererCommon.RendererEvents events) {
        this.events = events;
        // Clearing the flag lets a re-initialised renderer report its first frame again to the new
        // events.
        firstFrameRendered = false;
    }

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (frame == null) {
            return;
        }
        if (events != null && !firstFrameRendered) {
            firstFrameRendered = true;
            events.onFirstFrameRendered();
        }
        // Sizes start at zero, so the first frame with a nonzero size is always reported; a frame
        // matching the last one reports nothing.
        if (frame.getRotatedWidth() != frameWidth || frame.getRotatedHeight() != frameHeight || frame.getRotation() != frameRotation) {
            frameWidth = frame.getRotatedWidth();
            frameHeight = frame.getRotatedHeight();
            frameRotation = frame.getRotation();
            if (events != null) {
                events.onFrameResolutionChanged(frameWidth, frameHeight, frameRotation);
            }
        }
    }

    public synchronized void release() {
        // Later frames still update the stored size but notify no one.
        events = null;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }
}
