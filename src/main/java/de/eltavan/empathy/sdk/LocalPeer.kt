/*
 * Owns the local camera and microphone media for a peer connection client. It lazily builds audio
 * and video sources and tracks from the client's factory, bundles them into one local media
 * stream, and relays every frame of its own video track to an optional sink. Conversations
 * register through didConnectVia and leave through didEnd, and when the list empties, capture is
 * stopped on the client's shared executor. initialize must run before initOrGetLocalMediaStream,
 * which throws otherwise, and before obtainLocalVideoTrack, which returns null without a context.
 * Mic and camera wishes are kept in the client's sdk config so they apply before tracks exist.
 */
package de.eltavan.empathy.sdk

import android.content.Context
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Capturer
import org.webrtc.Camera1Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * Implementing VideoSink lets the class add itself to its own video track and forward frames, and
 * implementing CameraSwitchHandler lets it receive the outcome of switchCamera.
 */
class LocalPeer(private val client: PeerConnectionClient) : VideoSink, CameraVideoCapturer.CameraSwitchHandler {

    companion object {
        /**
         * These fixed ids go to the factory when the single audio and video track are created, and
         * every instance uses the same values.
         */
        const val AUDIO_TRACK_ID = "EASDKa0"
        const val VIDEO_TRACK_ID = "EASDKv0"
    }

    /**
     * Once conversed via a channel
     */
    private var conntectedVia: MutableList<WebRTCConversation> = mutableListOf()

    /**
     * didStart gets a copy of all connected conversations each time one is added, while didEnd
     * gets only the one removed.
     */
    private var didStart: Consumer<List<WebRTCConversation>>? = null
    private var didEnd: Consumer<WebRTCConversation>? = null
    /**
     * These two callbacks fire from setVideoEnabled and setAudioEnabled only when the effective
     * state actually changes.
     */
    private var onVideoTrackEnabled: Consumer<Boolean>? = null
    private var onAudioTrackEnabled: Consumer<Boolean>? = null
    private var didSwitchCamera: (() -> Unit)? = null

    /**
     * Property: audioSource
     */
    private var audioSource: AudioSource? = null

    /**
     * Property: videoSource
     */
    private var videoSource: VideoSource? = null

    /**
     * Property: videoTrack
     */
    private var videoTrack: VideoTrack? = null

    /**
     * Property: audioTrack
     */
    private var audioTrack: AudioTrack? = null

    /**
     * onFrame forwards frames here, and a null sink simply drops them.
     */
    private var videoSink: VideoSink? = null
    /**
     * Set from the capturer's facing in initialize and updated by onCameraSwitchDone.
     */
    private var activeCamera: EmpathyCamera = EmpathyCamera.Front
    private var currentCameraName: String? = null

    /**
     * Created in initialize, handed to the capturer in obtainLocalVideoTrack, and disposed in
     * dispose.
     */
    private var textureHelper: SurfaceTextureHelper? = null
    private var videoCapturerWithMetaData: VideoCapturerWithMetadata? = null

    /**
     * The tag takes the first six characters of the decimal hash code, so hash code 123456789
     * gives LocalPeer@123456.
     */
    private val logger = Logger()
            .withDefaultLogTag("LocalPeer@${this.hashCode().toString().subSequence(0, 6)}")
            .withLogLevel(LogLevel.INFO)

    /**
     * Property: localMediaStream
     */
    private var _localMediaStream: MediaStream? = null

    /**
     * True between a startCapture and its matching stopCapture, so startVideoSource and
     * stopVideoSource do not repeat either call.
     */
    private var isCapturing = false

    /**
     * Set by initialize, and while it is null obtainLocalVideoTrack returns null without touching
     * the capturer.
     */
    private var appCtx: Context? = null


    /** Checks if the factory is initialized
     * @throws RuntimeException If factory is not initialized
     */
    private fun ensureFactoryIsInitialized() {
        if (!client.isFactoryInitialized()) throw RuntimeException("PeerConnection Factory has not been initialized yet.")
    }

