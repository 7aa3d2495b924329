// Stand-in for org.webrtc.AudioTrack (native WebRTC library): an audio track without sound.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id, "audio");
    }
}
