// Stand-in for org.webrtc.RtpSender (native WebRTC library): the sending side of a transceiver.
package org.webrtc;

public class RtpSender {
    private final MediaStreamTrack track;

    public RtpSender(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
