// Stand-in for org.webrtc.DefaultVideoDecoderFactory (native WebRTC library): hardware and software decoders.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