    /**
     * Obtain or create a new local audio track
     */
    private fun obtainLocalAudioTrack(): AudioTrack? {
        // Once created, the track is reused, so only the first call builds a source and track.
        return if(this.audioTrack != null) {

            this.audioTrack

        } else {

            ensureFactoryIsInitialized()
            audioSource = client.factory!!.createAudioSource(client.obtainMediaConstraints().audioConstraints)
            audioTrack = client.factory!!.createAudioTrack(AUDIO_TRACK_ID, audioSource)
            // The initial enabled state comes from the config, so a mute chosen before the track
            // existed carries over.
            audioTrack?.setEnabled(client.sdkConfig.isMicSupposedToBeEnabled())

            // The state is only logged, and INITIALIZING and FAILED stay silent. If track creation
            // gave null, the null branch throws NotImplementedError.
            when (audioTrack?.state()) {

                MediaStreamTrack.State.LIVE                         -> logger.i("Created and enabled local audio track")
                MediaStreamTrack.State.ENDED                        -> logger.w("Created audio track, but all good things came suddenly to an end ...")

                MediaStreamTrack.State.INITIALIZING                 -> { /* NOP */ }
                MediaStreamTrack.State.FAILED                       -> { /* NOP */ }

                null                                                -> throw NotImplementedError()
            }

            this.audioTrack
        }
    }

    fun closeActiveConversations() {
        closeActiveConversations(null);
    }

    /**
     * Method: didConnectVia
     */
    fun didConnectVia(webRTCConversation: WebRTCConversation) {
        // Duplicates are not checked, so adding the same conversation twice stores it twice. The
        // callback gets a copy, so it cannot change the internal list.
        conntectedVia.add(webRTCConversation)
        didStart?.accept(conntectedVia.toTypedArray().toList())
    }

    /**
     * Method: didEnd
     */
    fun didEnd(webRTCConversation: WebRTCConversation) {
        // remove drops one occurrence, and the callback fires only if the conversation was
        // actually present.
        if (conntectedVia.remove(webRTCConversation))
            didEnd?.accept(webRTCConversation)

        // This check runs even when the conversation was not found, so didEnd on an already empty
        // list still posts a stop.
        if (conntectedVia.size == 0)
            stopVideoSourceWithExecutor()
    }

    /**
     * Disposes this local peer
     */
    fun dispose() {

        videoSource?.dispose()

        // Each release is wrapped on its own, so an IllegalStateException from one is logged and
        // the remaining objects are still disposed.
        try { _localMediaStream?.dispose() } catch (e: IllegalStateException) { logger.w("Attempt to dispose localMediaStream failed:\n\t" + e.message) }
        try { audioTrack?.dispose() } catch (e: IllegalStateException) { logger.w("Attempt to dispose audioTrack failed:\n\t" + e.message) }
        try { videoTrack?.dispose() } catch (e: IllegalStateException) { logger.w("Attempt to dispose videoTrack failed:\n\t" + e.message) }
        try { audioSource?.dispose() } catch (e: IllegalStateException) { logger.w("Attempt to dispose audioSource failed:\n\t" + e.message) }

        textureHelper?.dispose()

        // After clearing, the getters return null, and a later obtainLocalAudioTrack builds a
        // fresh track.
        videoSink     = null
        videoSource   = null
        audioTrack    = null
        videoTrack    = null
        audioSource   = null
        _localMediaStream = null
        textureHelper = null

        // Each connected conversation is closed, but the list itself is not cleared here.
        for (activeConnection in conntectedVia)
            activeConnection.closeInternal()

        try {

            // Thread.interrupted() also clears the interrupt flag, so the isInterrupted check
            // after it sees the cleared status.
            if (Thread.currentThread().isAlive && !Thread.interrupted() && !Thread.currentThread().isInterrupted) {

                isCapturing = false

                // The capturer is stopped but kept, so isDisposed stays false. Only
                // stopAndDisposeCapturing releases it.
                videoCapturerWithMetaData?.capturer?.stopCapture()
            }

        } catch (e: InterruptedException) {

            logger.warn("$Companion", e.message)

        } catch (e: IllegalStateException) {

            /* Ignore this situation */
        }
    }

    /**
     * @param  peer   Remote peer
     * @return  WebRTCConversation or null if no WebRTCConversation could be found.
     */
    fun findConversationWith(peer: RemotePeer): WebRTCConversation? {
        // Matches by equality and returns the first hit, or null when the list is empty.
        return conntectedVia.firstOrNull { it.remotePeer == peer }
    }

    /**
     * Getter
     */
    fun getActiveCamera(): EmpathyCamera {
        return activeCamera
    }

    val activeConnectionsCount get(): Int = conntectedVia.count()

    /**
     * Getter: audioSource
     */
    fun getAudioSource(): AudioSource? {
        return audioSource
    }

