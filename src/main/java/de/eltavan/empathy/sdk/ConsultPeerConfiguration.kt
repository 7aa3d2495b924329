/*
 * Turns WebRTC peer-connection and SDP-observer callbacks for a consult session into SDK actions,
 * and leaves many of them as empty no-ops. onCreateSuccess rewrites the local SDP (codec
 * preference and a video bitrate cap) and sets it as the local description on the shared
 * PeerConnectionClient executor. onSetSuccess then publishes the description through
 * sdk.onDescription, flushes queued ICE candidates, or does both, depending on
 * wasInitiatedByLocalPeer and which descriptions exist. onDescription sends a base64 JSON
 * ConsultOffer for locally started conversations; otherwise it has the conversation create an
 * answer.
 */
package de.eltavan.empathy.sdk

import android.util.Base64
import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.SessionDescription

object ConsultPeerConfiguration {
    @JvmStatic
    fun onIceCandidate(consultSessionId: String?, candidate: IceCandidate?): EmpathyMsg? {
        if (candidate != null && consultSessionId != null) {
            val sdpMLineIndex = candidate.sdpMLineIndex.toString()
            val sdpMid = candidate.sdpMid
            // Base64.DEFAULT inserts line breaks into longer output. The parameters go out as
            // index, mid, encoded candidate and the role "customer".
            val sdp = Base64.encodeToString(candidate.sdp.toByteArray(), Base64.DEFAULT)

            return EmpathyMsg
                .create("WebRTCMessage.ConsultCandidate")
                .forReceiver(consultSessionId)
                .withParams(sdpMLineIndex, sdpMid, sdp, "customer")
        }
        return null
    }

    @JvmStatic
    fun onSignalingChange(conversation: WebRTCConversation, newState: PeerConnection.SignalingState?) {

    }

    @JvmStatic
    fun onAddStream(conversation: WebRTCConversation, mediaStream: MediaStream?) {
        // This runs on the executor, so the exception below is thrown on that thread, not in the
        // WebRTC callback.
        PeerConnectionClient.executor.execute {
            val audioTracks = mediaStream?.audioTracks ?: listOf()
            val videoTracks = mediaStream?.videoTracks ?: listOf()

            // Zero or one track of each kind is accepted. Only video is routed here, into the
            // remotePeer sink.
            if (audioTracks.size > 1 || videoTracks.size > 1) {
                throw RuntimeException("Multiple audio- or videotracks detected; abort.")
            }

            if (videoTracks.size == 1) {
                videoTracks[0].addSink(conversation.remotePeer)
            }
        }
    }

    @JvmStatic
    fun onRemoveStream(conversation: WebRTCConversation, stream: MediaStream?) {

    }

    @JvmStatic
    fun onDataChannel(conversation: WebRTCConversation, dataChannel: DataChannel?) {

    }

    @JvmStatic
    fun onRenegotiationNeeded(conversation: WebRTCConversation) {

    }

    @JvmStatic
    fun onAddTrack(conversation: WebRTCConversation, receiver: RtpReceiver?, streams: Array<MediaStream?>?) {

    }

    // Callbacks from sdpObserver.
    @JvmStatic
    fun onCreateSuccess(
        conversation: WebRTCConversation,
        sessionDescription: SessionDescription?
    ) {
        // A null description returns before any local description is set.
        val desc = sessionDescription?.description ?: return

        val connectionParams = conversation.client.connectionParams
        val isVideoCallEnabled = connectionParams.videoCallEnabled
        val videoMaxBitrate = connectionParams.maxCustomerVideoBandWith
        var customSdp = desc

        // ISAC is preferred only when audioCodec is exactly "ISAC".
        if (connectionParams.audioCodec == "ISAC") {
            customSdp = WebRtcXt.sdpWithPreferedCodec(customSdp, "ISAC", true)
        }

        if (isVideoCallEnabled) {
            customSdp = WebRtcXt.sdpWithPreferedCodec(customSdp, connectionParams.sdpVideoCodecName, false)
        }

        // Codec reordering happens first and the bandwidth line is added after it. A cap of 0 or
        // below leaves the SDP unchanged.
        if (isVideoCallEnabled && videoMaxBitrate > 0) {
            customSdp = WebRtcXt.sdpWithMediaBitrate(videoMaxBitrate, "video", customSdp)
        }

        sessionDescription.let {
            // Keeps the original type (offer or answer) and replaces only the SDP text.
            val newDesc = SessionDescription(sessionDescription.type, customSdp)
            PeerConnectionClient.executor.execute {
                // The conversation is passed as the SdpObserver, so the set result comes back
                // through its observer callbacks.
                conversation.connection?.setLocalDescription(conversation, newDesc)
            }
        }
    }

