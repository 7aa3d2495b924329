/*
 * Adds a remote ICE candidate to the connection with the agent peer. The parameters are the m-line
 * index, the mid and the base64 of the UTF-8 candidate SDP, in that order. If no conversation with
 * the agent exists yet, one is obtained with the known ICE servers, and the candidate is added in
 * the subscribe callback.
 */
package de.eltavan.empathy.sdk;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

final class WebRTCMessageCandidate implements IEmpathyMessageHandler {

    @Override
    public String getMessageId() { return "WebRTCMessage.Candidate"; }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        PeerConnectionClient peerConnectionClient = jsi.getPeerConnectionClient();
        if (peerConnectionClient == null) {
            Log.e(getLogTag(), "Could not locate or create " + msg.senderId);
            return;
        }
        WebRTCConversation convToAgent = peerConnectionClient.getLocalPeer().findConversationWith(peerConnectionClient.getAgentPeer());

        String sdpMid = msg.parameters[1];
        // A non-numeric index makes parseInt throw NumberFormatException, which is not caught
        // here.
        int sdpMLineIndex = Integer.parseInt(msg.parameters[0]);
        String sdp;
        try {
            sdp = new String(Base64.decode(msg.parameters[2], Base64.DEFAULT), "UTF-8");
            final IceCandidate candidate = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
            if (convToAgent == null) {
                // A null ICE server list from the interface is replaced by an empty one.
                List<PeerConnection.IceServer> iceServers = jsi.getIceServers() == null?
                                            new LinkedList<>() :
                                            jsi.getIceServers();

                peerConnectionClient.obtainConnectionToPeer(peerConnectionClient.getAgentPeer(), iceServers)
                        .subscribe(conn -> {
                            conn.addIceCandidate(candidate);
                            return null;
                        });
            }
            else {convToAgent.addIceCandidate(candidate);}

            Log.i(getLogTag(), "ICE Candidate " + sdp + " successfully added to peer.");
        } catch (UnsupportedEncodingException e) {
            Log.e(getLogTag(), "Base64-Decoding failed");
        }
    }
}
