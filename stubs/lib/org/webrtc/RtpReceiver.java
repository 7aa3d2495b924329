// Stand-in for org.webrtc.RtpReceiver (native WebRTC library): the receiving side of a transceiver.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    public RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
