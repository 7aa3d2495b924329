/*
 * Callback that receives changes of the ICE connection state.
 */
package de.eltavan.empathy.sdk;

import org.webrtc.PeerConnection;

/**
 *<p>Internal only.</p>
 */
public interface WebRTCStatusChangeHandler {
    void onWebRTCStatusChange(PeerConnection.IceConnectionState status);
}