    @JvmStatic
    fun onSetSuccess(sdk: IEmpathySDK, conversation: WebRTCConversation) {

        // In the initiator with only a local description, the offer was just set and is published.
        // In the initiator with a remote description, the answer was applied and candidates are
        // flushed. On the remote-initiated side, a local description means the answer is set, so
        // it is published and candidates are flushed; with no local description nothing happens.
        val isConnectionTargetPeer = conversation.wasInitiatedByLocalPeer
        when {
            isConnectionTargetPeer &&
                    conversation.connection?.remoteDescription == null &&
                    conversation.connection?.localDescription != null -> {

                sdk.onDescription(conversation.connection!!.localDescription, conversation)
            }
            isConnectionTargetPeer -> {
                // Offer flow: hand over the queued ICE candidates.
                conversation.dequeueIceCandidates()
            }
            conversation.connection?.localDescription != null -> {
                // Answer flow: remote peer creates an offer
                sdk.onDescription(conversation.connection!!.localDescription, conversation)
                conversation.dequeueIceCandidates()
            }
        }
    }

    @JvmStatic
    fun onCreateFailure(sdk: IEmpathySDK, webRTCConversation: WebRTCConversation, error: String?) {
        // The conversation is closed before the error is logged.
        webRTCConversation.close()
        Logger()
            .withDefaultLogTag("ConsultPeer")
            .e(error)
    }

    @JvmStatic
    fun onSetFailure(sdk: IEmpathySDK, webRTCConversation: WebRTCConversation, error: String?) {
        webRTCConversation.close()
        Logger()
            .withDefaultLogTag("ConsultPeer")
            .e(error)
    }

    @JvmStatic
    fun onIceConnectionChange(
        sdk: IEmpathySDK,
        conversation: WebRTCConversation,
        iceConnectionState: PeerConnection.IceConnectionState?
    ) {
        // A null state is ignored. Every other state is handled on the executor.
        iceConnectionState?.let { state ->
            PeerConnectionClient.executor.execute {
                when (state) {
                    PeerConnection.IceConnectionState.CONNECTED -> {
                        sdk.onIceConnected()
                    }
                    PeerConnection.IceConnectionState.DISCONNECTED -> {
                        sdk.onIceDisconnected()
                    }
                    // FAILED is logged and then reported through onWebRTCStatusChanged.
                    PeerConnection.IceConnectionState.FAILED -> {
                        Logger()
                            .withDefaultLogTag("ConsultPeer")
                            .e("ICE connection failed.")
                    }
                    else -> {}
                }
                // Every non-null state is forwarded here, including CONNECTED, DISCONNECTED and
                // FAILED after their specific handling.
                sdk.onWebRTCStatusChanged(state)
            }
        }
    }

    @JvmStatic
    fun onIceConnectionReceivingChange(conversation: WebRTCConversation, receiving: Boolean) {

    }

    @JvmStatic
    fun onIceGatheringChange(
        conversation: WebRTCConversation,
        iceGatheringState: PeerConnection.IceGatheringState?
    ) {

    }

    @JvmStatic
    fun onIceCandidatesRemoved(conversation: WebRTCConversation, candidates: Array<IceCandidate?>?) {

    }

    fun onDescription(sdk: IEmpathySDK, sdp: SessionDescription,  conversation: WebRTCConversation) {
        // All work, including sending, runs on the UI thread.
        sdk.runOnUI {
            Log.i("EmpathySDK", "onConsultDescription")

            val msg = JSONObject()
            try {
                msg.put("sdp", sdp.description)
                // The JSON holds the SDP text and the type's canonical form, for example "offer".
                msg.put("type", sdp.type.canonicalForm())
            } catch (e: JSONException) {
                if (EmpathySDK.debugMode) {
                    Log.e("EmpathySDK", "Could not JSONify answer for SDP")
                }
                // A JSON failure sends nothing and is logged only in debug mode.
                return@runOnUI
            }

            if (!conversation.wasInitiatedByLocalPeer) {
                // For remote-initiated conversations no message is sent; the conversation creates
                // an answer instead.
                return@runOnUI conversation.createAnswer()
            }

            // Without a consult session id nothing is sent.
            val consultSessionId = sdk.consultSessionId ?: return@runOnUI
            val encodedMsg = Base64.encodeToString(msg.toString().toByteArray(), Base64.DEFAULT)

            val empathyMsg =
                EmpathyMsg.create("WebRTCMessage.ConsultOffer")
                    .forReceiver(consultSessionId)
                    .withParams(consultSessionId, encodedMsg, "customer")

            Log.i("EmpathySDK", "Send consult offer to consult agent $consultSessionId")
            // Sending happens only for these two concrete SDK types; any other IEmpathySDK gets no
            // message.
            if (sdk is EmpathySDK) {
                sdk.send(empathyMsg)
            } else if (sdk is EmpathySDKv4) {
                sdk.send(empathyMsg)
            }
        }
    }
}
