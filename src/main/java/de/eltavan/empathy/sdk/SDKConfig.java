/*
 * Holds the settings and live state of one video conversation session: backend URLs, camera and
 * microphone state, capture sizes, avatars, layout handlers and many callbacks. Setters store a
 * value and return the same instance so calls can be chained. Some setters also push the new value
 * to a registered Consumer, either on every call or only when the value really changes. Derived
 * queries such as showRemoteAvatar, isLocalVideoEnabled and getParticipantsCount combine stored
 * flags with Producer callbacks, and those callbacks are polled each time a query runs. The EGL
 * context is created lazily by obtainEglContext and released by disposeEglContext.
 */
package de.eltavan.empathy.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.View;

import org.webrtc.EglBase;

/**
 * Nearly every setter returns this so calls can be chained, and callers that ignore the returned
 * instance raise no warning. The constructor is package-private, so instances come from code in
 * this package.
 */
@SuppressWarnings("UnusedReturnValue")
public class SDKConfig {
    /**
     * A single static logger at debug level is shared by every instance. It records mode switches,
     * avatar changes and camera or mic intent changes.
     */
    private final static Logger logger = new Logger().withLogLevel(LogLevel.DEBUG);

    private Activity appContext;
    /**
     * This flag has an effect only together with videoIdentMode, inside
     * isOverlayImageViewSupposedToBeVisible. It is stored even while video ident is off.
     */
    private boolean isSupposedToShowVideoIdentOverlay;
    private EmpathyCamera cameraToUse = EmpathyCamera.Front;
    private boolean isMediaModeEnabled = false;
    private boolean isVerticalAgentCropEnabled = false;
    private boolean supposedToMuteMic = false;
    /**
     * This defaults to true, but applyAudioConfigFrom overwrites it with whatever the AudioManager
     * currently reports.
     */
    private boolean supposedToTurnOnSpeakerPhone = true;
    private BiConsumer<String, String> makeCall;
    /**
     * This flag is changed only through groupStatusRunning(boolean). It is independent of the
     * getGroupStatus callback stored beside it.
     */
    private boolean getGroupStatusRunning = false;
    private BiConsumer<String, String> getGroupStatus;
    private boolean isAbuse = false;
    private boolean inCall = false;
    private boolean videoIdentMode = false;
    private boolean isLocalMirroringEnabled = true;
    /**
     * Both resolutions stay null until first set. The setters treat null as a value of its own
     * when deciding whether a change notification is due.
     */
    private VideoResolution localVideoResolution, remoteVideoResolution;
    /**
     * This is created on first use by obtainEglContext and reset to null by disposeEglContext, so
     * it holds at most one live context at a time.
     */
    private EglBase _eglBase;
    private boolean isButtonViewSupposedToBeVisible = true;
    private View.OnTouchListener onVideoFrameTouch;
    private BiConsumer<SDKConfig, EmpathyView> onVideoViewLandscape;
    private BiConsumer<SDKConfig, EmpathyView> onVideoViewPortrait;
    private BiConsumer<SDKConfig, EmpathyView> onWebViewLandscape;
    private BiConsumer<SDKConfig, EmpathyView> onWebViewPortrait;
    private boolean lockCameraButton = false;
    private boolean lockMicrophoneButton = false;
    private boolean isInRemittingQueue = false;
    private boolean consultDidDecideToShowAvatar = false;
    private boolean logLocalLayoutUpdateResults = true;
    private boolean logConsultLayoutUpdateResults = true;
    private boolean logRemoteLayoutUpdateResults = true;
    private boolean showsTranscriptTransferDialogOnConversationEnd = true;
    private boolean isTranscriptDialogSupposedToBeVisible = false;
    private boolean videoCodecHandshakeFailed = false;
    private Runnable onEndCall;
    /**
     * These producers are evaluated again on every query rather than cached. A null producer makes
     * its query fall back to null, false, Unknown or the camera history, depending on the getter.
     */
    private Producer<String> getConsultSessionId;
    private Producer<Boolean> getRenderRemoteVideo, getRenderConsultVideo, getRenderLocalVideo;
    private Producer<Boolean> isInPause;
    private boolean isDragAndDropEnabled = true;
    private Producer<TorchInfo.State> getIsTorchOn;
    private Producer<TorchInfo.Supported> getIsTorchSupported;
    private boolean isConnectionBuildupImageVisible = false;
    /**
     * This margin defaults to 5. setMediaSharingVideoMargin notifies its listener only when the
     * value differs from this one.
     */
    private int mediaSharingVideoMargin = 5;
    private Consumer<Integer> onChangeOfMediaSharingModeVideoMargin;
    private OnAttach onEmpathySdkAttach;
    /**
     * The defaults and the max fps feed the initial current values below only once, when the field
     * initializers run. Calling setDefaultVideoCapture* or setMaxVideoCaptureFps later does not
     * change videoCaptureHeight, videoCaptureWidth or videoCaptureFps.
     */
    private int defaultVideoCaptureHeight = 480;
    private int defaultVideoCaptureWidth = 640;
    private int maxVideoCaptureFps = 15;
    private int videoCaptureHeight = defaultVideoCaptureHeight;
    private int videoCaptureWidth = defaultVideoCaptureWidth;
    private int videoCaptureFps = maxVideoCaptureFps;
    private Runnable uploadImageCallCallback = null;
    /**
     * This is a plain int with no lock and no lower bound. If decreaseUploadsInProgress runs more
     * often than increaseUploadsInProgress, the count goes below zero.
     */
    private int uploadsInProgress;
    /**
     * Within this class, this lock is taken only by isInWebRtcVideoConversation, around the
     * producer call and the chat-end check.
     */
    private final Object activeConnectionsMutex = new Object();

    /**
     * Null means no control color has been chosen. The setter accepts null to return to that
     * state.
     */
    private Integer controlColor = null;

