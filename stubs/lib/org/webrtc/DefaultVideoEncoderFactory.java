// Stand-in for org.webrtc.DefaultVideoEncoderFactory (native WebRTC library): hardware and software encoders.
package org.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