    fun getAudioTrack(): AudioTrack? {
        return audioTrack
    }

    /**
     * @return  The parental client
     */
    fun getClient(): PeerConnectionClient {
        return client
    }

    /**
     * Getter: conntectedVia
     */
    fun getConntectedVia(): MutableList<WebRTCConversation> {
        // Returns the live list, not a copy, so changes made by callers affect didEnd and
        // activeConnectionsCount.
        return conntectedVia
    }


    fun getCurrentCameraName(): String? {
        return currentCameraName
    }

    /**
     * Getter: didEnd
     */
    fun getDidEnd(): Consumer<WebRTCConversation>? {
        return didEnd
    }

    /**
     * Getter: didStart
     */
    fun getDidStart(): Consumer<List<WebRTCConversation>>? {
        return didStart
    }

    fun getDidSwitchCamera(): (() -> Unit)? {
        return didSwitchCamera
    }

    fun getNumberOfCameras(): Int {
        // A new enumerator is built on each call, and the result is the number of device names it
        // reports.
        return Camera1Enumerator(true).deviceNames.count()
    }

    fun getOnAudioTrackEnabled(): Consumer<Boolean>? {
        return onAudioTrackEnabled
    }

    fun getOnVideoTrackEnabled(): Consumer<Boolean>? {
        return onVideoTrackEnabled
    }

    fun getTextureHelper(): SurfaceTextureHelper? {
        return textureHelper
    }

    fun getVideoCapturerWithMetaData(): VideoCapturerWithMetadata? {
        return videoCapturerWithMetaData
    }

    /**
     * Getter
     */
    fun getVideoSink(): VideoSink? {
        return videoSink
    }

    /**
     * Getter: videoSource
     */
    fun getVideoSource(): VideoSource? {
        return videoSource
    }

    /**
     * Getter: videoTrack
     */
    fun getVideoTrack(): VideoTrack? {
        return videoTrack
    }

    /**
     * Returns true only when a camera name is set and the capturer is a Camera1Capturer whose
     * camera exists and reports torch support.
     */
    fun hasFlashLight(): Boolean {

        if (currentCameraName == null) {
            return false
        }

        if (videoCapturerWithMetaData?.capturer !is Camera1Capturer) {
            return false
        }

        val cam = (videoCapturerWithMetaData?.capturer as? Camera1Capturer)?.camera
        if (cam != null) {
            return cam.isTorchSupported()
        }

        return false
    }

    /**
     * Method: initOrGetLocalMediaStream
     *
     * @return localMediaStream
     */
    fun initOrGetLocalMediaStream(): MediaStream {

        // Only the capturer is checked, so this throws until initialize has run or after
        // stopAndDisposeCapturing.
        if (videoCapturerWithMetaData == null) {
            throw RuntimeException("LocalPeer is not initialized.")
        }
        // The cached stream is returned as is, so later calls never add tracks again.
        if (_localMediaStream != null) return _localMediaStream!!

        _localMediaStream = client.factory!!.createLocalMediaStream("ARDAMS")

        // With video calls disabled the stream gets no tracks at all, not even audio. Otherwise
        // the audio track is created if needed, and the video track is whatever
        // obtainLocalVideoTrack built earlier.
        if (client.connectionParams.videoCallEnabled) {
            _localMediaStream?.addTrack(videoTrack)
            _localMediaStream?.addTrack(obtainLocalAudioTrack())
        }
        return _localMediaStream!!
    }

    /**
     * Method: initialize
     */
    fun initialize(videoCapturer: VideoCapturerWithMetadata, appCtx: Context, eglBaseContext: EglBase.Context) {
        videoCapturerWithMetaData = videoCapturer
        // Each call creates a new texture helper on a thread named CaptureThread.
        textureHelper = SurfaceTextureHelper.create("CaptureThread", eglBaseContext)
        this.appCtx = appCtx
        activeCamera =
                when (videoCapturer.isFrontFacing()) {

                    true    -> EmpathyCamera.Front
                    false   -> EmpathyCamera.Back

                }
    }

    val isAudioEnabled get(): Boolean {

        val track = this.audioTrack
        // Before a track exists, the answer falls back to the wish stored in the config.
        if(track == null) return client.sdkConfig.isMicSupposedToBeEnabled()
        else return track.enabled()
    }