    private Consumer<Boolean> onSetLocalMirroringEnabled;
    private Consumer<Boolean> onSetCropAgentVideo;
    private Consumer<Boolean> onLocalTrackEnabledChange;
    private Consumer<Boolean> onRemoteTrackEnabledChange;
    private Consumer<Boolean> onConsultTrackEnabledChange;
    private Consumer<VideoResolution> onLocalVideoResolutionChange;
    private Consumer<VideoResolution> onRemoteVideoResolutionChange;
    private Consumer<ShowVideoInMediaSharing> onSetShowVideoInMediaSharing;
    /**
     * Both sizes are percentages and start at 15. The setters store any float without range
     * checks.
     */
    private float localVideoSize = 15, consultVideoSize = 15;
    private boolean attemptToReconnect = true;
    private OnLocalDescription onLocalDescription = null;
    private JoinCall joinCall = null;
    private SetMediaModeEnabled setMediaModeEnabled;
    /**
     * The fallback producer reports -1, which fails both the "> 0" test in
     * isInWebRtcVideoConversation and the ">= 1" test in showRemoteAvatar. So with no real
     * counter, the session counts as having no active peer.
     */
    private Producer<Integer> getActiveConnectionsCount = () -> -1;
    private ShowVideoInMediaSharing showVideoInMediaSharing = ShowVideoInMediaSharing.Auto;
    private int maxVideoBitrate;
    /**
     * An empty backendUrl is what getActualBackendURL returns when no video ident backend is set
     * and setBackendUrl was never called.
     */
    private String backendUrl = "";
    private String[] availableBackends = {};
    private String locale = "";
    /**
     * Each avatar holder is created once and changed in place by the set*Avatar overloads. The
     * getters hand out these same objects, never a new one.
     */
    private ImgSource remoteAvatar = new ImgSource();
    private ImgSource overlayAvatar = new ImgSource();
    private ImgSource consultAvatar = new ImgSource();
    /**
     * This lock guards only remoteDidDecideToShowAvatar. Reads and writes of that flag both go
     * through it.
     */
    private final Object remoteDidDecideToShowAvatarMutex = new Object();
    private boolean remoteDidDecideToShowAvatar = false;
    /**
     * Each history has its own lock object. Mic history is built with true as its first argument,
     * and the camera and ident-camera histories with false. All three are given 25 as their second
     * argument.
     */
    private final Object camEnabledHistoryMutex = new Object();
    private final StateHistory<Boolean> camEnabledHistory = new StateHistory<>(false, 25);
    private final Object micEnabledHistoryMutex = new Object();
    private final StateHistory<Boolean> micEnabledHistory = new StateHistory<>(true, 25);
    private final Object identCamActiveHistoryMutex = new Object();
    private final StateHistory<Boolean> identCamActiveHistory = new StateHistory<>(false, 25);
    /**
     * Once this is true, isInWebRtcVideoConversation returns false however many connections the
     * producer reports. That in turn hides the local video and the conversation UI.
     */
    private boolean chatEndResponseReceived;
    /**
     * These eight handlers are filled in by the constructor with the shared VideoViews methods.
     * The public or internal setters below can then replace them one by one.
     */
    private OnLayoutChange onRemotePortrait;
    private OnLayoutChange onRemoteHorizontal;
    private OnLayoutChange onConsultPortrait;
    private OnLayoutChange onConsultHorizontal;
    private OnLayoutChange onLocalPortrait;
    private OnLayoutChange onLocalHorizontal;
    private OnLayoutChange onOverlayHorizontal;
    private OnLayoutChange onOverlayPortrait;
    /**
     * This is assigned once in the constructor from the default parameters, and this class has no
     * setter for it.
     */
    private PeerConnectionParams peerConnectionParams;

    /**
     * The constructor binds each orientation handler to the matching VideoViews.INSTANCE method
     * and loads the default peer connection parameters. All other fields keep their declared
     * initial values.
     */
    SDKConfig() {
        VideoViews views = VideoViews.INSTANCE;
        onRemotePortrait = views::onRemotePortrait;
        onRemoteHorizontal = views::onRemoteHorizontal;
        onConsultPortrait = views::onConsultPortrait;
        onConsultHorizontal = views::onConsultHorizontal;
        onLocalPortrait = views::onLocalPortrait;
        onLocalHorizontal = views::onLocalHorizontal;
        onOverlayHorizontal = views::onOverlayHorizontal;
        onOverlayPortrait = views::onOverlayPortrait;
        peerConnectionParams = PeerConnectionParams.Companion.getDefaultParams();
    }

    @EltaVanInternal
    SDKConfig applyAudioConfigFrom(AudioManager manager) {
        isSupposedToTurnOnSpeakerPhone(manager.isSpeakerphoneOn());
        isSupposedToMuteMic(manager.isMicrophoneMute());
        return this;
    }

    /**
     * Returns the video ident backend URL if one has been set
     * for this SDKConfig-object, else it returns the backendUrl.
     *
     * @return the URL of the backend to use
     */
    public String getActualBackendURL() {
        // Only a null video ident backend falls back to getBackendUrl. Any non-null value set
        // through setVideoIdentBackendURL wins, even when backendUrl is also set.
        return videoIdentBackend == null ? getBackendUrl() : videoIdentBackend;
    }

    /**
     * This stays null until setVideoIdentBackendURL is called. Passing null there restores the
     * fallback to backendUrl.
     */
    private String videoIdentBackend;

    Runnable getOnEndCall() {
        return onEndCall;
    }

    @EltaVanInternal
    SDKConfig setGetActiveConnectionsCount(Producer<Integer> getActiveConnectionsCount) {
        if (getActiveConnectionsCount == null) {
            this.getActiveConnectionsCount = () -> -1;
            return this;
        }
        this.getActiveConnectionsCount = getActiveConnectionsCount;
        return this;
    }

    @EltaVanInternal
    SDKConfig setOnEndCall(Runnable onEndCall) {
        this.onEndCall = onEndCall;
        return this;
    }

    public Activity getAppContext() {
        return appContext;
    }

    @EltaVanInternal
    void setAppContext(Activity appContext) {
        this.appContext = appContext;
    }

    @EltaVanInternal
    EmpathyCamera getCameraToUse() {
        return this.cameraToUse;
    }

    @EltaVanInternal
    SDKConfig setCameraToUse(EmpathyCamera cameraToUse) {
        this.cameraToUse = cameraToUse;
        return this;
    }

    SDKConfig setChatEndResponseReceived(boolean chatEndResponseReceived) {
        this.chatEndResponseReceived = chatEndResponseReceived;
        return this;
    }

    @EltaVanInternal
    SDKConfig setSetMediaModeEnabled(SetMediaModeEnabled setMediaModeEnabled) {
        this.setMediaModeEnabled = setMediaModeEnabled;
        return this;
    }

    @EltaVanInternal
    SetMediaModeEnabled getSetMediaModeEnabled() {
        return setMediaModeEnabled;
    }

