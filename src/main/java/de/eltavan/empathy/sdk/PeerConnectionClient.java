/*
 * Owns the WebRTC peer connection factory and hands out conversations between the local peer and
 * two fixed remote peers, agent and consult. Native initialization, factory creation and disposal,
 * close and conversation creation are all queued on one static single-thread executor shared by
 * every instance, so they run one after another in submission order. Callers must therefore queue
 * initializeNativeFactory and createPeerConnectionFactory before asking for a connection; a
 * conversation request that runs while the factory is null fails its promise. Capture sizes and
 * connection parameters are read from the SDKConfig each time they are used, not copied.
 */
package de.eltavan.empathy.sdk;

import android.content.Context;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioUtils;

public class PeerConnectionClient {

    private static final String TAG = "PeerConnections";
    private static final Logger logger = new Logger().withLogLevel(LogLevel.INFO);
    /**
     * Static and single-threaded: every instance shares this one queue, and its tasks run strictly
     * in the order they were submitted.
     */
    final static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Promises for connections whose creation is queued but not yet finished, keyed by remote
     * peer; a concurrent map because entries are added on the caller's thread and removed on the
     * executor.
     */
    private final ConcurrentHashMap<RemotePeer, Promise<WebRTCConversation>> isConnectingTo = new ConcurrentHashMap<>();
    private final LocalPeer localPeer;
    private Producer<Integer> getDefaultVideoCaptureHeight;
    private Producer<Integer> getDefaultVideoCaptureWidth;
    private Producer<Integer> getMaxVideoCaptureFps;
    private Producer<Integer> getVideoCaptureFps;
    private Producer<Integer> getVideoCaptureHeight;
    private Producer<Integer> getVideoCaptureWidth;
    /**
     * Logs each audio track error at error level; it is handed to the audio device module built
     * for each factory.
     */
    private JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = getDefaultAudioTrackErrorCallback();
    private RemotePeer consultPeer;
    /**
     * Written by executor tasks; null before creation and after disposal, which is what
     * isFactoryInitialized reports.
     */
    private PeerConnectionFactory factory;
    private RemotePeer remotePeer;
    private SDKConfig sdkConfig;

    /**
     * Rejects a config without an application context. The producers wrap method references on
     * this config, so each capture getter reads the config's value at the moment it is called. The
     * constructor also feeds the local peer's video-enabled changes and its active connection
     * count back into the config, then creates the consult and agent peers.
     */
    public PeerConnectionClient(SDKConfig sdkConfig) {
        if (sdkConfig.getAppContext() == null) {
            throw new IllegalArgumentException("AppContext of arg config may not be null.");
        }
        getVideoCaptureWidth = sdkConfig::getVideoCaptureWidth;
        getVideoCaptureHeight = sdkConfig::getVideoCaptureHeight;
        getVideoCaptureFps = sdkConfig::getVideoCaptureFps;
        getDefaultVideoCaptureWidth = sdkConfig::getDefaultVideoCaptureWidth;
        getDefaultVideoCaptureHeight = sdkConfig::getDefaultVideoCaptureHeight;
        getMaxVideoCaptureFps = sdkConfig::getMaxVideoCaptureFps;

        this.sdkConfig = sdkConfig;
        this.localPeer = new LocalPeer(this);

        this.localPeer.setOnVideoTrackEnabled(sdkConfig::onLocalVideoTrackEnabledChange);

        sdkConfig.setGetActiveConnectionsCount(this.localPeer::getActiveConnectionsCount);

        this.consultPeer = new RemotePeer(this, "Consult");
        this.remotePeer = new RemotePeer(this, "Agent");
    }

    /**
     * Runs on the executor; the promise completes with the factory that was just built and stored.
     */
    private void fulfillFactoryPromise(Promise promise, PeerConnectionFactory.Options options) {
        promise.done(createPeerConnectionFactoryInternal(options));
    }

