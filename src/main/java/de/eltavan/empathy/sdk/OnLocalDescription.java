/*
 * A callback that receives a WebRTC session description together with its conversation info.
 */
package de.eltavan.empathy.sdk;

import org.webrtc.SessionDescription;

@EltaVanInternal
interface OnLocalDescription {
    void accept(SessionDescription desc, WebRTCConversation conversationInfo);
}