    @EltaVanInternal
    SDKConfig setMakeCall(BiConsumer<String, String> makeCall) {
        this.makeCall = makeCall;
        return this;
    }

    @EltaVanInternal
    BiConsumer<String, String> getMakeCall() {
        return makeCall;
    }

    @EltaVanInternal
    SDKConfig setGetGroupStatus(BiConsumer<String, String> getGroupStatus) {
        this.getGroupStatus = getGroupStatus;
        return this;
    }

    @EltaVanInternal
    BiConsumer<String, String> getGetGroupStatus() {
        return this.getGroupStatus;
    }

    /**
     * This only records whether a group status request is in progress. It does not invoke
     * getGroupStatus.
     */
    SDKConfig groupStatusRunning(boolean running) {
        this.getGroupStatusRunning = running;
        return this;
    }

    boolean isGetGroupStatusRunning() {
        return this.getGroupStatusRunning;
    }

    boolean isAbuse() {
        return isAbuse;
    }

    SDKConfig setIsAbuse(boolean abuse) {
        isAbuse = abuse;
        return this;
    }

    @EltaVanInternal
    boolean isInCall() {
        return inCall;
    }

    @EltaVanInternal
    SDKConfig setInCall(boolean inCall) {
        this.inCall = inCall;
        return this;
    }

    /**
     * @return true if videoIdent is enabled
     */
    public boolean isVideoIdentEnabled() {
        return videoIdentMode;
    }

    SDKConfig setVideoIdentEnabled(boolean videoIdentMode) {
        // The flag is logged before it is stored. Turning it off also makes
        // isOverlayImageViewSupposedToBeVisible ignore isSupposedToShowVideoIdentOverlay.
        logger.info(SDKConfig.class.getSimpleName(), videoIdentMode ? "Enabling VideoIdent." : "Disabling VideoIdent.");
        this.videoIdentMode = videoIdentMode;
        return this;
    }

    /**
     * @param status if false, the button view is supposed to be hidden
     */
    SDKConfig isButtonViewSupposedToBeVisible(boolean status) {
        isButtonViewSupposedToBeVisible = status;
        return this;
    }

    @EltaVanInternal
    boolean isButtonViewSupposedToBeVisible() {
        return isButtonViewSupposedToBeVisible;
    }

    IsInPause isInPause() {
        // This is a three-state answer. It returns Unknown when no producer is set; otherwise the
        // producer is called once and its answer maps to Yes or No.
        return isInPause == null ? IsInPause.Unknown : isInPause.get() ? IsInPause.Yes : IsInPause.No;
    }

    SDKConfig setIsInPause(Producer<Boolean> isInPause) {
        this.isInPause = isInPause;
        return this;
    }

    SDKConfig setIsSupposedToShowVideoIdentOverlay(boolean isSupposedToShowVideoIdentOverlay) {
        this.isSupposedToShowVideoIdentOverlay = isSupposedToShowVideoIdentOverlay;
        return this;
    }

    public boolean isInRemittingQueue() {
        return isInRemittingQueue;
    }

    SDKConfig setInRemittingQueue(boolean isInRemittingQueue) {
        this.isInRemittingQueue = isInRemittingQueue;
        return this;
    }

    @EltaVanInternal
    EglBase obtainEglContext() {
        if (_eglBase == null) {
            _eglBase = EglBase.create();
        }
        return _eglBase;
    }

    @EltaVanInternal
    SDKConfig disposeEglContext() {
        if (_eglBase == null) {
            return this;
        }
        logger.i("Disposing EglContext");
        _eglBase.release();
        _eglBase = null;
        return this;
    }

    @EltaVanInternal
    OnLocalDescription getOnLocalDescription() {
        return onLocalDescription;
    }

    @EltaVanInternal
    SDKConfig setOnLocalDescription(OnLocalDescription onLocalDescription) {
        this.onLocalDescription = onLocalDescription;
        return this;
    }

    @EltaVanInternal
    JoinCall getJoinCall() {
        return joinCall;
    }

    @EltaVanInternal
    SDKConfig setJoinCall(JoinCall joinCall) {
        this.joinCall = joinCall;
        return this;
    }

    SDKConfig setConsultDidDecideToShowAvatar(boolean consultDidDecideToShowAvatar) {
        this.consultDidDecideToShowAvatar = consultDidDecideToShowAvatar;
        return this;
    }

    boolean consultDidDecideToShowAvatar() {
        return consultDidDecideToShowAvatar;
    }

    SDKConfig setOnConsultTrackEnabledChange(Consumer<Boolean> onConsultTrackEnabledChange) {
        this.onConsultTrackEnabledChange = onConsultTrackEnabledChange;
        return this;
    }

    void onConsultVideoTrackEnabledChange(boolean enabled) {
        if (onConsultTrackEnabledChange == null) {
            return;
        }
        onConsultTrackEnabledChange.accept(enabled);
    }

    int getActiveConnections() {
        // This returns the producer's raw value without the lock used by
        // isInWebRtcVideoConversation, so it can be -1 when no counter was registered.
        return getActiveConnectionsCount.get();
    }

    /**
     * True while at least one connection is active and no chat end response has been received.
     */
    @EltaVanInternal
    boolean isInWebRtcVideoConversation() {
        // Example: with a producer returning 2 and no chat end response, this is true. After
        // setChatEndResponseReceived(true), or with the -1 fallback, it is false.
        synchronized (activeConnectionsMutex) {
            boolean isActivePeer = getActiveConnectionsCount.get() > 0;
            return isActivePeer && !chatEndResponseReceived;
        }
    }

    @EltaVanInternal
    SDKConfig onRemoteVideoResolutionChange(Consumer<VideoResolution> onRemoteVideoResolutionChange) {
        this.onRemoteVideoResolutionChange = onRemoteVideoResolutionChange;
        return this;
    }

    @EltaVanInternal
    VideoResolution getRemoteVideoResolution() {
        return remoteVideoResolution;
    }