    /**
     * Runs on the executor. The shutdown check is repeated because the executor may have been shut
     * down after this task was queued. An IllegalStateException from disposing the local peer is
     * swallowed so the rest of the close still runs.
     */
    private void closeInternal() {

        if (!executor.isTerminated()
                && !executor.isShutdown()
        ) {

            if (this.factory != null) factory.dispose();
            this.factory = null;

            try {
                localPeer.dispose();
            } catch (IllegalStateException ignore) {
            }

            this.disposePeerConnectionFactoryWithoutExecutor();
        }

    }

    /**
     * Builds the audio device module, the codec factories and the factory from the current
     * connection parameters, and stores the factory in the field before returning it.
     */
    private PeerConnectionFactory createPeerConnectionFactoryInternal(PeerConnectionFactory.Options options) {


        // Disabling the built-in echo canceler or noise suppressor turns on the WebRTC software
        // one; the hardware flags below are the inverse, so each setting picks either the software
        // or the hardware variant.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(this.getConnectionParams().getDisableBuiltInAEC());
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(this.getConnectionParams().getDisableBuiltInNS());

        AudioDeviceModule adm = JavaAudioDeviceModule.builder(Objects.requireNonNull(sdkConfig.getAppContext()))
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .setUseHardwareNoiseSuppressor(!this.getConnectionParams().getDisableBuiltInNS())
                .setUseHardwareAcousticEchoCanceler(!this.getConnectionParams().getDisableBuiltInAEC())
                .createAudioDeviceModule();

        // Only the exact name "H264 High" turns on the High profile, and the flag reaches only the
        // hardware encoder factory, so it has no effect with software codecs.
        final boolean useH264High = this.getConnectionParams().getVideoCodec().equals("H264 High");
        final boolean useHardwareAcceleration = this.getConnectionParams().getVideoCodecHwAcceleration();

        // The EGL context is obtained from the config even when software codecs are chosen.
        final EglBase.Context context = sdkConfig.obtainEglContext().getEglBaseContext();


        VideoEncoderFactory encoderFactory;
        VideoDecoderFactory decoderFactory;

        if (useHardwareAcceleration) {
            encoderFactory = new DefaultVideoEncoderFactory(context, true, useH264High);
            decoderFactory = new DefaultVideoDecoderFactory(context);
        } else {
            encoderFactory = new SoftwareVideoEncoderFactory();
            decoderFactory = new SoftwareVideoDecoderFactory();
        }

        this.factory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(adm)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        adm.release();

        return factory;
    }

    /**
     * Runs on the calling thread; the public wrapper queues it on the executor. Returns early
     * without a factory, so a second disposal does nothing.
     */
    private void disposePeerConnectionFactoryWithoutExecutor() {
        if (factory == null) return;

        factory.dispose();

        factory = null;
    }

    /**
     * Runs on the executor. On success the peer leaves the in-flight map, so the next request
     * checks for an existing conversation instead; on failure it leaves too, so the next request
     * tries again.
     */
    private void createConversation(Promise conversation, RemotePeer peer, List<PeerConnection.IceServer> iceServers) {
        // Checked when the task runs, so a request queued before the factory-creation task fails
        // here instead of waiting.
        if (factory == null) {
            this.isConnectingTo.remove(peer);
            conversation.err(new RuntimeException("PeerConnection factory is not initialized"));
            return;
        }

        // Switches off WebRTC's native debug log output before each conversation is built.
        Logging.enableLogToDebugOutput(Logging.Severity.LS_NONE);

        final WebRTCConversation con = new WebRTCConversation(this, this.localPeer, peer, this.getRtcConfig(iceServers));

        // The promise completes before the peer leaves the in-flight map, so a request arriving in
        // between still receives this same promise.
        conversation.done(con.initPeerConnection());

        this.isConnectingTo.remove(peer);
    }

