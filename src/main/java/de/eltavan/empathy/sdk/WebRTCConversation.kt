/*
 * Wraps one WebRTC PeerConnection to a single remote peer, acting as its SDP observer, connection
 * observer and a sink for the remote video track. Almost every callback is forwarded to the
 * RemotePeer with this conversation as the first argument, while the class keeps its own state:
 * collected remote streams, queued ICE candidates, a reconnect counter and cached RTP senders.
 * initPeerConnection must run before createOffer, createAnswer, setRemotesDescription or
 * addIceCandidate have any effect, because those all go through the nullable connection. Work on
 * the connection is posted to PeerConnectionClient.executor, and sink changes are posted to the UI
 * thread through appContext.
 */
package de.eltavan.empathy.sdk

import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.RtpSender
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

class WebRTCConversation (
    val client : PeerConnectionClient,
    val localPeer : LocalPeer,
    val remotePeer : RemotePeer,
    val rtcCfg : PeerConnection.RTCConfiguration
) :
    VideoSink,
    SdpObserver,
    PeerConnection.Observer
{
    // region Types
    internal enum class DidExceedReconnectAttemptLimit {
        Yes,
        No,
        Indifferent,
    }
    // endregion Types
    
    // region Functions
    
    // region Public Functions
    // region VideoSink Functions
    override fun onFrame(frame : VideoFrame?) {
        // Only the first frame since construction or since the last close reaches onFirstFrame;
        // the flag is set after the handler, so a throwing handler leaves it false and the next
        // frame tries again.
        if (didReceiveFirstFrame) {
            return
        }
        
        val firstFrameHandler = remotePeer.onFirstFrame
        
        firstFrameHandler(frame)
        
        didReceiveFirstFrame = true
    }
    // endregion VideoSink Functions
    
    // region SdpObserver Functions
    override fun onCreateSuccess(description : SessionDescription?) {
        remotePeer.onCreateSuccess(this, description)
    }
    
    override fun onSetSuccess() {
        remotePeer.onSetSuccess(this)
    }
    
    override fun onCreateFailure(error : String?) {
        // A null error logs only the fixed message, with no tab-indented detail line.
        logger.e("SDP hasn't been created." + (error?.let { "\n\t" + it } ?: ""))
        
        remotePeer.onCreateFailure(this, error)
    }
    
    override fun onSetFailure(error : String?) {
        logger.e("SDP hasn't been set:" + (error?.let { "\n\t" + it } ?: ""))
        
        remotePeer.onSetFailure(this, error)
    }
    // endregion SdpObserver Functions
    
    // region PeerConnection.Observer Functions
    override fun onSignalingChange(newState : PeerConnection.SignalingState?) {
        remotePeer.onSignalingChange(this, newState)
    }
    
    override fun onIceConnectionChange(newState : PeerConnection.IceConnectionState?) {
        when (newState) {
            // A failed state is only logged here; this method does not call onIceFailed or touch
            // reconnectAttempts.
            PeerConnection.IceConnectionState.FAILED -> logger.w("ICEConnectionState is failed")
            
            else -> {}
        }
        remotePeer.onIceConnectionChange(this, newState)
    }
    
    override fun onIceConnectionReceivingChange(receiving : Boolean) {
        remotePeer.onIceConnectionReceivingChange(this, receiving)
    }
    
    override fun onIceGatheringChange(newState : PeerConnection.IceGatheringState?) {
        remotePeer.onIceGatheringChange(this, newState)
    }
    
    override fun onIceCandidate(candidate : IceCandidate?) {
        remotePeer.onIceCandidate(this, candidate)
    }
    
    override fun onIceCandidatesRemoved(candidates : Array<IceCandidate>?) {
        // A null array becomes an empty one, so the remote peer always receives a non-null array.
        remotePeer.onIceCandidatesRemoved(this, candidates ?: emptyArray())
    }
    
    override fun onAddStream(stream : MediaStream?) {
        if (stream != null) {
            logger.i(
                "Adding media stream with ID ${stream.id} via 'onAddStream', containing:" +
                    "\n\t${stream.videoTracks.size} VideoTrack(s)" +
                    "\n\t${stream.audioTracks.size} AudioTrack(s)"
            )
            // The remote peer is detached from the current first video track before the set
            // changes, because adding a stream can change which track videoTrack resolves to;
            // tryToAssignVideoTrack then attaches the sinks to the resolved track.
            videoTrack?.removeSink(remotePeer)
            collectedMediaStreams.add(stream)
            tryToAssignVideoTrack()
        }
        
        remotePeer.onAddStream(this, stream)
    }
    
    override fun onRemoveStream(stream : MediaStream?) {
        if (stream != null) {
            collectedMediaStreams.remove(stream)
        }
        remotePeer.onRemoveStream(this, stream)
    }
    
    override fun onDataChannel(dataChannel : DataChannel?) {
        remotePeer.onDataChannel(this, dataChannel)
    }
    
    override fun onRenegotiationNeeded() {
        remotePeer.onRenegotiationNeeded(this)
    }
    
    override fun onAddTrack(receiver : RtpReceiver?, streams : Array<out MediaStream>?) {
        remotePeer.onAddTrack(this, receiver, streams)
    }
    // endregion PeerConnection.Observer Functions
    
    fun dequeueIceCandidates(): WebRTCConversation {
        // Candidates are applied in arrival order, and the list is cleared but kept, so queueing
        // stays on and later candidates keep queueing until isQueueingIceCandidates(false) is
        // called.
        queuedCandidates?.forEach { candidate ->
            connection?.addIceCandidate(candidate)
        }
        
        queuedCandidates?.clear()
        
        return this
    }
    
    fun isQueueingIceCandidates(enabled: Boolean): WebRTCConversation {
        // Either way any list already there is replaced, so candidates still queued at that moment
        // are dropped without being applied.
        queuedCandidates = if (enabled) mutableListOf() else null
        return this
    }
    
    fun addIceCandidate(iceCandidate: IceCandidate) {
        PeerConnectionClient.executor.execute {
            // The queue state is checked when the executor runs the task, not when addIceCandidate
            // is called.
            if (isQueueingIceCandidates) {
                queuedCandidates?.add(iceCandidate)
                return@execute
            }
            
            connection?.addIceCandidate(iceCandidate)
        }
    }

    internal fun iceReconnectDidSucceed() {
        reconnectAttempts = 0
    }

    // A failed reconnect also resets the counter, so the next ICE failure starts counting from
    // zero again.
    internal fun iceReconnectDidFail() = iceReconnectDidSucceed()
    
    fun close() {
        // Without a connection nothing happens, and the first-frame flag is not reset either.
        connection ?: return
        
        didReceiveFirstFrame = false
        
        PeerConnectionClient.executor.execute {
            closeInternal()
        }
    }
    
    internal fun onIceFailed(): DidExceedReconnectAttemptLimit {
        if (!client.sdkConfig.attemptsToReestablishConnectionOnIceConnectionFail()) {
            return DidExceedReconnectAttemptLimit.Indifferent
        }
        
        // With a limit of 3, the first three calls return No and raise the count to 1, 2, 3; the
        // fourth returns Yes without incrementing.
        if (reconnectAttempts >= client.sdkConfig.reconnectAttemptLimit) {
            return DidExceedReconnectAttemptLimit.Yes
        }
        
        reconnectAttempts++
        
        return DidExceedReconnectAttemptLimit.No
    }
    
    fun createAnswer() {
        // The flag is set right away, while the answer is created later on the executor and
        // reported through onCreateSuccess or onCreateFailure.
        wasInitiatedByLocalPeer = false
        
        PeerConnectionClient.executor.execute {
            connection?.createAnswer(
                this,
                client
                    .obtainMediaConstraints()
                    .sdpMediaConstraints
            )
        }
    }
    
    fun createOffer() {
        wasInitiatedByLocalPeer = true
        
        PeerConnectionClient.executor.execute {
            connection?.createOffer(
                this,
                client
                    .obtainMediaConstraints()
                    .sdpMediaConstraints
            )
        }
    }
    
    fun initPeerConnection(): WebRTCConversation {
        // Preconditions: a local video track must exist and the factory must be initialized,
        // otherwise a RuntimeException is thrown before any connection is created.
        if (localPeer.obtainLocalVideoTrack() == null) {
            throw RuntimeException("Local video track hasn't been initialized.")
        }
        
        ensureFactoryIsInitialized()
        
        val localMediaStream = localPeer.initOrGetLocalMediaStream()
        
        // This object is registered as the connection's observer, so its callbacks keep arriving
        // here even after swapWith hands the connection to another conversation.
        connection = client.factory!!.createPeerConnection(
            rtcCfg,
            this
        )
        
        // If no remote video track can be resolved yet, tryToAssignVideoTrack returns at once;
        // onAddStream calls it again once streams arrive.
        if (client.connectionParams.videoCallEnabled) {
            tryToAssignVideoTrack()
        }
        
        connection?.addStream(localMediaStream)
        
        // Paired with localPeer.didEnd in closeInternal.
        localPeer.didConnectVia(this)
        
        return this
    }
    
    // Swaps connections and collected streams between two conversations and moves the remote video
    // sinks with them; remote peers, loggers, counters, ICE queues and cached senders stay where
    // they are.
    fun swapWith(conversation: WebRTCConversation) {
        val executor = PeerConnectionClient.executor
        
        executor.execute {
            // Both tracks are read before the swap, because videoTrack is derived from the
            // connection and streams and would return the swapped values afterwards.
            val tmpVideoTrack = videoTrack
            val instanceVideoTrack = conversation.videoTrack
            
            val tmpCollectedStreams = collectedMediaStreams
            
            collectedMediaStreams = conversation.collectedMediaStreams
            conversation.collectedMediaStreams = tmpCollectedStreams
            
            val tmpConnection = connection
            
            connection = conversation.connection
            conversation.connection = tmpConnection
            
            val tmpRemotePeer = remotePeer
            
            // Each old track is moved from its own remote peer to the other one, and then the two
            // peers' videoSink fields are exchanged.
            tmpVideoTrack?.removeSink(remotePeer)
            instanceVideoTrack?.removeSink(conversation.remotePeer)
            
            tmpVideoTrack?.addSink(conversation.remotePeer)
            instanceVideoTrack?.addSink(tmpRemotePeer)
            
            val tmpSink = tmpRemotePeer.videoSink
            
            tmpRemotePeer.videoSink = conversation.remotePeer.videoSink
            conversation.remotePeer.videoSink = tmpSink
        }
    }
    
    fun setRemotesDescription(sessionDescription : SessionDescription) {
        val containsSendOnly = sessionDescription.description.contains("sendonly")
        
        PeerConnectionClient.executor.execute {
            var sdp = sessionDescription.description
            val sessionDescriptionType = sessionDescription.type
            // The SDP is rewritten in order: optional ISAC preference, the video codec preference,
            // the per-codec max bitrate, the video start bitrate and finally the opus start
            // bitrate; the original description type is kept.
            val preferIsac = client
                .connectionParams.audioCodec == "ISAC"
            
            if (preferIsac) {
                sdp = WebRtcXt.sdpWithPreferedCodec(
                    sdp,
                    "ISAC",
                    true
                )
            }
            
            val videoCallEnabled = client.connectionParams.videoCallEnabled
            val maxBitrate = client
                .connectionParams.maxAgentVideoBandWith
            val audioStartBitrate = client
                .connectionParams.audioStartBitrate
            val videoStartBitrate = client
                .connectionParams.videoStartBitrate
            
            if (videoCallEnabled) {
                sdp = WebRtcXt.sdpWithPreferedCodec(
                    sdp,
                    client.connectionParams.sdpVideoCodecName,
                    false
                )
            }
            
            // The calls nest, so the innermost runs first: VP9, then VP8, then H264 get the max
            // bitrate; a value of 0 or less skips this step.
            if (videoCallEnabled && maxBitrate > 0) {
                sdp = WebRtcXt.sdpWithMediaBitrate(
                    maxBitrate,
                    "H264",
                    WebRtcXt.sdpWithMediaBitrate(
                        maxBitrate,
                        "VP8",
                        WebRtcXt.sdpWithMediaBitrate(
                            maxBitrate,
                            "VP9",
                            sdp
                        )
                    )
                )
            }
            
            // Innermost first again: VP8, VP9, then H264 get the start bitrate.
            if (videoCallEnabled && videoStartBitrate > 0) {
                sdp = WebRtcXt.sdpWithStartBitrate(
                    "H264",
                    true,
                    WebRtcXt.sdpWithStartBitrate(
                        "VP9",
                        true,
                        WebRtcXt.sdpWithStartBitrate(
                            "VP8",
                            true,
                            sdp,
                            videoStartBitrate
                        ),
                        videoStartBitrate
                    ),
                    videoStartBitrate
                )
            }
            
            if (audioStartBitrate > 0) {
                sdp = WebRtcXt.sdpWithStartBitrate(
                    "opus",
                    false, sdp, audioStartBitrate
                )
            }
            
            val adjustedSDP = SessionDescription(sessionDescriptionType, sdp)
            connection?.setRemoteDescription(this, adjustedSDP)
        }
    }
    
    fun isRemoteVideoFeedEnabled(): Boolean {
        return try {
            // Without a remote video track this falls back to the state the remote peer was last
            // asked to have; if the track call throws IllegalStateException, it returns false.
            videoTrack?.enabled() ?: remotePeer.videoFeedSupposedToBeEnabled
        } catch (e: IllegalStateException) {
            logger.w("Exception occurred on requesting remote video stream enabled state:\n\t" + e.message)
            false
        }
    }
    
    fun setRemoteVideoFeedEnabled(enabledOrDisabled: Boolean) {
        // Re-attaches the remote peer as sink of the remote video track
        val callback = {
            tryOrSkip {
                videoTrack?.removeSink(remotePeer)
            }
            
            tryOrSkip {
                videoTrack?.addSink(remotePeer)
            }
            
            Unit
        }
        
        // The sink re-attach runs only when appContext is set, while enabling the track runs on
        // the executor; the two may finish in either order.
        client.sdkConfig.appContext?.runOnUiThread(callback)
        
        PeerConnectionClient.executor.execute {
            videoTrack?.setEnabled(enabledOrDisabled)
            
            when (videoTrack?.state()) {
                MediaStreamTrack.State.LIVE -> {}
                MediaStreamTrack.State.ENDED -> {}
                else -> {}
            }
        }
        
        // These are updated at once on the calling thread, so isRemoteVideoFeedEnabled and the
        // consumer reflect the request before the executor task has run.
        remotePeer.videoFeedSupposedToBeEnabled = enabledOrDisabled
        videoFeedEnabledOrDisabled.accept(enabledOrDisabled)
    }
    // endregion Public Functions
    
    // region Helper Functions
    private fun ensureFactoryIsInitialized() {
        if (!client.isFactoryInitialized) {
            throw RuntimeException("PeerConnection Factory has not been initialized yet.")
        }
    }
    
    private fun tryToAssignVideoTrack() {
        try {
            // The track is captured before posting, so the UI-thread task works on the same track
            // even if the resolved track changes in the meantime.
            val track = videoTrack ?: return
            
            client.sdkConfig.appContext?.runOnUiThread {
                // Removing before adding keeps each sink from being registered twice when this
                // runs repeatedly.
                track.removeSink(remotePeer)
                track.removeSink(this)
                
                track.addSink(remotePeer)
                track.addSink(this)
            }
            
            // This runs on the calling thread right away, possibly before the UI task attaches the
            // sinks; only exceptions from this synchronous part reach the catch below.
            track.setEnabled(remotePeer.videoFeedSupposedToBeEnabled)
        } catch (t: IllegalStateException) {
            logger.w("Could not assign sinks:\n\t" + t.message)
        }
    }
    
    val audioTrack: AudioTrack?
        get() {
            // Under Plan B the first audio track across the collected streams is used, in
            // insertion order; otherwise it is the first receiver track that is an AudioTrack.
            if (rtcCfg.sdpSemantics == PeerConnection.SdpSemantics.PLAN_B) {
                return collectedMediaStreams
                    .flatMap { it -> it.audioTracks }
                    .firstOrNull()
            }
            
            val conn = connection
            val transceivers = conn?.transceivers
            
            return if (conn == null || transceivers == null) {
                null
            } else {
                transceivers
                    .map { it.receiver.track() }
                    .find { it is AudioTrack } as? AudioTrack
            }
        }

    fun closeInternal() {
        logger.i("Disposing.")
        
        // Tracks are disposed before the connection is closed and set to null, because both
        // getters resolve the tracks from the connection or the collected streams.
        tryOrSkip {
            videoTrack?.dispose()
            audioTrack?.dispose()
        }
        
        connection?.close()
        
        collectedMediaStreams.clear()
        connection = null
        
        // Called on the executor thread, since close posts this method there.
        localPeer.didEnd(this)
    }
    
    fun findAudioSender(): RtpSender? {
        // A found sender is cached and returned on later calls; a null result is not cached, so
        // the lookup repeats until a sender exists. When several match, findLast picks the last
        // one.
        with (audioSender) {
            if (this != null) {
                return this
            }
            
            return connection?.senders?.findLast { it?.track()?.kind() == "audio" }.also {
                audioSender = it
            }
        }
    }
    
    fun findVideoSender(): RtpSender? {
        // Same caching as findAudioSender, for the last sender whose track kind is video.
        with (videoSender) {
            if (this != null) {
                return this
            }
            
            return connection?.senders?.findLast { it?.track()?.kind() == "video" }.also {
                videoSender = it
            }
        }
    }
    
    val videoTrack: VideoTrack?
        get() {
            if (rtcCfg.sdpSemantics == PeerConnection.SdpSemantics.PLAN_B) {
                return collectedMediaStreams
                    .flatMap { stream ->
                        stream.videoTracks
                    }
                    .firstOrNull()
            }
            
            val conn = connection
            val transceivers = conn?.transceivers
            
            if (conn == null || transceivers == null) {
                return null
            }
            
            return transceivers
                .map { transceiver -> transceiver.receiver.track() }
                .find { it is VideoTrack } as? VideoTrack
        }
    
    
    val isIdentCamActive: Boolean
        get() {
            return client.sdkConfig.isIdentCamActive
        }
    // endregion Helper Functions
    
    // endregion Functions
    
    // region Properties
    var videoFeedEnabledOrDisabled = Consumer<Boolean> {  }
    
    private val logger: Logger
    private var audioSender: RtpSender? = null
    
    // Queueing mode means the list exists; isQueueingIceCandidates(enabled) creates it or sets it
    // to null.
    val isQueueingIceCandidates: Boolean
        get() {
            return queuedCandidates != null
        }
    
    var videoSender: RtpSender? = null
        private set
    
    var connection : PeerConnection? = null
        private set(value) {
            field = value
        }
    private var didReceiveFirstFrame = false
    var didSetLocalDescription = false
    
    // mutableSetOf keeps insertion order, which decides which track counts as first under Plan B;
    // adding the same stream twice has no effect.
    private var collectedMediaStreams = mutableSetOf<MediaStream>()
    private var queuedCandidates: MutableList<IceCandidate>? = null
    // Counts attempts made through onIceFailed since the last reset by iceReconnectDidSucceed or
    // iceReconnectDidFail.
    var reconnectAttempts = 0
        private set
    
    var wasInitiatedByLocalPeer = false
        private set
    // endregion Properties
    
    init {
        // The log tag carries the remote peer's name, so log lines from different conversations
        // can be told apart.
        logger = Logger()
            .withDefaultLogTag(
                "RTCConversation@" +
                remotePeer.name
            )
            .withLogLevel(
                LogLevel.INFO
            )
    }
}