    val isDisposed get(): Boolean {
        // Only stopAndDisposeCapturing clears the capturer, so dispose alone leaves this false.
        return videoCapturerWithMetaData == null
    }

    /**
     * Getter: *isVideoFeedEnabled*
     */
    val isVideoFeedEnabled get(): Boolean {

        // An IllegalStateException from reading the track lands in the empty catch, and the getter
        // then reports false.
        try {

            return if(videoTrack == null)
                // With no track yet, both the config wish and the video call parameter must be
                // true.
                client.sdkConfig.isCamSupposedToBeEnabled() && client.connectionParams.videoCallEnabled
            else videoTrack!!.enabled()

        } catch (e: IllegalStateException) {
        }
        return false
    }

    /**
     * Get the local video track
     */
    fun obtainLocalVideoTrack(): VideoTrack? {
        if (appCtx == null) return null
        if (videoTrack != null) return videoTrack

        ensureFactoryIsInitialized()

        // When no capturer is set, the screencast flag defaults to false.
        videoSource = client.factory!!.createVideoSource(videoCapturerWithMetaData?.capturer?.isScreencast ?: false)

        // The capturer must be initialized with the helper and the source's observer before
        // startCapture, so captured frames flow into videoSource.
        videoCapturerWithMetaData?.capturer?.initialize(textureHelper, appCtx, videoSource?.capturerObserver)
        videoCapturerWithMetaData?.capturer?.startCapture(client.supposedVideoCaptureWidth, client.supposedVideoCaptureHeight, client.supposedVideoCaptureFps)
        isCapturing = true

        videoTrack = client.factory!!.createVideoTrack(VIDEO_TRACK_ID, videoSource)
        // The same rule as isVideoFeedEnabled applies, so with video calls off the track starts
        // disabled.
        videoTrack?.setEnabled(client.connectionParams.videoCallEnabled && client.sdkConfig.isCamSupposedToBeEnabled())
        // Adding this object as a sink makes onFrame relay every frame to videoSink.
        videoTrack?.addSink(this)

        return videoTrack
    }

    /**
     * Method: onCameraSwitchDone
     */
    override fun onCameraSwitchDone(isFrontCamera: Boolean) {

        if (isFrontCamera) this.activeCamera = EmpathyCamera.Front
        else
            activeCamera = EmpathyCamera.Back

        // The new camera is passed to the client's config before the callback fires, so listeners
        // already see it stored.
        client.sdkConfig.setCameraToUse(activeCamera);

        didSwitchCamera?.invoke();

        logger.i("Did switch to $activeCamera")
    }

    /**
     * Method: onCameraSwitchError
     */
    override fun onCameraSwitchError(message: String?) {

        if (message != null)
            logger.w("Could not switch camera: \n\t$message")
        else
            logger.w("Could not switch camera for unknown reason")
    }

    /**
     * Method: onFrame
     */
    override fun onFrame(frame: VideoFrame?) {

        videoSink?.onFrame(frame)
    }

    /**
     * Method: setAudioEnabled
     */
    fun setAudioEnabled(value: Boolean) {

        // The previous value is read before the config is written, because isAudioEnabled falls
        // back to the config when there is no track.
        val previousValue = this.isAudioEnabled
        client.sdkConfig.setMicSupposedToBeEnabled(value)

        // The track change is posted to the executor while the callback below fires on the
        // caller's thread, so a listener may run before the track changes.
        PeerConnectionClient
                .getExecutor()
                .execute() { getAudioTrack()?.setEnabled(value) }

        // For example, with the mic already on, setAudioEnabled(true) still writes the config and
        // posts the update, but fires no callback.
        if(previousValue == value) return

        onAudioTrackEnabled?.accept(value)
    }

    /**
     * Setter
     */
    fun setCurrentCameraName(currentCameraName: String?) {
        this.currentCameraName = currentCameraName
    }

    /**
     * Setter: didEnd
     */
    fun setDidEnd(didEnd: Consumer<WebRTCConversation>?) {
        this.didEnd = didEnd
    }

    /**
     * Setter: didStart
     */
    fun setDidStart(didStart: Consumer<List<WebRTCConversation>>?) {
        this.didStart = didStart
    }

    fun setDidSwitchCamera(callback: (() -> Unit)?) {
        didSwitchCamera = callback
    }

