// Stand-in for org.webrtc.SoftwareVideoDecoderFactory (native WebRTC library): software decoders.
package org.webrtc;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
}
