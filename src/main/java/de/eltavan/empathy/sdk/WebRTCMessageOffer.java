/*
 * Answers an incoming WebRTC offer. The Base64 JSON payload is decoded into a SessionDescription
 * and set as the remote description of the local peer's conversation with the agent peer, and then
 * an answer is created. If no such conversation exists yet, one is obtained asynchronously with
 * the interface's ICE servers, and the same two steps run in its callback. The first offer handled
 * also updates the layout and sets the status to ONLINE; reset arms that one-time step again.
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

final class WebRTCMessageOffer implements IEmpathyMessageHandler {

    private static final Logger logger = new Logger().withLogLevel(LogLevel.INFO);
    /**
     * True until the first offer is handled, and set back to true by reset, so the layout and
     * status step runs once per session.
     */
    private boolean requiresLayoutUpdate = true;
    @Override
    public String getMessageId() {
        return "WebRTCMessage.Offer";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface javascriptInterface, EmpathyMsg msg) {
        // these lines initialize all required kind of WebRTC stuff

        PeerConnectionClient pcc = javascriptInterface.getPeerConnectionClient();
        if (pcc == null) {
            throw new IllegalStateException("No Peer");
        }
        // May be null, and that decides later whether a connection must first be obtained.
        WebRTCConversation conversation = pcc.getLocalPeer().findConversationWith(pcc.getAgentPeer());

        final SessionDescription offer;
        {
            // The session id is stored before decoding, so it is kept even when decoding fails and
            // the method returns early.
            javascriptInterface.setCustomerSessionId(msg.senderId);

            // Decode BASE64 field in message
            String sdp;
            try {
                // parameters[1] holds Base64 text of a JSON object with "type" and "sdp" fields.
                sdp = new String(Base64.decode(msg.parameters[1], Base64.DEFAULT), "UTF-8");
            } catch (final UnsupportedEncodingException e) {
                // Returning here sends no answer and leaves the layout and status untouched.
                logger.e(getMessageId() + "/Offer", "Base64-Decoding failed");
                return;
            }

            // Decode JSON
            final JSONObject jObject; //json
            final String type;
            final String description;
            try {
                jObject = (JSONObject) new JSONTokener(sdp).nextValue();
                type = jObject.getString("type");
                description = jObject.getString("sdp");
            } catch (final JSONException e) {
                logger.e(getMessageId(), "JSON-Decoding failed");
                return;
            }
            // This only logs; the sdp text is passed on unchanged.
            if (description.contains("b=AS:")) {
                Log.e(getMessageId() + "/Offer", "Found b=AS: in sdp");
            }
            offer = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), description);
        }

        if (conversation == null) {
            // A null server list from the interface becomes an empty list, so the connection is
            // requested without ICE servers instead of with null.
            final List<PeerConnection.IceServer> iceServers = (javascriptInterface.getIceServers() == null)
                    ? new LinkedList<>()
                    : javascriptInterface.getIceServers();
            // The callback runs once the connection exists, so the answer is created only after
            // the remote offer has been applied, in the same order as the direct branch.
            pcc.obtainConnectionToPeer(pcc.getAgentPeer(), iceServers).subscribe(conv -> {
                conv.setRemotesDescription(offer);
                conv.createAnswer();
                return null;
            });
        } else {
            conversation.setRemotesDescription(offer);
            conversation.createAnswer();
        }

        // This runs straight away, even on the asynchronous branch where the answer may not have
        // been created yet.
        if (requiresLayoutUpdate) {
            // Must layout the webview correctly after joining conversation
            requiresLayoutUpdate = false;
            javascriptInterface.getSDKInterface().updateLayout(false);
            javascriptInterface.setStatus(Status.ONLINE);
        }
    }

    @Override
    public void reset() {
        requiresLayoutUpdate = true;
    }
}
