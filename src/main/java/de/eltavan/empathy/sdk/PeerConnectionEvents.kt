package de.eltavan.empathy.sdk

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

/**
 * Peer connection events.
 */
interface PeerConnectionEvents {
    /**
     * Callback fired once local SDP is created and set.
     */
    fun onDescription(sdp: SessionDescription, webRTCConversation: WebRTCConversation)

    /**
     * Callback fired once local Ice candidate is generated.
     */
    fun onIceCandidate(candidate: IceCandidate)

    /**
     * This takes the same candidate type as onIceCandidate through a separate callback. No method
     * here has a default body, so every implementer must override both.
     */
    fun onIceCandidateConsult(candidate: IceCandidate)

    /**
     * Callback fired once connection is established (IceConnectionState is
     * CONNECTED).
     */
    fun onIceConnected()

    /**
     * Callback fired once connection is closed (IceConnectionState is
     * DISCONNECTED).
     */
    fun onIceDisconnected()

    /**
     * Callback fired once peer connection is closed.
     */
    fun onPeerConnectionClosed()

    /**
     * Callback fired once peer connection statistics is ready.
     */
    fun onPeerConnectionStatsReady(reports: Array<StatsReport>)

    /**
     * Callback fired once peer connection error happened.
     */
    fun onPeerConnectionError(description: String)

    /**
     * No arguments are passed, so the listener gets no reference to the created connection.
     */
    fun onPeerConnectionCreated()

    /**
     * Video Initialization done
     */
    fun onCameraInitialized()

    /**
     * The failure arrives as a plain description string, not as a typed error or exception.
     */
    fun onCameraFreezed(errorDescription: String)

    /**
     * Only the camera's name is reported when it starts opening.
     */
    fun onCameraOpening(cameraName: String)

    /**
     * WebRTC status changed
     */
    fun onWebRTCStatusChanged(state: PeerConnection.IceConnectionState)

    /**
     * WebRTC ICE connection failed.
     */
    fun onIceFailed()
}
