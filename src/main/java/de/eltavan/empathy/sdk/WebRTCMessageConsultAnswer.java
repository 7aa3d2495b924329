/*
 * Applies the consult peer's SDP answer. Parameter 0 holds base64 of a JSON object with "type" and
 * "sdp"; parameter 1 is only logged. The decoded description is set as remote on the consult
 * conversation, which is obtained if none exists, and remote video is enabled there. Afterwards
 * the SDK turns on consult video and sends camera info to the sender. Each decoding failure
 * returns early and logs only in debug mode.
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

final class WebRTCMessageConsultAnswer implements IEmpathyMessageHandler {
    @Override
    public String getMessageId() { return "WebRTCMessage.ConsultAnswer"; }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        Log.i("JSInterface/ConsultA", "Processing Answer for " + msg.parameters[1]);

        PeerConnectionClient peerConnectionClient = jsi.getPeerConnectionClient();
        if (peerConnectionClient == null) {
            if (EmpathySDK.debugMode)
                Log.e("JSInterface/ConsultA", "Could not locate or create Peer " + msg.senderId);
            return;
        }
        // The conversation looked up is the one with the consult peer.
        WebRTCConversation convToAgent = peerConnectionClient.getLocalPeer().findConversationWith(peerConnectionClient.getConsultPeer());
        String sdp;

        try {
            sdp = new String(Base64.decode(msg.parameters[0], Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (EmpathySDK.debugMode)
                Log.e("JSInterface" + "/ConsultA", "Base64-Decoding failed");
            return;
        }
        final SessionDescription description;
        try {
            // A decoded value that is not a JSON object fails the cast with ClassCastException,
            // which is not caught here.
            JSONObject json =  (JSONObject)new JSONTokener(sdp).nextValue();
            String type =  json.getString("type");
            sdp = json.getString("sdp");
            // fromCanonicalForm maps the type text, such as "answer", to the matching
            // SessionDescription type.
            description = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), sdp);
        } catch (JSONException e) {
            if (EmpathySDK.debugMode)
                Log.e("JSInterface/ConsultA", "JSON-Decoding failed");
            return;
        }

        if (convToAgent == null) {
            List<PeerConnection.IceServer> iceServers = jsi.getIceServers() == null?
                    new LinkedList<>():
                    jsi.getIceServers();
            peerConnectionClient.obtainConnectionToPeer(peerConnectionClient.getConsultPeer(), iceServers)
                    .subscribe(conn -> {
                        conn.setRemotesDescription(description);
                        conn.setRemoteVideoFeedEnabled(true);
                        return null;
                    });
        }
        else {
            convToAgent.setRemotesDescription(description);
            convToAgent.setRemoteVideoFeedEnabled(true);
        }

        // These run after every successful decode, whichever branch above was taken.
        jsi.getSDKInterface().setConsultVideo(true);
        jsi.getSDKInterface().sendCameraInfoToConsult(msg.senderId);
        if (EmpathySDK.debugMode)
            Log.i("JSInterface/ConsultA", "Received Answer from Peer");
    }
}
