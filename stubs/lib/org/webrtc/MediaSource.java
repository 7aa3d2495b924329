// Stand-in for org.webrtc.MediaSource (native WebRTC library): a source of a track.
package org.webrtc;

public class MediaSource {
    public void dispose() {
    }
}
