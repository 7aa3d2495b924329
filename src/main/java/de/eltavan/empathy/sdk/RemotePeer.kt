/*
 * RemotePeer stands for the far side of a WebRTC conversation and relays connection events to
 * optional handlers supplied by the app. Every event method passes the conversation and event data
 * to its matching nullable callback field and does nothing when that field is null. Callbacks can
 * be assigned directly or through same-named methods that return this for chaining. The class is
 * also a VideoSink that forwards frames to a replaceable videoSink under the instance lock.
 * Whether video is enabled is read through the client from the local peer's conversation with this
 * peer.
 */
package de.eltavan.empathy.sdk

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.SessionDescription
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * Open for subclassing; the client supplies the SDK config that sets the initial video flag and
 * the local peer used to find this peer's conversation.
 */
open class RemotePeer(val client: PeerConnectionClient) : VideoSink {
  /**
   * All callback fields start null, so events that arrive before a handler is registered are
   * ignored rather than queued.
   */
  var onSetSuccessCallback: ((WebRTCConversation) -> Unit)? = null
  var onSetFailureCallback: ((WebRTCConversation, error: String?) -> Unit)? = null
  var onCreateSuccessCallback: ((WebRTCConversation, sdp: SessionDescription?) -> Unit)? = null
  var onCreateFailureCallback: ((WebRTCConversation, error: String?) -> Unit)? = null
  var onSignalingChangeCallback: ((WebRTCConversation, newState: PeerConnection.SignalingState?) -> Unit)? = null
  var onIceConnectionChangeCallback: ((WebRTCConversation, newState: PeerConnection.IceConnectionState?) -> Unit)? = null
  var onIceConnectionReceivingChangeCallback: ((WebRTCConversation, receiving: Boolean) -> Unit)? = null
  var onIceGatheringChangeCallback: ((WebRTCConversation, newState: PeerConnection.IceGatheringState?) -> Unit)? = null
  var onIceCandidateCallback: ((WebRTCConversation, candidate: IceCandidate?) -> Unit)? = null
  var onIceCandidatesRemovedCallback: ((WebRTCConversation, candidates: Array<IceCandidate>?) -> Unit)? = null
  var onAddStreamCallback: ((WebRTCConversation, stream: MediaStream?) -> Unit)? = null
  var onRemoveStreamCallback: ((WebRTCConversation, stream: MediaStream?) -> Unit)? = null
  var onDataChannelCallback: ((WebRTCConversation, dataChannel: DataChannel?) -> Unit)? = null
  var onRenegotiationNeededCallback: ((WebRTCConversation) -> Unit)? = null
  var onAddTrackCallback: ((WebRTCConversation, receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) -> Unit)? =
    null

  /**
   * Rebuilt whenever the name changes so its log tag always matches name.
   */
  private var logger: Logger

  var name: String

  /**
   * Taken once from the config at construction; it records the wanted state and can differ from
   * videoFeedEnabled, which reflects the live conversation.
   */
  var videoFeedSupposedToBeEnabled: Boolean = client.sdkConfig.peerConnectionParams.videoCallEnabled

  // Looked up on every access from the conversation with the local peer
  val videoFeedEnabled: Boolean
    get() = client.localPeer.findConversationWith(this)?.isRemoteVideoFeedEnabled() ?: false

  /**
   * Defaults to a no-op; the private setter means outside code replaces it only through
   * setOnFirstFrame.
   */
  var onFirstFrame: ((videoFrame: VideoFrame?) -> Unit) = {}
    private set

  /**
   * Returns this so it can be chained with the other registration methods.
   */
  fun setOnFirstFrame(callback: (videoFrame: VideoFrame?) -> Unit): RemotePeer {
    onFirstFrame = callback
    return this
  }

  /**
   * Shares the instance monitor with the videoSink setter, so a frame is never handed to a sink
   * while it is being swapped; with no sink set, frames are discarded.
   */
  @Synchronized
  override fun onFrame(videoFrame: VideoFrame?) {
    videoSink?.onFrame(videoFrame)
  }

  var videoSink: VideoSink? = null
    @Synchronized set

  init {
    // Uses the first three characters of the decimal hashCode, e.g. 123456789 gives
    // "RemotePeer@123" and -98765 gives "RemotePeer@-98".
    name = "RemotePeer@${hashCode().toString().subSequence(0, 3)}"
    logger = Logger().withDefaultLogTag(name).withLogLevel(LogLevel.INFO)
  }

  /**
   * Runs the primary constructor and init first, then replaces the generated name and rebuilds the
   * logger so the tag uses the given name.
   */
  constructor(client: PeerConnectionClient, name: String) : this(client) {
    this.name = name
    logger = Logger().withDefaultLogTag(name).withLogLevel(LogLevel.INFO)
  }

  /**
   * The callback runs on whatever thread calls this method; no thread switch happens here.
   */
  fun onSetSuccess(conversation: WebRTCConversation) {
    onSetSuccessCallback?.let { it(conversation) }
  }

  /**
   * Passing null clears the handler, after which onSetSuccess does nothing.
   */
  fun onSetSuccessCallback(param: ((WebRTCConversation) -> Unit)?): RemotePeer {
    onSetSuccessCallback = param
    return this
  }

  fun onSetFailure(conversation: WebRTCConversation, error: String?) {
    onSetFailureCallback?.let { it(conversation, error) }
  }

  fun onSetFailureCallback(param: ((WebRTCConversation, String?) -> Unit)?): RemotePeer {
    onSetFailureCallback = param
    return this
  }

