/*
 * Takes the consult peer's SDP offer, sets it as remote description on the consult conversation
 * and creates an answer. Decoding goes base64 first, then JSON, and each failure returns before
 * any connection is touched, logging only in debug mode. Unlike the consult answer handler, it
 * neither switches on consult video nor sends camera info.
 */
package de.eltavan.empathy.sdk;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * Applies an SDP offer from the consult peer and answers it. Parameter 1 is base64 of a JSON
 * object with "type" and "sdp".
 */
final class WebRTCMessageConsultOffer implements IEmpathyMessageHandler {
    @Override
    public String getMessageId() { return "WebRTCMessage.ConsultOffer"; }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        PeerConnectionClient peerConnectionClient = jsi.getPeerConnectionClient();
        if (peerConnectionClient == null) {
            if (EmpathySDK.debugMode)
                Log.e("JSInterface/ConsultO", "Could not locate or create Peer " + msg.senderId);
            return;
        }
        WebRTCConversation convToAgent = peerConnectionClient.getLocalPeer().findConversationWith(peerConnectionClient.getConsultPeer());
        String sdp;
        try {
            // Example: base64 of {"type":"offer","sdp":"..."} decodes here, and the type "offer"
            // and the inner sdp are read from it below.
            sdp = new String(Base64.decode(msg.parameters[1], Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (EmpathySDK.debugMode)
                Log.e("JSInterface" + "/ConsultO", "Base64-Decoding failed");
            return;
        }

        final SessionDescription description;
        try {
            JSONObject json =  (JSONObject)new JSONTokener(sdp).nextValue();
            String type =  json.getString("type");
            // sdp is reused: it held the whole JSON text and from here on holds only the inner
            // SDP.
            sdp = json.getString("sdp");
            description = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), sdp);
        } catch (JSONException e) {
            if (EmpathySDK.debugMode)
                Log.e("JSInterface/ConsultO", "JSON-Decoding failed");
            return;
        }

        // With no conversation to the consult peer, one is obtained using the known ICE servers,
        // or an empty list. The offer is set on that connection, then answered.
        if (convToAgent == null) {
            List<PeerConnection.IceServer> iceServers = jsi.getIceServers() == null?
                    new LinkedList<>() :
                    jsi.getIceServers();
            peerConnectionClient.obtainConnectionToPeer(peerConnectionClient.getConsultPeer(), iceServers)
                    .subscribe(conn -> {
                        conn.setRemotesDescription(description);
                        conn.createAnswer();
                        return null;
                    });
        }
        else {
            // The remote offer must be set before createAnswer, because in WebRTC the answer is
            // negotiated against the remote description.
            convToAgent.setRemotesDescription(description);
            convToAgent.createAnswer();
        }

        if (EmpathySDK.debugMode)
            Log.i("JSInterface/ConsultO", "Received Offer from Peer ");
    }
}