    @EltaVanInternal
    SDKConfig setRemoteVideoResolution(VideoResolution remoteVideoResolution) {
        // The new value is stored before the comparison, so it is in place even when no
        // notification follows.
        VideoResolution old = this.remoteVideoResolution;
        this.remoteVideoResolution = remoteVideoResolution;

        // There are three early returns: both values null, the new value equal to the old, or the
        // old value equal to the new. Example: 640x480 replaced by an equal 640x480 notifies
        // nobody. Null to 640x480, or 640x480 to null, passes through and notifies.
        if (remoteVideoResolution == null && old == null) {
            return this;
        } else if (remoteVideoResolution != null && remoteVideoResolution.equals(old)) {
            return this;
        } else if (old != null && old.equals(this.remoteVideoResolution)) {
            return this;
        }

        // The listener receives the new value, which may be null when a resolution is cleared.
        if (onRemoteVideoResolutionChange != null) {
            onRemoteVideoResolutionChange.accept(remoteVideoResolution);
        }

        return this;
    }

    @EltaVanInternal
    SDKConfig onLocalVideoResolutionChange(Consumer<VideoResolution> onLocalVideoResolutionChange) {
        this.onLocalVideoResolutionChange = onLocalVideoResolutionChange;
        return this;
    }

    VideoResolution getLocalVideoResolution() {
        return localVideoResolution;
    }

    @EltaVanInternal
    SDKConfig setLocalVideoResolution(VideoResolution localVideoResolution) {
        // Change detection here works exactly as in setRemoteVideoResolution, but reports to the
        // local resolution listener instead.
        VideoResolution old = this.localVideoResolution;
        this.localVideoResolution = localVideoResolution;

        if (localVideoResolution == null && old == null) {
            return this;
        } else if (localVideoResolution != null && localVideoResolution.equals(old)) {
            return this;
        } else if (old != null && old.equals(this.localVideoResolution)) {
            return this;
        }

        if (onLocalVideoResolutionChange != null) {
            onLocalVideoResolutionChange.accept(localVideoResolution);
        }
        return this;
    }

    @EltaVanInternal
    boolean isDragAndDropEnabled() {
        return isDragAndDropEnabled;
    }

    @EltaVanInternal
    SDKConfig setDragAndDropEnabled(boolean enabled) {
        isDragAndDropEnabled = enabled;
        return this;
    }

    @EltaVanInternal
    BiConsumer<SDKConfig, EmpathyView> getOnVideoViewLandscape() {
        return onVideoViewLandscape;
    }

    @EltaVanInternal
    SDKConfig setOnVideoViewLandscape(BiConsumer<SDKConfig, EmpathyView> onVideoViewLandscape) {
        this.onVideoViewLandscape = onVideoViewLandscape;
        return this;
    }

    @EltaVanInternal
    BiConsumer<SDKConfig, EmpathyView> getOnVideoViewPortrait() {
        return onVideoViewPortrait;
    }

    @EltaVanInternal
    SDKConfig setOnVideoViewPortrait(BiConsumer<SDKConfig, EmpathyView> onVideoViewPortrait) {
        this.onVideoViewPortrait = onVideoViewPortrait;
        return this;
    }

    @EltaVanInternal
    BiConsumer<SDKConfig, EmpathyView> getOnWebViewLandscape() {
        return onWebViewLandscape;
    }

    @EltaVanInternal
    SDKConfig setOnWebViewLandscape(BiConsumer<SDKConfig, EmpathyView> onWebViewLandscape) {
        this.onWebViewLandscape = onWebViewLandscape;
        return this;
    }

    @EltaVanInternal
    BiConsumer<SDKConfig, EmpathyView> getOnWebViewPortrait() {
        return onWebViewPortrait;
    }

    @EltaVanInternal
    SDKConfig setOnWebViewPortrait(BiConsumer<SDKConfig, EmpathyView> onWebViewPortrait) {
        this.onWebViewPortrait = onWebViewPortrait;
        return this;
    }

    @EltaVanInternal
    View.OnTouchListener getOnVideoFrameTouch() {
        return onVideoFrameTouch;
    }

    @EltaVanInternal
    SDKConfig setOnVideoTouch(View.OnTouchListener onVideoFrameTouch) {
        this.onVideoFrameTouch = onVideoFrameTouch;
        return this;
    }

    SDKConfig setRenderRemoteVideo(Producer<Boolean> remoteVideo) {
        getRenderRemoteVideo = remoteVideo;
        return this;
    }

    public boolean isRemoteVideoEnabled() {
        // With no producer set, the remote video counts as disabled. This feeds showRemoteAvatar
        // and getParticipantsCount.
        if (getRenderRemoteVideo == null) {
            return false;
        }
        return getRenderRemoteVideo.get();
    }

    SDKConfig setRenderConsultVideo(Producer<Boolean> consultVideo) {
        getRenderConsultVideo = consultVideo;
        return this;
    }

    public boolean isConsultVideoEnabled() {
        if (getRenderConsultVideo == null) {
            return false;
        }
        return getRenderConsultVideo.get();
    }

    SDKConfig setRenderLocalVideo(Producer<Boolean> localVideo) {
        getRenderLocalVideo = localVideo;
        return this;
    }

    public boolean isLocalVideoEnabled() {
        // With no render producer, the answer is whether the camera is meant to be on.
        if (getRenderLocalVideo == null) {
            return isCamSupposedToBeEnabled();
        }
        // With a producer, all three conditions must hold: the producer's first answer is
        // non-null, its second answer is true, and a WebRTC conversation is active. Example: the
        // producer says true but the chat end response has arrived, so the result is false.
        return getRenderLocalVideo.get() != null && getRenderLocalVideo.get() && isInWebRtcVideoConversation();
    }

    public String[] getAvailableBackends() {
        return availableBackends;
    }

    SDKConfig setGetConsultSessionId(Producer<String> getConsultSessionId) {
        this.getConsultSessionId = getConsultSessionId;
        return this;
    }

    /**
     * Null here means either no producer is set or the producer returned null. Both cases make
     * isConsultInVideoConversation false.
     */
    String getConsultSessionId() {
        if (getConsultSessionId == null) {
            return null;
        }
        return getConsultSessionId.get();
    }

    public boolean isConsultInVideoConversation() {
        return getConsultSessionId() != null;
    }

    /**
     * Unknown is returned only when no producer is set. Otherwise the producer's state is passed
     * on unchanged.
     */
    TorchInfo.State isTorchOn() {
        if (getIsTorchOn == null) {
            return TorchInfo.State.Unknown;
        }
        return getIsTorchOn.get();
    }

    SDKConfig setGetIsTorchOn(Producer<TorchInfo.State> torchOn) {
        this.getIsTorchOn = torchOn;
        return this;
    }