    fun setFlashLight(enabled: Boolean) {
        // The same guards as hasFlashLight apply, so with no camera name or a non-Camera1 capturer
        // this does nothing.
        if (currentCameraName == null) return
        if (videoCapturerWithMetaData?.capturer !is Camera1Capturer) return
        val cam = (videoCapturerWithMetaData?.capturer as? Camera1Capturer)
        if (cam != null) {
            cam.enableFlashFlight(enabled)
        }
    }

    fun setOnAudioTrackEnabled(onAudioEnabled: Consumer<Boolean>?) {
        this.onAudioTrackEnabled = onAudioEnabled;
    }

    fun setOnVideoTrackEnabled(onVideoTrackEnabled: Consumer<Boolean>?) {
        this.onVideoTrackEnabled = onVideoTrackEnabled;
    }

    /**
     * Method: setVideoEnabled
     */
    fun setVideoEnabled(value: Boolean) {

        // With video calls disabled the call is ignored completely, and even the config wish is
        // left unchanged.
        if (!client.connectionParams.videoCallEnabled) return

        val previousValue = this.isVideoFeedEnabled
        client.sdkConfig.setCamSupposedToBeEnabled(value)

        PeerConnectionClient
                .getExecutor()
                .execute() { getVideoTrack()?.setEnabled(value) }

        if(previousValue == value) return

        onVideoTrackEnabled?.accept(value)
    }

    fun setVideoSink(videoSink: VideoSink?)
    {
        this.videoSink = videoSink
    }

    /**
     * Method: startVideoSource
     */
    fun startVideoSource() {

        PeerConnectionClient.getExecutor().execute()
        {
            // These conditions are checked on the executor thread when the task runs, not when it
            // is posted.
            if (client.connectionParams.videoCallEnabled && !isCapturing && !isDisposed) {

                try {

                    videoCapturerWithMetaData?.capturer?.startCapture(client.supposedVideoCaptureWidth, client.supposedVideoCaptureHeight, client.supposedVideoCaptureFps)
                    // If startCapture throws InterruptedException, this line is skipped and the
                    // flag stays false.
                    isCapturing = true

                } catch (e: InterruptedException) {
                }
            }
        }
    }

    fun stopAndDisposeCapturing() {
        // Capture is stopped and then disposed, ignoring interruption and state errors. Nulling
        // the field makes isDisposed true, which blocks startVideoSource and stopVideoSource
        // afterwards.
        if (videoCapturerWithMetaData == null) return
        try {
            videoCapturerWithMetaData!!.capturer.stopCapture()
        } catch (e: InterruptedException) {
            //ignore
        } catch (e: IllegalStateException) {
        }
        videoCapturerWithMetaData!!.capturer.dispose()
        videoCapturerWithMetaData = null
    }

    /**
     * Method: stopVideoSource
     */
    fun stopVideoSource() {

        // Runs on the caller's thread, while stopVideoSourceWithExecutor posts the same work to
        // the executor.
        if(isCapturing && !isDisposed) {

            try {

                videoCapturerWithMetaData?.capturer?.stopCapture()
            }
            catch (e: InterruptedException) {
            }

            // The flag is cleared even when stopCapture was interrupted.
            isCapturing = false
        }
    }

    /**
     * Method: stopVideoSourceWithExecutor
     */
    fun stopVideoSourceWithExecutor() {
        PeerConnectionClient
                .getExecutor()
                .execute { this@LocalPeer.stopVideoSource() }
    }

    fun switchCamera() {
        // The checks run on the caller's thread, and the switch itself runs on the executor. The
        // result comes back through onCameraSwitchDone or onCameraSwitchError.
        if (isVideoFeedEnabled && getNumberOfCameras() >= 2) {
            PeerConnectionClient.getExecutor().execute() {
                // A capturer that is not a CameraVideoCapturer casts to null, so nothing happens
                // and no callback fires.
                val capturer = videoCapturerWithMetaData?.capturer as? CameraVideoCapturer
                capturer?.switchCamera(this@LocalPeer)
            }
        }

    }

    /**
     * Method: closeActiveConversations
     */
    fun closeActiveConversations(onSuccess: Runnable?) {

        PeerConnectionClient.executor
                .execute() {
                    // The loop runs over a copy and the list is cleared afterwards. This method
                    // fires no didEnd callback and does not stop capture, and onSuccess runs on
                    // the executor once the list is empty.
                    for (conversation in conntectedVia.toTypedArray().toList())
                        conversation.closeInternal()
                    getConntectedVia().clear()
                    onSuccess?.run()
                }
    }
}
