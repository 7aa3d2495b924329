/*
 * Static handlers for WebRTC peer-connection callbacks on one conversation; most work is posted to
 * PeerConnectionClient.executor. Each created SDP is rewritten for codec preference and bitrate
 * before it is set as the local description. Once it is set, onSetSuccess forwards it through
 * onDescription, which sends a base64 JSON offer or answer from the UI thread. ICE failures and
 * SDP create or set failures share one reconnect decision made by the conversation's onIceFailed.
 * EmpathySDK and EmpathySDKv4 are reached through safe casts, so any other IEmpathySDK
 * implementation skips those calls.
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

internal object AgentPeerConfiguration {
  
  @JvmStatic
  fun onAddStream(conversation: WebRTCConversation, mediaStream: MediaStream?) {
    // The track checks run on the peer connection executor, so the RuntimeException below is
    // thrown on that executor and not to the caller.
    PeerConnectionClient.executor.execute {
      val audioTracks = mediaStream?.audioTracks ?: emptyList()
      val videoTracks = mediaStream?.videoTracks ?: emptyList()
      // A null stream counts as zero tracks; more than one audio track or more than one video
      // track aborts.
      if (1 < audioTracks.size || 1 < videoTracks.size) {
        throw RuntimeException("Multiple audio- or videotracks detected; abort.")
      }
      // Only a single video track gets a sink, the conversation's remotePeer; audio tracks get no
      // sink here.
      if (videoTracks.size == 1) {
        videoTracks[0].addSink(conversation.remotePeer)
      }
    }
  }
  
  @JvmStatic
  fun onAddTrack(conversation: WebRTCConversation, rtpReceiver: RtpReceiver?, mediaStreams: Array<MediaStream>?) {}
  
  @JvmStatic
  fun onCreateFailure(sdk: IEmpathySDK, webRTCConversation: WebRTCConversation, error: String?) {
    Logger().withDefaultLogTag("AgentPeer").e(error)
    PeerConnectionClient.executor.execute {
      // The error is always logged, but the reconnect logic runs only when the config enables
      // reestablishing the connection.
      if (sdk.config.attemptsToReestablishConnectionOnIceConnectionFail()) {
        // onIceFailed reports whether the reconnect limit is exceeded: Yes cancels the
        // conversation and closes it, No tries to reconnect, and Indifferent does nothing.
        when (webRTCConversation.onIceFailed()) {
          WebRTCConversation.DidExceedReconnectAttemptLimit.Yes -> {
            (sdk as? EmpathySDK)?.cancelConversation()
            (sdk as? EmpathySDKv4)?.cancelConversation()
            webRTCConversation.iceReconnectDidFail()
            webRTCConversation.close()
          }
          WebRTCConversation.DidExceedReconnectAttemptLimit.No    -> {
            (sdk as? EmpathySDK)?.attemptReconnect()
            (sdk as? EmpathySDKv4)?.attemptReconnect()
          }
          WebRTCConversation.DidExceedReconnectAttemptLimit.Indifferent -> {}
        }
      }
    }
  }
  
  @JvmStatic
  fun onCreateSuccess(conversation: WebRTCConversation, sessionDescription: SessionDescription?) {
    // While IdentCam is active, only the first created SDP is set locally; any later create is
    // logged and dropped.
    if (conversation.isIdentCamActive && conversation.didSetLocalDescription) {
      Logger().withDefaultLogTag("AgentPeer").w("Peerconnection warning: Multiple SDP create. So cancel set local description for agent (IdentCam)")
    } else {
      // A null description ends the callback without setting anything or touching
      // didSetLocalDescription.
      var forwardSDP = sessionDescription?.description ?: return
      val params = conversation.client.connectionParams
      val isVideoCall = params.videoCallEnabled
      val maxKbps = params.maxCustomerVideoBandWith
      // The match is exact and case-sensitive, so an audioCodec of "isac" leaves the SDP
      // unchanged.
      if ("ISAC" == params.audioCodec) {
        forwardSDP = WebRtcXt.sdpWithPreferedCodec(forwardSDP, "ISAC", true)
      }
      if (isVideoCall) {
        forwardSDP = WebRtcXt.sdpWithPreferedCodec(forwardSDP, params.sdpVideoCodecName, false)
      }
      // The bitrate cap applies only to video calls with a positive limit; a maxKbps of 0 leaves
      // the SDP untouched.
      if (isVideoCall && 0 < maxKbps) {
        forwardSDP = WebRtcXt.sdpWithMediaBitrate(maxKbps, "video", forwardSDP)
      }
      
      // The early return above guarantees sessionDescription is non-null here, so its original
      // type is kept together with the rewritten text.
      val forwardDescription = SessionDescription(sessionDescription.type, forwardSDP)
      // The description is set later on the executor, while the IdentCam flag below is set at
      // once, before that work runs.
      PeerConnectionClient.executor.execute {
        conversation.connection?.setLocalDescription(conversation, forwardDescription)
      }
      if (conversation.isIdentCamActive) conversation.didSetLocalDescription = true
    }
  }
  
  @JvmStatic
  fun onDataChannel(conversation: WebRTCConversation, dataChannel: DataChannel?) {}
  
  /** Forward ICE candidate to the ICE peer on the non-local end */
  @JvmStatic
  fun onIceCandidate(iceCandidate: IceCandidate?): EmpathyMsg? {
    // A null candidate gives a null message. Otherwise the message carries the line index, the
    // mid, the base64-encoded candidate text and the role "customer".
    return iceCandidate?.let {
      EmpathyMsg.create("WebRTCMessage.Candidate")
        .withParams(it.sdpMLineIndex.toString(), it.sdpMid, Base64.encodeToString(it.sdp.toByteArray(), Base64.DEFAULT), "customer")
    }
  }
  
  @JvmStatic
  fun onIceCandidatesRemoved(conversation: WebRTCConversation, iceCandidates: Array<IceCandidate>?) {
  }
  
  @JvmStatic
  fun onIceConnectionChange(sdk: IEmpathySDK, conversation: WebRTCConversation, newState: PeerConnection.IceConnectionState?) {
    // A logger is configured here, but nothing is logged through it.
    Logger().withDefaultLogTag("ICEConnectionChange").withLogLevel(LogLevel.ERROR)
    newState?.let { newState_ ->
      PeerConnectionClient.executor.execute {
        when (newState_) {
          PeerConnection.IceConnectionState.CONNECTED -> {
            // A connect after at least one reconnect attempt ends that reconnect, so the SDK is
            // told didReconnect before the general onIceConnected.
            if (conversation.reconnectAttempts > 0 && sdk.config.attemptsToReestablishConnectionOnIceConnectionFail()) {
              conversation.iceReconnectDidSucceed()
              (sdk as? EmpathySDK)?.didReconnect()
              (sdk as? EmpathySDKv4)?.didReconnect()
            }
            sdk.onIceConnected()
          }
          PeerConnection.IceConnectionState.DISCONNECTED -> sdk.onIceDisconnected()
          PeerConnection.IceConnectionState.FAILED -> {
            // Unlike the create and set failure paths, the Yes case here does not close the
            // conversation. sdk.onIceFailed runs even when reconnecting is disabled.
            if (sdk.config.attemptsToReestablishConnectionOnIceConnectionFail()) {
              when (conversation.onIceFailed()) {
                WebRTCConversation.DidExceedReconnectAttemptLimit.Yes -> {
                  (sdk as? EmpathySDK)?.cancelConversation()
                  (sdk as? EmpathySDKv4)?.cancelConversation()
                  conversation.iceReconnectDidFail()
                }
                WebRTCConversation.DidExceedReconnectAttemptLimit.No  -> {
                  (sdk as? EmpathySDK)?.attemptReconnect()
                  (sdk as? EmpathySDKv4)?.attemptReconnect()
                }
                WebRTCConversation.DidExceedReconnectAttemptLimit.Indifferent -> {}
              }
            }
            sdk.onIceFailed()
          }
          else                                        -> {
          }
        }
        // Every non-null state is reported, including the ones ignored by the branches above.
        sdk.onWebRTCStatusChanged(newState_)
      }
    }
  }
  
  @JvmStatic
  fun onIceConnectionReceivingChange(conversation: WebRTCConversation, iceConnectionReceiving: Boolean) {}
  
  @JvmStatic
  fun onIceGatheringChange(conversation: WebRTCConversation, newState: PeerConnection.IceGatheringState?) {}
  
  @JvmStatic
  fun onRemoveStream(conversation: WebRTCConversation, mediaStream: MediaStream?) {}
  
  @JvmStatic
  fun onRenegotiationNeeded(conversation: WebRTCConversation) {}
  
  @JvmStatic
  fun onSetFailure(sdk: IEmpathySDK, webRTCConversation: WebRTCConversation, error: String?) {
    Logger().withDefaultLogTag("AgentPeer").e(error)
    PeerConnectionClient.executor.execute {
      if (sdk.config.attemptsToReestablishConnectionOnIceConnectionFail()) {
        // This is the same decision as onCreateFailure, including closing the conversation once
        // the limit is exceeded.
        when (webRTCConversation.onIceFailed()) {
          WebRTCConversation.DidExceedReconnectAttemptLimit.Yes -> {
            (sdk as? EmpathySDK)?.cancelConversation()
            (sdk as? EmpathySDKv4)?.cancelConversation()
            webRTCConversation.iceReconnectDidFail()
            webRTCConversation.close()
          }
          WebRTCConversation.DidExceedReconnectAttemptLimit.No -> {
            (sdk as? EmpathySDK)?.attemptReconnect()
            (sdk as? EmpathySDKv4)?.attemptReconnect()
          }
          WebRTCConversation.DidExceedReconnectAttemptLimit.Indifferent -> {}
        }
      }
      
    }
  }
  
  @JvmStatic
  fun onSetSuccess(sdk: IEmpathySDK, conversation: WebRTCConversation) {
    val localDescription = conversation.connection?.localDescription
    val remoteDescription = conversation.connection?.remoteDescription
    // On the calling side, the offer is sent only while no remote description exists. The return
    // then skips dequeueIceCandidates.
    if (conversation.wasInitiatedByLocalPeer) {
      if (remoteDescription == null) {
        if (localDescription != null) {
          // outgoing call: send our local description to the server
          sdk.onDescription(conversation.connection!!.localDescription, conversation)
        }
      }
      return
    } else {
      // On the answering side, the local answer is capped with the agent video bandwidth before it
      // is sent.
      if (localDescription != null) {
        val maxKbps = conversation.client.connectionParams.maxAgentVideoBandWith
        var forwardSDP = localDescription.description
        if (0 < maxKbps) {
          forwardSDP = WebRtcXt.sdpWithMediaBitrate(maxKbps, "video", forwardSDP)
        }
        sdk.onDescription(SessionDescription(localDescription.type, forwardSDP), conversation)
      }
    }
    // This is reached only on the answering side, and it runs even when no local description
    // exists yet.
    conversation.dequeueIceCandidates()
  }

  /**
   * The JSON is built and sent on the UI thread through runOnUI, not on the peer connection
   * executor.
   */
  fun IEmpathySDK.onDescription(sdp: SessionDescription, conversation: WebRTCConversation) {
    this.runOnUI(Runnable {
      val sdpJson = JSONObject()
      try {
        sdpJson.put("sdp", sdp.description)
        sdpJson.put("type", sdp.type.canonicalForm())
      } catch (e: JSONException) {
        if (EmpathySDK.debugMode) Log.e("EmpathySDK", "Could not JSONify answer for SDP")
        return@Runnable
      }

      val sdk = this as? EmpathySDK
      val sdk4 = this as? EmpathySDKv4
      // An offer carries groupId plus the base64 JSON, while an answer carries only the JSON.
      if (conversation.wasInitiatedByLocalPeer) {
        val msg = EmpathyMsg.create("WebRTCMessage.Offer")
            .withParams(this.groupId, Base64.encodeToString(sdpJson.toString().toByteArray(), Base64.DEFAULT))
        sdk?.send(msg)
        sdk4?.send(msg)
      } else {
        val msg = EmpathyMsg.create("WebRTCMessage.Answer")
            .withParams(Base64.encodeToString(sdpJson.toString().toByteArray(), Base64.DEFAULT))
        sdk?.send(msg)
        sdk4?.send(msg)
      }
    })
  }
}