    TorchInfo.Supported isTorchSupported() {
        if (getIsTorchSupported == null) {
            return TorchInfo.Supported.Unknown;
        }
        return getIsTorchSupported.get();
    }

    SDKConfig setGetIsTorchSupported(Producer<TorchInfo.Supported> torchSupported) {
        this.getIsTorchSupported = torchSupported;
        return this;
    }

    public boolean isCropAgentVideoEnabled() {
        return isVerticalAgentCropEnabled;
    }

    /**
     * Notifies the registered crop handler only when the value actually changes.
     *
     * @param cropAgentVideo
     * @return SDKConfig
     */
    public SDKConfig setCropAgentVideo(boolean cropAgentVideo) {
        // The new flag is stored first, then compared with the old one. Setting the same value
        // twice notifies the listener only once.
        boolean old = isVerticalAgentCropEnabled;
        isVerticalAgentCropEnabled = cropAgentVideo;

        if (cropAgentVideo == old) {
            return this;
        }

        if (onSetCropAgentVideo != null) {
            onSetCropAgentVideo.accept(cropAgentVideo);
        }
        return this;
    }

    SDKConfig onSetCropAgentVideo(Consumer<Boolean> onSetCropAgentVideo) {
        this.onSetCropAgentVideo = onSetCropAgentVideo;
        return this;
    }

    @EltaVanInternal
    SDKConfig setDefaultVideoCaptureHeight(int defaultVideoCaptureHeight) {
        this.defaultVideoCaptureHeight = defaultVideoCaptureHeight;
        return this;
    }

    @EltaVanInternal
    SDKConfig setDefaultVideoCaptureWidth(int defaultVideoCaptureWidth) {
        this.defaultVideoCaptureWidth = defaultVideoCaptureWidth;
        return this;
    }

    public int getDefaultVideoCaptureHeight() {
        return defaultVideoCaptureHeight;
    }

    public int getDefaultVideoCaptureWidth() {
        return defaultVideoCaptureWidth;
    }

    @EltaVanInternal
    int getVideoCaptureHeight() {
        return videoCaptureHeight;
    }

    @EltaVanInternal
    SDKConfig setVideoCaptureHeight(int videoCaptureHeight) {
        this.videoCaptureHeight = videoCaptureHeight;
        return this;
    }

    @EltaVanInternal
    int getVideoCaptureWidth() {
        return videoCaptureWidth;
    }

    @EltaVanInternal
    SDKConfig setVideoCaptureWidth(int videoCaptureWidth) {
        this.videoCaptureWidth = videoCaptureWidth;
        return this;
    }

    public int getVideoCaptureFps() {
        return videoCaptureFps;
    }

    /**
     * The fps is stored as given and not clamped to maxVideoCaptureFps. Example: max 15 and a call
     * with 30 leaves getVideoCaptureFps returning 30.
     */
    SDKConfig setVideoCaptureFps(int videoCaptureFps) {
        this.videoCaptureFps = videoCaptureFps;
        return this;
    }

    SDKConfig setMaxVideoCaptureFps(int maxVideoCaptureFps) {
        this.maxVideoCaptureFps = maxVideoCaptureFps;
        return this;
    }

    public int getMaxVideoCaptureFps() {
        return this.maxVideoCaptureFps;
    }

    @EltaVanInternal
    Runnable getOnUploadImageCallback() {
        return uploadImageCallCallback;
    }

    @EltaVanInternal
    void setOnUploadImageCallback(Runnable onUploadImageCallCallback) {
        uploadImageCallCallback = onUploadImageCallCallback;
    }

    @EltaVanInternal
    int getUploadsInProgress() {
        return uploadsInProgress;
    }

    @EltaVanInternal
    void increaseUploadsInProgress() {
        uploadsInProgress += 1;
    }

    @EltaVanInternal
    void decreaseUploadsInProgress() {
        uploadsInProgress -= 1;
    }

    /**
     * @param color : color to be set as primary color
     * @return empathy config sdk
     */
    public SDKConfig setControlColor(Integer color) {
        controlColor = color;
        return this;
    }

    public Integer getControlColor() {
        return controlColor;
    }

    boolean isLocalMirroringEnabled() {
        return isLocalMirroringEnabled;
    }

    /**
     * Unlike setCropAgentVideo, this notifies the listener on every call, including when the value
     * has not changed.
     */
    SDKConfig isLocalMirroringEnabled(boolean enabled) {
        isLocalMirroringEnabled = enabled;
        if (onSetLocalMirroringEnabled != null) {
            onSetLocalMirroringEnabled.accept(enabled);
        }
        return this;
    }

    SDKConfig setOnSetLocalMirroringEnabled(Consumer<Boolean> onSetLocalMirroringEnabled) {
        this.onSetLocalMirroringEnabled = onSetLocalMirroringEnabled;
        return this;
    }

    @EltaVanInternal
    float getLocalVideoSizePercentage() {
        return localVideoSize;
    }

    @EltaVanInternal
    SDKConfig setLocalVideoSizePercentage(float percent) {
        localVideoSize = percent;
        return this;
    }

    float getConsultVideoSizePercentage() {
        return consultVideoSize;
    }

    SDKConfig setConsultVideoSizePercentage(float percent) {
        consultVideoSize = percent;
        return this;
    }

    public SDKConfig setLogLocalLayoutUpdateResults(boolean enabled) {
        logLocalLayoutUpdateResults = enabled;
        return this;
    }

    public SDKConfig setLogConsultLayoutUpdateResults(boolean enabled) {
        logConsultLayoutUpdateResults = enabled;
        return this;
    }

    public SDKConfig setLogRemoteLayoutUpdateResults(boolean enabled) {
        logRemoteLayoutUpdateResults = enabled;
        return this;
    }

    @EltaVanInternal
    boolean getLogLocalLayoutUpdateResults() {
        return logLocalLayoutUpdateResults;
    }

    @EltaVanInternal
    boolean getLogConsultLayoutUpdateResults() {
        return logConsultLayoutUpdateResults;
    }

    @EltaVanInternal
    boolean getLogRemoteLayoutUpdateResults() {
        return logRemoteLayoutUpdateResults;
    }

    public int getMediaSharingVideoMargin() {
        return mediaSharingVideoMargin;
    }

