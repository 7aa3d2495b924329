// Stand-in for org.webrtc.VideoEncoderFactory (native WebRTC library): a source of video encoders.
package org.webrtc;

public interface VideoEncoderFactory {
}
