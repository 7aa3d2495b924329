// Stand-in for org.webrtc.MediaStreamTrack (native WebRTC library): a track's id, kind, enabled flag and state; no media.
package org.webrtc;

public class MediaStreamTrack {
    public enum State {
        INITIALIZING, LIVE, ENDED, FAILED
    }

    private final String id;
    private final String kind;
    private boolean enabled = true;
    private State state = State.LIVE;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}