    public SDKConfig setMediaSharingVideoMargin(int newMargin) {
        // An equal margin returns before storing or notifying. A new margin is stored even when no
        // listener is registered.
        if (mediaSharingVideoMargin == newMargin) {
            return this;
        }

        mediaSharingVideoMargin = newMargin;

        if (onChangeOfMediaSharingModeVideoMargin == null) {
            return this;
        }
        onChangeOfMediaSharingModeVideoMargin.accept(newMargin);

        return this;
    }

    @EltaVanInternal
    SDKConfig setOnChangeOfMediaSharingModeVideoMargin(Consumer<Integer> onChangeOfMediaSharingModeVideoMargin) {
        this.onChangeOfMediaSharingModeVideoMargin = onChangeOfMediaSharingModeVideoMargin;
        return this;
    }

    public PeerConnectionParams getPeerConnectionParams() {
        return peerConnectionParams;
    }

    @EltaVanInternal
    SDKConfig setOnEmpathySdkAttach(OnAttach onAttach) {
        this.onEmpathySdkAttach = onAttach;
        return this;
    }

    OnAttach getOnAttach() {
        return this.onEmpathySdkAttach;
    }

    public SDKConfig setShowVideoInMediaSharing(ShowVideoInMediaSharing showVideoInMediaSharing) {
        // The listener is called on every set, even when the mode is unchanged. A null mode is
        // stored and passed on as well.
        this.showVideoInMediaSharing = showVideoInMediaSharing;

        if (onSetShowVideoInMediaSharing != null) {
            onSetShowVideoInMediaSharing.accept(showVideoInMediaSharing);
        }

        return this;
    }

    SDKConfig onSetShowVideoInMediaSharing(Consumer<ShowVideoInMediaSharing> consumer) {
        onSetShowVideoInMediaSharing = consumer;
        return this;
    }

    public Consumer<ShowVideoInMediaSharing> getOnSetShowVideoInMediaSharing() {
        return onSetShowVideoInMediaSharing;
    }

    public String getLocale() {
        return this.locale;
    }

    public SDKConfig setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    /**
     * Not doing a correctness-check here
     *
     * @param backendUrl The Url of the Host
     * @return Fluent Builder interface
     */
    public SDKConfig setBackendUrl(String backendUrl) {
        this.backendUrl = backendUrl;
        return this;
    }

    public String getBackendUrl() {
        return backendUrl;
    }

    public SDKConfig setVideoIdentBackendURL(String videoIdentBackend) {
        this.videoIdentBackend = videoIdentBackend;
        return this;
    }

    public String getVideoIdentBackendURL() {
        return videoIdentBackend;
    }

    SDKConfig setAvailableBackends(String[] backends) {
        // A trailing slash is added to each non-empty entry that lacks one. Example: "api" becomes
        // "api/", while "api/" and empty entries stay as they are. The array must be non-null with
        // non-null entries. It is changed in place and then kept, so the caller's array is
        // modified too.
        for (int i = 0; i < backends.length; i++) {
            if (!backends[i].isEmpty() && !backends[i].endsWith("/")) {
                backends[i] = backends[i] + "/";
            }
        }

        this.availableBackends = backends;
        return this;
    }

    SDKConfig setRemoteAvatar(Bitmap scaledDownAvatar) {
        // The bitmap size is read only for the log message. A null bitmap is logged as clearing
        // the avatar and still passed on to setBitmap.
        logger.info(SDKConfig.class.getSimpleName(),
                scaledDownAvatar != null ?
                        "Setting remote avatar to bitmap with size " + scaledDownAvatar.getWidth() + "x" + scaledDownAvatar.getHeight()
                        : "Clearing remote avatar");
        remoteAvatar.setBitmap(scaledDownAvatar);
        return this;
    }

    SDKConfig setRemoteAvatar(Drawable scaledDownAvatar) {
        logger.info(SDKConfig.class.getSimpleName(),
                scaledDownAvatar != null ? "Setting remote avatar to some drawable" : "Clearing remote avatar");
        remoteAvatar.setDrawable(scaledDownAvatar);
        return this;
    }

    SDKConfig setRemoteAvatar(Integer resId) {
        logger.info(SDKConfig.class.getSimpleName(),
                resId != null ? "Setting remote avatar to local resource with ID " + resId : "Clearing remote avatar");
        remoteAvatar.setId(resId);
        return this;
    }

    ImgSource getRemoteAvatar() {
        return remoteAvatar;
    }

    /**
     * Each layout handler setter replaces the default bound in the constructor. Any value is
     * stored, null included.
     */
    public SDKConfig setOnRemoteHorizontal(OnLayoutChange value) {
        onRemoteHorizontal = value;
        return this;
    }

    @EltaVanInternal
    OnLayoutChange getOnRemoteHorizontal() {
        return onRemoteHorizontal;
    }

    public SDKConfig setOnRemotePortrait(OnLayoutChange value) {
        onRemotePortrait = value;
        return this;
    }

    @EltaVanInternal
    OnLayoutChange getOnRemotePortrait() {
        return onRemotePortrait;
    }

    public SDKConfig setOnConsultHorizontal(OnLayoutChange value) {
        onConsultHorizontal = value;
        return this;
    }

    @EltaVanInternal
    OnLayoutChange getOnConsultHorizontal() {
        return onConsultHorizontal;
    }

    public SDKConfig setOnConsultPortrait(OnLayoutChange value) {
        onConsultPortrait = value;
        return this;
    }

    @EltaVanInternal
    OnLayoutChange getOnConsultPortrait() {
        return onConsultPortrait;
    }

    public SDKConfig setOnLocalHorizontal(OnLayoutChange value) {
        onLocalHorizontal = value;
        return this;
    }

    @EltaVanInternal
    OnLayoutChange getOnLocalHorizontal() {
        return onLocalHorizontal;
    }

    public SDKConfig setOnLocalPortrait(OnLayoutChange value) {
        onLocalPortrait = value;
        return this;
    }

    @EltaVanInternal
    OnLayoutChange getOnLocalPortrait() {
        return onLocalPortrait;
    }

    @EltaVanInternal
    SDKConfig setOnOverlayHorizontal(OnLayoutChange value) {
        onOverlayHorizontal = value;
        return this;
    }

    public OnLayoutChange getOnOverlayHorizontal() {
        return onOverlayHorizontal;
    }

    @EltaVanInternal
    SDKConfig setOnOverlayPortrait(OnLayoutChange value) {
        onOverlayPortrait = value;
        return this;
    }

