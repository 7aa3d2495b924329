// Stand-in for org.webrtc.DataChannel (native WebRTC library): a data channel's label; no data flows.
package org.webrtc;

public class DataChannel {
    private final String label;

    public DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
