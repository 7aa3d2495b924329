// Stand-in for org.webrtc.PeerConnection (native WebRTC library): so far the SDP semantics the SDK's parameters name.
package org.webrtc;

public class PeerConnection {
    public enum SdpSemantics {
        PLAN_B, UNIFIED_PLAN
    }
}