    @EltaVanInternal
    OnLayoutChange getOnOverlayPortrait() {
        return onOverlayPortrait;
    }

    SDKConfig setOverlayAvatar(Bitmap scaledDownAvatar) {
        logger.info(SDKConfig.class.getSimpleName(),
                scaledDownAvatar != null ?
                        "Setting overlay avatar to bitmap with size " + scaledDownAvatar.getWidth() + "x" + scaledDownAvatar.getHeight()
                        : "Clearing overlay avatar");

        overlayAvatar.setBitmap(scaledDownAvatar);
        return this;
    }

    SDKConfig setOverlayAvatar(Drawable scaledDownAvatar) {
        logger.info(SDKConfig.class.getSimpleName(),
                scaledDownAvatar != null ? "Setting overlay avatar to some drawable" : "Clearing overlay avatar");
        overlayAvatar.setDrawable(scaledDownAvatar);
        return this;
    }

    SDKConfig setOverlayAvatar(Integer resId) {
        logger.info(SDKConfig.class.getSimpleName(),
                resId != null ? "Setting overlay avatar to local resource with ID " + resId : "Clearing overlay avatar");
        overlayAvatar.setId(resId);
        return this;
    }

    ImgSource getOverlayAvatar() {
        return overlayAvatar;
    }

    public boolean showRemoteAvatar() {
        // Despite its name, this local is true when a remote avatar drawable exists. Without a
        // drawable the method always returns false.
        boolean userDefinedViewIsNotPresent = remoteAvatar.asDrawable() != null;
        boolean remoteWantsToHideCam = remoteDidDecideToShowAvatar();
        boolean remoteGoesInPause = isInPause() == IsInPause.Yes;
        // A disabled remote video counts only while at least one connection is active. With the -1
        // fallback or 0 connections, this term is false.
        boolean remoteCamIsDisabled = !isRemoteVideoEnabled() && getActiveConnections() >= 1;
        // Example: the avatar drawable is set, the remote is not paused and has not chosen the
        // avatar, the remote video producer returns false, and 1 connection is active. Then
        // remoteCamIsDisabled is true and the result is true.
        return (remoteCamIsDisabled || remoteWantsToHideCam || remoteGoesInPause) && userDefinedViewIsNotPresent;
    }

    SDKConfig setConsultAvatar(Bitmap scaledDownAvatar) {
        consultAvatar.setBitmap(scaledDownAvatar);
        return this;
    }

    SDKConfig setConsultAvatar(Drawable scaledDownAvatar) {
        consultAvatar.setDrawable(scaledDownAvatar);
        return this;
    }

    SDKConfig setConsultAvatar(Integer resId) {
        consultAvatar.setId(resId);
        return this;
    }

    ImgSource getConsultAvatar() {
        return consultAvatar;
    }

    public boolean showOverlayAvatar() {
        return isOverlayImageViewSupposedToBeVisible() && overlayAvatar.asDrawable() != null;
    }

    public int getParticipantsCount() {
        // Each participant slot counts when its video is enabled or its avatar is shown. The three
        // booleans are filtered for true and counted. Example: the consult avatar is shown, the
        // remote video is on and the local video is off, so the result is 2.
        return CollectionStream.on(
                isConsultVideoEnabled() || showConsultAvatar(),
                isRemoteVideoEnabled() || showRemoteAvatar(),
                isLocalVideoEnabled()
        ).filter(x -> x).toCollection().size();
    }

    boolean remoteDidDecideToShowAvatar() {
        synchronized (remoteDidDecideToShowAvatarMutex) {
            return remoteDidDecideToShowAvatar;
        }
    }

    public boolean showConsultAvatar() {
        // The consult avatar needs three things: a consult session id, a drawable, and either
        // consult video disabled or the consult having chosen the avatar. Example: session id
        // present, video enabled and no avatar choice gives false.
        return this.isConsultInVideoConversation() && (!isConsultVideoEnabled() || consultDidDecideToShowAvatar()) && consultAvatar.asDrawable() != null;
    }

    SDKConfig setRemoteDidDecideToShowAvatar(boolean status) {
        // The log line is written before the lock is taken. Only the assignment runs under
        // remoteDidDecideToShowAvatarMutex.
        logger.info(
                SDKConfig.class.getSimpleName(),
                "Remote Avatar is now supposed to be "+(status ? "visible." : "invisible."));
        synchronized (remoteDidDecideToShowAvatarMutex) {
            remoteDidDecideToShowAvatar = status;
            return this;
        }
    }

    public boolean isMediaModeEnabled() {
        return isMediaModeEnabled;
    }

    @EltaVanInternal
    SDKConfig isMediaModeEnabled(boolean flag) {
        logger.info(SDKConfig.class.getSimpleName(), flag ? "Enabling MediaMode." : "Disabling MediaMode.");
        isMediaModeEnabled = flag;

        return this;
    }

    @EltaVanInternal
    SDKConfig setCamSupposedToBeEnabled(boolean enabled) {
        // The camera intent lives only in the history's current value. No separate boolean field
        // exists for it.
        getCamEnabledHistory().setCurrent(enabled);
        logger.debug(
                SDKConfig.class.getSimpleName(),
                enabled ? "Camera is now supposed to be enabled." : "Camera is now supposed to be disabled.");
        return this;
    }

    /**
     * This is also the fallback for isLocalVideoEnabled when no local render producer is
     * registered.
     */
    public boolean isCamSupposedToBeEnabled() {
        return getCamEnabledHistory().current();
    }

    @EltaVanInternal
    SDKConfig setMicSupposedToBeEnabled(boolean enabled) {
        getMicEnabledHistory().setCurrent(enabled);
        logger.debug(
                SDKConfig.class.getSimpleName(),
                enabled ? "Mic is now supposed to be enabled." : "Mic is now supposed to be disabled.");
        return this;
    }

    public boolean isMicSupposedToBeEnabled() {
        return getMicEnabledHistory().current();
    }

    @EltaVanInternal
    SDKConfig setSupposedToLockCameraButton(boolean lockCameraButton) {
        this.lockCameraButton = lockCameraButton;
        return this;
    }

    public boolean isCameraButtonSupposedToBeLocked() {
        return lockCameraButton;
    }

    @EltaVanInternal
    SDKConfig setSupposedToLockMicrophoneButton(boolean lockMicrophoneButton) {
        this.lockMicrophoneButton = lockMicrophoneButton;
        return this;
    }