  fun onCreateSuccess(conversation: WebRTCConversation, sdp: SessionDescription?) {
    onCreateSuccessCallback?.let { it(conversation, sdp) }
  }

  fun onCreateSuccessCallback(param: ((WebRTCConversation, SessionDescription?) -> Unit)?): RemotePeer {
    onCreateSuccessCallback = param
    return this
  }

  fun onCreateFailure(conversation: WebRTCConversation, error: String?) {
    onCreateFailureCallback?.let { it(conversation, error) }
  }

  fun onCreateFailureCallback(param: ((WebRTCConversation, String?) -> Unit)?): RemotePeer {
    onCreateFailureCallback = param
    return this
  }

  fun onSignalingChange(conversation: WebRTCConversation, newState: PeerConnection.SignalingState?) {
    onSignalingChangeCallback?.let { it(conversation, newState) }
  }

  fun onSignalingChangeCallback(param: ((WebRTCConversation, PeerConnection.SignalingState?) -> Unit)?): RemotePeer {
    onSignalingChangeCallback = param
    return this
  }

  /**
   * The state may be null and is passed to the handler unchanged.
   */
  fun onIceConnectionChange(
    conversation: WebRTCConversation,
    newState: PeerConnection.IceConnectionState?
  ) {
    onIceConnectionChangeCallback?.let { it(conversation, newState) }
  }

  fun onIceConnectionChangeCallback(
    param: ((WebRTCConversation, PeerConnection.IceConnectionState?) -> Unit)?
  ): RemotePeer {
    onIceConnectionChangeCallback = param
    return this
  }

  fun onIceConnectionReceivingChange(
    conversation: WebRTCConversation,
    receiving: Boolean
  ) {
    onIceConnectionReceivingChangeCallback?.let { it(conversation, receiving) }
  }

  fun onIceConnectionReceivingChangeCallback(param: ((WebRTCConversation, Boolean) -> Unit)?): RemotePeer {
    onIceConnectionReceivingChangeCallback = param
    return this
  }

  fun onIceGatheringChange(
    conversation: WebRTCConversation,
    newState: PeerConnection.IceGatheringState?
  ) {
    onIceGatheringChangeCallback?.let { it(conversation, newState) }
  }

  fun onIceGatheringChangeCallback(
    param: ((WebRTCConversation, PeerConnection.IceGatheringState?) -> Unit)?
  ): RemotePeer {
    onIceGatheringChangeCallback = param
    return this
  }

  /**
   * The candidate is handed on as received, including null, so the handler must check it before
   * signalling it to the other side.
   */
  fun onIceCandidate(conversation: WebRTCConversation, candidate: IceCandidate?) {
    onIceCandidateCallback?.let { it(conversation, candidate) }
  }

  fun onIceCandidateCallback(param: ((WebRTCConversation, IceCandidate?) -> Unit)?): RemotePeer {
    onIceCandidateCallback = param
    return this
  }

  /**
   * The array itself may be null as well as empty; both reach the handler unchanged.
   */
  fun onIceCandidatesRemoved(
    conversation: WebRTCConversation,
    candidates: Array<IceCandidate>?
  ) {
    onIceCandidatesRemovedCallback?.let { it(conversation, candidates) }
  }

  fun onIceCandidatesRemovedCallback(param: ((WebRTCConversation, Array<IceCandidate>?) -> Unit)?): RemotePeer {
    onIceCandidatesRemovedCallback = param
    return this
  }

  fun onAddStream(conversation: WebRTCConversation, mediaStream: MediaStream?) {
    onAddStreamCallback?.let { it(conversation, mediaStream) }
  }

  fun onAddStreamCallback(param: ((WebRTCConversation, MediaStream?) -> Unit)?): RemotePeer {
    onAddStreamCallback = param
    return this
  }

  fun onRemoveStream(conversation: WebRTCConversation, mediaStream: MediaStream?) {
    onRemoveStreamCallback?.let { it(conversation, mediaStream) }
  }

  fun onRemoveStreamCallback(param: ((WebRTCConversation, MediaStream?) -> Unit)?): RemotePeer {
    onRemoveStreamCallback = param
    return this
  }

  fun onDataChannel(conversation: WebRTCConversation, dataChannel: DataChannel?) {
    onDataChannelCallback?.let { it(conversation, dataChannel) }
  }

  fun onDataChannelCallback(param: ((WebRTCConversation, DataChannel?) -> Unit)?): RemotePeer {
    onDataChannelCallback = param
    return this
  }

  fun onRenegotiationNeeded(conversation: WebRTCConversation) {
    onRenegotiationNeededCallback?.let { it(conversation) }
  }

  fun onRenegotiationNeededCallback(param: ((WebRTCConversation) -> Unit)?): RemotePeer {
    onRenegotiationNeededCallback = param
    return this
  }

  /**
   * Receiver and streams are passed through untouched, and the streams array may be null.
   */
  fun onAddTrack(
    conversation: WebRTCConversation,
    receiver: RtpReceiver?,
    mediaStreams: Array<out MediaStream>?
  ) {
    onAddTrackCallback?.let { it(conversation, receiver, mediaStreams) }
  }

  /**
   * Like the other registration methods, this replaces any earlier handler instead of adding to
   * it.
   */
  fun onAddTrackCallback(
    param: ((WebRTCConversation, RtpReceiver?, Array<out MediaStream>?) -> Unit)?
  ): RemotePeer {
    onAddTrackCallback = param
    return this
  }

}