    /**
     * Every callback only logs; start errors are told apart by their code, and any code not listed
     * is logged as unknown.
     */
    private JavaAudioDeviceModule.AudioTrackErrorCallback getDefaultAudioTrackErrorCallback() {
        return new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackError(String s) {
                logger.e("Some error occured on starting the audio track:\n\n" + s);
            }

            @Override
            public void onWebRtcAudioTrackInitError(String s) {
                logger.e("An error occured on attempt to initialize the Audio track:\n\t" + s);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String s) {
                switch (audioTrackStartErrorCode) {
                    case AUDIO_TRACK_START_EXCEPTION:
                        logger.e("Exception occured on starting the audio track:\n\n" + s);
                        return;
                    case AUDIO_TRACK_START_STATE_MISMATCH:
                        logger.e("State mismatch on starting the audio track:\n\n" + s);
                        return;
                    default:
                        logger.e("Unknown error occured on starting the audio track:\n\n" + s);
                        return;
                }

            }
        };
    }

    /**
     * Tasks submitted through this executor run in order with this class's own factory tasks.
     */
    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Same transport settings for every conversation: TCP candidates off, all media bundled on one
     * transport with RTCP multiplexed, ICE gathering that continues after setup and ECDSA
     * certificates. DTLS-SRTP is switched off only in loopback mode.
     */
    private PeerConnection.RTCConfiguration getRtcConfig(List<PeerConnection.IceServer> iceServers) {
        final PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);
        config.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        config.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        config.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        config.keyType = PeerConnection.KeyType.ECDSA;
        config.enableDtlsSrtp = !this.getConnectionParams().getLoopback();
        config.sdpSemantics = this.getConnectionParams().getSdpSemantics();
        config.enableCpuOveruseDetection = this.getConnectionParams().getEnableCpuOveruseDetection();
        return config;
    }

    /**
     * Does nothing when the native factory already reports initialized; otherwise builds the
     * field-trial string and queues the native initialization, so a factory created later on the
     * same executor runs after it. Example: hardware acceleration on and no-resample off give
     * "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/WebRTC-IntelVP8/Enabled/".
     */
    static void initializeNativeFactory(Context context, boolean videoCodecHwAcceleration, boolean noResampleAudio) {
        if (!WebRtcXt.isNativePeerConnectionFactoryInitialized()) {
            String fieldTrials = "";
            if (videoCodecHwAcceleration) {
                fieldTrials += "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
            }
            fieldTrials += "WebRTC-IntelVP8/Enabled/";
            if (noResampleAudio) fieldTrials += "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";

            // Copied to a final local because the lambda can capture only effectively final
            // variables.
            final String finalFieldTrials = fieldTrials;
            getExecutor().execute(() -> PeerConnectionFactory.initialize(
                    PeerConnectionFactory.InitializationOptions.builder(context)
                            .setEnableInternalTracer(false)
                            .setFieldTrials(finalFieldTrials)
                            .createInitializationOptions()
            ));
        }
    }

    /**
     * Queues closeInternal only while the executor still accepts work; it does not shut the
     * executor down.
     */
    public void close() {
        if (!executor.isTerminated()
                && !executor.isShutdown()
        ) {

            executor.execute(this::closeInternal);
        }
    }

    /**
     * Returns at once; the promise completes on the executor after any work queued earlier, such
     * as native initialization.
     */
    public Promise<PeerConnectionFactory> createPeerConnectionFactory(PeerConnectionFactory.Options options) {
        final Promise<PeerConnectionFactory> factory = new Promise<>();

        executor.execute(() -> this.fulfillFactoryPromise(factory, options));

        return factory;
    }

    /**
     * Queues the disposal and returns this for chaining; getFactory can still return the old
     * factory until the task has run.
     */
    public PeerConnectionClient disposePeerConnectionFactory() {

        executor.execute(this::disposePeerConnectionFactoryWithoutExecutor);

        return this;
    }

    /**
     * Only logs; it releases nothing.
     */
    @Override
    protected void finalize() throws Throwable {
        logger.w("PeerConnections", "Finalizing");

        super.finalize();
    }

    public RemotePeer getAgentPeer() {
        return remotePeer;
    }

    public PeerConnectionParams getConnectionParams() {
        return this.sdkConfig.getPeerConnectionParams();
    }

    public RemotePeer getConsultPeer() {
        return consultPeer;
    }

    public PeerConnectionFactory getFactory() {
        return factory;
    }

    LocalPeer getLocalPeer() {
        return localPeer;
    }

    SDKConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * Requested rate capped at the maximum, and zero or negative means the maximum. Example:
     * requested 60 with maximum 30 gives 30, and requested 0 also gives 30.
     */
    int getSupposedVideoCaptureFps() {
        if (getVideoCaptureFps.get() <= 0) return getMaxVideoCaptureFps.get();
        else return Math.min(getVideoCaptureFps.get(), getMaxVideoCaptureFps.get());
    }

    /**
     * Zero or negative falls back to the default height; a positive value passes through with no
     * cap.
     */
    int getSupposedVideoCaptureHeight() {
        if (getVideoCaptureHeight.get() <= 0) return getDefaultVideoCaptureHeight.get();
        else return getVideoCaptureHeight.get();
    }

    /**
     * Same fallback rule as the height, using the default width.
     */
    int getSupposedVideoCaptureWidth() {
        if (getVideoCaptureWidth.get() <= 0) return getDefaultVideoCaptureWidth.get();
        else return getVideoCaptureWidth.get();
    }

    public boolean isFactoryInitialized() {
        return factory != null;
    }

    /**
     * Three outcomes: a creation already in flight for this peer returns that same promise; an
     * existing conversation returns a new promise already done with it; otherwise a new promise is
     * registered and creation is queued. The in-flight check comes first, so repeated calls during
     * setup share one conversation.
     */
    Promise<WebRTCConversation> obtainConnectionToPeer(RemotePeer remotePeer, List<PeerConnection.IceServer> iceServers) {

        final Promise<WebRTCConversation> connecting = this.isConnectingTo.get(remotePeer);
        if (connecting != null) {
            return connecting;
        }

        logger.info(TAG, "Obtaining a new peer connection to " + remotePeer.getName());

        final Promise<WebRTCConversation> con = new Promise<>();

        if (this.getLocalPeer().findConversationWith(remotePeer) != null) {
            con.done(this.getLocalPeer().findConversationWith(remotePeer));
            return con;
        }

        // Registered before the task is queued, so the task's removal always comes after this put.
        this.isConnectingTo.put(remotePeer, con);

        executor.execute(() -> this.createConversation(con, remotePeer, iceServers));

        return con;
    }

    /**
     * With noAudioProcessing set, the four audio processing flags are forced off; otherwise the
     * audio constraints stay empty. The offer always asks to receive audio and asks to receive
     * video only when video calls are enabled.
     */
    public MediaConstraintSet obtainMediaConstraints() {

        final MediaConstraints audioConstraints = new MediaConstraints();
        if (this.getConnectionParams().getNoAudioProcessing()) {
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
        }

        // Create SDP constraints.
        final MediaConstraints sdpConstraints = new MediaConstraints();
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", Boolean.toString(this.getConnectionParams().getVideoCallEnabled())));

        return new MediaConstraintSet(audioConstraints, sdpConstraints);
    }

    public void setLocalAudioEnabled(boolean enabled) {
        this.localPeer.setAudioEnabled(enabled);
    }

    public void setLocalVideoEnabled(boolean enabled) {
        this.localPeer.setVideoEnabled(enabled);
    }

    /**
     * Applies to the agent conversation when one exists; otherwise the choice is stored on the
     * agent peer for a conversation created later.
     */
    public void setRemoteVideoEnabled(boolean enabled) {

        final WebRTCConversation con = this.localPeer.findConversationWith(this.getAgentPeer());

        if (con != null) {
            con.setRemoteVideoFeedEnabled(enabled);
        } else {
            this.getAgentPeer().setVideoFeedSupposedToBeEnabled(enabled);
        }
    }

    public void startVideoSource() {
        this.localPeer.startVideoSource();
    }

    public void stopVideoSource() {
        this.localPeer.stopVideoSourceWithExecutor();
    }

    /**
     * Acts only with exactly two conversations; the first in the list is taken as the remote one
     * and the second as the consult one.
     */
    public void switchRemoteAndConsult() {
        if (this.getLocalPeer().getConntectedVia().size() != 2) return;

        WebRTCConversation remote = this.getLocalPeer().getConntectedVia().get(0);
        WebRTCConversation consult = this.getLocalPeer().getConntectedVia().get(1);

        remote.swapWith(consult);
    }
}