    public boolean isMicrophoneButtonSupposedToBeLocked() {
        return lockMicrophoneButton;
    }

    @EltaVanInternal
    boolean isIdentCamActive() {
        // The ident-camera history is read and written only under identCamActiveHistoryMutex. This
        // includes the setter below.
        synchronized (identCamActiveHistoryMutex) {
            return identCamActiveHistory.current();
        }
    }

    public StateHistory<Boolean> getIdentCamActiveHistory() {
        synchronized (identCamActiveHistoryMutex) {
            return identCamActiveHistory;
        }
    }

    @EltaVanInternal
    SDKConfig setIdentCamActive(boolean isIdentCamActive) {
        synchronized (identCamActiveHistoryMutex) {
            identCamActiveHistory.setCurrent(isIdentCamActive);
            return this;
        }
    }

    @EltaVanInternal
    StateHistory<Boolean> getMicEnabledHistory() {
        synchronized (micEnabledHistoryMutex) {
            return micEnabledHistory;
        }
    }

    public SDKConfig setMicInitiallyEnabled(boolean flag) {
        // This changes the history's initial value, not through setCurrent.
        // setMicSupposedToBeEnabled, by contrast, changes the current value.
        synchronized (micEnabledHistoryMutex) {
            micEnabledHistory.setInitial(flag);
            return this;
        }
    }

    @EltaVanInternal
    StateHistory<Boolean> getCamEnabledHistory() {
        synchronized (camEnabledHistoryMutex) {
            return camEnabledHistory;
        }
    }

    /**
     * This is the mute intent copied from the AudioManager by applyAudioConfigFrom. It is kept
     * apart from the mic enabled history.
     */
    SDKConfig isSupposedToMuteMic(boolean mute) {
        this.supposedToMuteMic = mute;
        return this;
    }

    boolean isSupposedToMuteMic() {
        return this.supposedToMuteMic;
    }

    SDKConfig isSupposedToTurnOnSpeakerPhone(boolean on) {
        this.supposedToTurnOnSpeakerPhone = on;
        return this;
    }

    boolean isSupposedToTurnOnSpeakerPhone() {
        return this.supposedToTurnOnSpeakerPhone;
    }

    @EltaVanInternal
    ShowVideoInMediaSharing getShowVideoInMediaSharing() {
        return this.showVideoInMediaSharing;
    }

    SDKConfig setIsConnectionBuildupImageSupposedToBeVisible(boolean visible) {
        // The log messages describe what the flag means for the overlay. The stored flag is read
        // by isOverlayImageViewSupposedToBeVisible.
        logger.info(SDKConfig.class.getSimpleName(), visible ? "Prevent overlay from hiding." : "Hiding overlay.");

        this.isConnectionBuildupImageVisible = visible;
        return this;
    }

    public boolean isOverlayImageViewSupposedToBeVisible() {
        // Example: the buildup image flag is false, video ident is on and the ident overlay flag
        // is true, so the result is true. If video ident is off, only the buildup flag counts.
        return this.isConnectionBuildupImageVisible || (videoIdentMode && isSupposedToShowVideoIdentOverlay);
    }

    @EltaVanInternal
    void setVideoCodecHandshakeFailed(boolean failed) {
        this.videoCodecHandshakeFailed = failed;
    }

    @EltaVanInternal
    boolean videoCodecHandshakeFailed() {
        return videoCodecHandshakeFailed;
    }

    @EltaVanInternal
    boolean showsTranscriptTransferDialogOnConversationEnd() {
        return showsTranscriptTransferDialogOnConversationEnd;
    }

    @EltaVanInternal
    SDKConfig setShowsTranscriptTransferDialogOnConversationEnd(boolean show) {
        this.showsTranscriptTransferDialogOnConversationEnd = show;
        return this;
    }

    @EltaVanInternal
    boolean isTranscriptDialogSupposedToBeVisible() {
        // Both flags must be true. Disabling the transcript transfer dialog therefore hides it
        // even if setTranscriptDialogSupposedToBeVisible(true) was called.
        return showsTranscriptTransferDialogOnConversationEnd && isTranscriptDialogSupposedToBeVisible;
    }

    @EltaVanInternal
    SDKConfig setTranscriptDialogSupposedToBeVisible(boolean visible) {
        this.isTranscriptDialogSupposedToBeVisible = visible;
        return this;
    }

    /**
     * The conversation UI is shown during a call, an active WebRTC conversation or while the
     * ident camera is active, unless the transcript dialog is supposed to be visible.
     *
     * @return true if the conversational UI elements are supposed to be visible
     */
    @EltaVanInternal
    boolean areConversationUIElementsSupposedToBeVisible() {
        return (isInCall() || isInWebRtcVideoConversation() || isIdentCamActive()) && !isTranscriptDialogSupposedToBeVisible();
    }

    SDKConfig setOnLocalTrackEnabledChange(Consumer<Boolean> handler) {
        onLocalTrackEnabledChange = handler;
        return this;
    }

    void onLocalVideoTrackEnabledChange(boolean newValue) {
        // A missing handler turns the notification into a no-op. The same rule applies to the
        // remote and consult track handlers.
        if (onLocalTrackEnabledChange == null) {
            return;
        }
        onLocalTrackEnabledChange.accept(newValue);
    }

    SDKConfig setOnRemoteTrackEnabledChange(Consumer<Boolean> handler) {
        onRemoteTrackEnabledChange = handler;
        return this;
    }

    void onRemoteVideoTrackEnabledChange(boolean newValue) {
        if (onRemoteTrackEnabledChange == null) {
            return;
        }
        onRemoteTrackEnabledChange.accept(newValue);
    }

    @EltaVanInternal
    boolean attemptsToReestablishConnectionOnIceConnectionFail() {
        return attemptToReconnect;
    }

    @EltaVanInternal
    SDKConfig attemptsToReestablishConnectionOnIceConnectionFail(boolean reconnect) {
        attemptToReconnect = reconnect;
        return this;
    }

    @EltaVanInternal
    int getReconnectAttemptLimit() {
        // The limit is fixed at 3, and no setter for it exists in this class.
        return 3;
    }

    /**
     * This reads the same flag that isInWebRtcVideoConversation checks, but without taking
     * activeConnectionsMutex.
     */
    boolean wasChatEndResponseReceived() {
        return chatEndResponseReceived;
    }
}
