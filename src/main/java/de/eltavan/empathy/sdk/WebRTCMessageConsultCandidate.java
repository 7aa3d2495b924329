/*
 * Adds an ICE candidate from the consult peer to the existing consult conversation. The parameters
 * are the m-line index, the mid and the base64 of the UTF-8 candidate SDP. Unlike the agent
 * candidate handler, it never obtains a new connection.
 */
package de.eltavan.empathy.sdk;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.webrtc.IceCandidate;

final class WebRTCMessageConsultCandidate implements IEmpathyMessageHandler {

    @Override
    public String getMessageId() { return "WebRTCMessage.ConsultCandidate"; }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        PeerConnectionClient peerConnectionClient = jsi.getPeerConnectionClient();
        if (peerConnectionClient == null) {
            if (EmpathySDK.debugMode)
                Log.e("JSInterface/ConsultC", "Could not locate or create Peer " + msg.senderId);
            return;
        }
        WebRTCConversation convToAgent = peerConnectionClient.getLocalPeer().findConversationWith(peerConnectionClient.getConsultPeer());
        if (convToAgent == null) {
            // No conversation with the consult yet: the candidate is dropped.
            return;
        }

        String sdpMid = msg.parameters[1];
        // A non-numeric index makes parseInt throw NumberFormatException, which is not caught
        // here.
        int sdpMLineIndex = Integer.parseInt(msg.parameters[0]);
        String sdp;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch exists only
            // because the String constructor declares the checked exception.
            sdp = new String(Base64.decode(msg.parameters[2], Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (EmpathySDK.debugMode)
                Log.e("JSInterface" + "/ConsultC", "Base64-Decoding failed");
            return;
        }
        // The candidate is built only after decoding succeeds, so a failed decode leaves the
        // conversation untouched.
        final IceCandidate candidate = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
        convToAgent.addIceCandidate(candidate);
        if (EmpathySDK.debugMode)
            Log.i("JSInterface/ConsultC", "Added ICE Candidate " + sdp + " to Peer");
    }
}
