// Stand-in for org.webrtc.SoftwareVideoEncoderFactory (native WebRTC library): software encoders.
package org.webrtc;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
}
