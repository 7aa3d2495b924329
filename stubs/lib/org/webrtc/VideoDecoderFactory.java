// Stand-in for org.webrtc.VideoDecoderFactory (native WebRTC library): a source of video decoders.
package org.webrtc;

public interface VideoDecoderFactory {
}
