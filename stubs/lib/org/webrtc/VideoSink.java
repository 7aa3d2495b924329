// Stand-in for org.webrtc.VideoSink (native WebRTC library): a receiver of video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
