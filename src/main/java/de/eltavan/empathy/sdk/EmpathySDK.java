/*
 * Hosts the call UI as a Fragment and keeps the call state, sharing most of it through one
 * SDKConfig whose lambdas, set in the constructor, read this fragment's fields when views or peer
 * code ask. onAttach loads settings, onCreateView builds the views and the JavaScript bridge, and
 * startEmpathy creates the peer connection client and camera. makeCall and connectByPin start
 * backend tasks whose callbacks move to the UI thread. Their results load a page in the WebView,
 * and outgoing messages return to that page through send as JavaScript. Handler lists are copied
 * before each dispatch, so a handler may remove itself while being called.
 */
package de.eltavan.empathy.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

import de.meldalio.android.customercenter.application.AppProperties;

/**
 * The video-chat SDK's fragment. It asks the backend for a group's agents, places a call to the
 * next free agent or by PIN, loads the returned call page into its WebView with the JavaScript
 * bridge, and passes the page's messages (agent, queue, text chat, WebRTC signalling) to the
 * handlers the host registers. The backend and tenant come from the host app's settings.
 */
public class EmpathySDK extends Fragment implements IEmpathySDK {
    public static boolean debugMode = false;
    /**
     * Checked in handleUrl to log each page load.
     */
    public static boolean debugLogging = false;

    /** Keys of the host app's settings (AppProperties). */
    static final String SETTING_BACKEND_URL = "empathyBackendUrl";
    /**
     * The tenant value read from settings is passed as the second argument to every backend task.
     */
    static final String SETTING_TENANT_HASH = "empathyTenantHash";
    /** The name under which the call page reaches the bridge. */
    static final String JS_INTERFACE_NAME = "EmpathySDK";

    private static final String TAG = "EmpathySDK";

    /**
     * The set methods add a handler only if it is absent, so each one is called once per event;
     * every dispatch iterates over a copy of the list.
     */
    private final List<GetGroupStatusHandler> groupStatusHandlers = new ArrayList<>();
    private final List<GetQueueStatusHandler> queueStatusHandlers = new ArrayList<>();
    private final List<CallStateChangedHandler> callStateHandlers = new ArrayList<>();
    private final List<ReceiveTextMessageHandler> textMessageHandlers = new ArrayList<>();
    private final List<PinConnectResultHandler> pinConnectResultHandlers = new ArrayList<>();
    private final List<TorchStatusHandler> torchStatusHandlers = new ArrayList<>();
    private final List<WebRTCStatusChangeHandler> webRTCStatusChangeHandlers = new ArrayList<>();
    /**
     * Filled by addLayoutChangeHandler without a duplicate check, so a handler added twice runs
     * twice.
     */
    private final List<OnLayoutChangeHandler> layoutChangeHandlers = new ArrayList<>();
    /**
     * Collected by addIceServer; getIceServers hands out this live list, not a copy.
     */
    private final List<PeerConnection.IceServer> iceServers = new ArrayList<>();

    /**
     * One config per fragment, shared with the views through the suppliers set in onCreateView and
     * with the PeerConnectionClient.
     */
    private final SDKConfig config = new SDKConfig();
    /**
     * Null until startEmpathy and again after onDestroy; each use in this class checks for null
     * first.
     */
    private PeerConnectionClient peerConnectionClient;
    private EmpathyJavaScriptInterface jsInterface;
    private WebView webView;
    private EmpathyView empathyView;
    private SmartScanImageProcessor smartScanImageProcessor;
    private SmartScanImageCaptureFail smartScanImageCaptureFail;
    private HeadsetPluggedBroadcastReceiver headsetReceiver;

    private Map<String, String> preSurveyData;
    private Map<String, String> uploadImageSurveyData;
    /**
     * Starts as Disconnected; startEmpathy moves it to Ready, and endCall returns it to
     * Disconnected.
     */
    private EmpathyCallState callState = EmpathyCallState.Disconnected;
    private boolean connectionError;
    /**
     * Empty until onAttach reads the settings.
     */
    private String tenantHash = "";
    private String groupId = "";
    private String agentName = "";
    private String breakMessage = "";
    private String overlayMessage;
    private String remoteStillImage;
    private String consultStillImage;
    private String language = "";
    private boolean controlsVisible = true;
    private boolean cameraSet;
    private boolean microphoneSet;
    private boolean cameraSwitchableByAgent;
    private boolean inTransfer;
    private boolean inSmartScan;
    private boolean torchOn;
    private boolean remotePicMode;
    private boolean remotePauseMode;
    private boolean consultPicMode;
    private boolean consultVideo;
    private boolean remoteVideoViewEnabled = true;
    private boolean breakMessageVisible;
    private boolean overlayVisible;
    /**
     * Used both to start the smart-scan activity and to recognise its result in onActivityResult;
     * setSmartScanIntentCode changes it.
     */
    private int smartScanIntentCode = 4711;
    /**
     * -1 in both queue fields means no queue status has arrived yet.
     */
    private int queuePosition = -1;
    private int maxQueueSize = -1;

    public EmpathySDK() {
        // The method references and lambdas are evaluated when config calls them, so they always
        // see the current fields.
        config.setSetMediaModeEnabled(this::setMediaModeEnabled);
        config.setMakeCall(this::makeCall);
        config.setGetGroupStatus(this::getGroupStatus);
        config.setJoinCall(this::joinCall);
        config.setOnEndCall(this::endCall);
        config.setGetConsultSessionId(this::getConsultSessionId);
        config.setIsInPause(() -> remotePauseMode);
        config.setGetIsTorchOn(() -> torchOn ? TorchInfo.State.On : TorchInfo.State.Off);
        config.setGetIsTorchSupported(() -> hasTorch() ? TorchInfo.Supported.Yes : TorchInfo.Supported.No);
        // Remote video renders only while its view is enabled and neither pic nor pause mode is
        // on. For example, enabled with pause mode on gives false.
        config.setRenderRemoteVideo(() -> remoteVideoViewEnabled && !remotePicMode && !remotePauseMode);
        config.setRenderConsultVideo(() -> consultVideo && !consultPicMode);
        config.setRenderLocalVideo(this::isCameraEnabled);
    }

    // == settings ==

    /** Reads the backend and tenant from the host app's settings. */
    private void readSettings() {
        String backendUrl = AppProperties.getInstance().get(SETTING_BACKEND_URL);
        // Adds a trailing slash so paths can be appended: a URL ending in api becomes api/; an
        // empty URL stays empty.
        if (!backendUrl.isEmpty() && !backendUrl.endsWith("/")) {
            backendUrl += "/";
        }
        config.setBackendUrl(backendUrl);
        tenantHash = AppProperties.getInstance().get(SETTING_TENANT_HASH);
    }

    // == life cycle ==

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is given to config before the settings are read, and the attach callback
        // runs only after both steps.
        config.setAppContext(activity);
        readSettings();
        // The callback stored in config runs once the backend URL and tenant are known; null means
        // none is set.
        OnAttach onAttach = config.getOnAttach();
        if (onAttach != null) {
            onAttach.onAttach();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        empathyView = (EmpathyView) inflater.inflate(R.layout.fragment_empathy, container, false);
        webView = empathyView.findViewById(R.id.webView);
        // Views get config through a supplier, so they read it when they need it.
        empathyView.setGetConfig(() -> config);
        // The four video layouts share the same config supplier as the main view.
        for (int id : new int[]{R.id.remote_video_layout, R.id.consult_video_layout, R.id.local_video_layout, R.id.imageOverlayLayout}) {
            VideoLayout layout = empathyView.findViewById(id);
            layout.setGetConfig(() -> config);
        }
        empathyView.findViewById(R.id.cameraButton).setOnClickListener(v -> {
            // Enabling with Default keeps whichever camera config already names, because
            // enableCamera only switches for a specific camera.
            if (isCameraEnabled()) disableCamera(); else enableCamera(EmpathyCamera.Default);
        });
        empathyView.findViewById(R.id.microphoneButton).setOnClickListener(v -> {
            if (isMicrophoneEnabled()) disableMicrophone(); else enableMicrophone();
        });
        empathyView.findViewById(R.id.toggleCameraButton).setOnClickListener(v -> toggleCamera());
        // Toggles from the cached torchOn; setTorch forces it off when there is no torch.
        empathyView.findViewById(R.id.torchButton).setOnClickListener(v -> setTorch(!torchOn));
        empathyView.findViewById(R.id.hangupButton).setOnClickListener(v -> endCall());
        // Applies the stored controls flag, so a setControlsVisible made before the view existed
        // takes effect on the first layout.
        config.isButtonViewSupposedToBeVisible(controlsVisible);
        // Must run after webView has been found in the inflated layout.
        initWebView();
        return empathyView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // The call page needs JavaScript and DOM storage. Dropping the gesture rule lets the
        // page's media start without a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new EmpathyWebClient());
        webView.setWebChromeClient(new EmpathyWebChrome());
        // The bridge is created once and kept when the view is rebuilt, so its state survives; it
        // is registered again on each new WebView under JS_INTERFACE_NAME.
        if (jsInterface == null) {
            jsInterface = new EmpathyJavaScriptInterface(this);
        }
        webView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
        // A new processor is bound to each new WebView.
        smartScanImageProcessor = new SmartScanImageProcessor();
        smartScanImageProcessor.initJSInterface(webView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause. The null check prevents a second
        // registration, and the field is cleared after unregistering.
        if (headsetReceiver == null && getActivity() != null) {
            headsetReceiver = new HeadsetPluggedBroadcastReceiver();
            getActivity().registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        }
    }

    @Override
    public void onPause() {
        if (headsetReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The local peer was initialised with the EGL context from config, so the client is closed
        // before config disposes that context.
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        config.disposeEglContext();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the smart-scan request code is handled here. inSmartScan is cleared first, and a
        // failure goes to the host's handler when one is set.
        if (requestCode == smartScanIntentCode && smartScanImageProcessor != null) {
            inSmartScan = false;
            SmartScanImageProcessor.SmartScanActivityResult result = smartScanImageProcessor.handleSmartScanActivityResult(webView, getActivity(), requestCode, resultCode, data);
            if (result != null && result.isFailure() && smartScanImageCaptureFail != null) {
                smartScanImageCaptureFail.onSmartScanImageCaptureFail(result);
            }
        }
    }

    /** Creates the peer connection client and its factory, and makes the SDK ready to call. */
    @Override
    public void startEmpathy() {
        Activity activity = getActivity();
        // getActivity is null until the fragment is attached; the audio service and camera both
        // need the activity.
        if (activity == null) {
            throw new IllegalStateException("Add the EmpathySDK fragment to an activity before startEmpathy.");
        }
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Audio settings are copied into config only when the audio service is available.
            config.applyAudioConfigFrom(audioManager);
        }
        // The client is built once; later calls only set the state back to Ready.
        if (peerConnectionClient == null) {
            // logs what crashes while the SDK runs; the host restores its own handler when it stops
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(activity));
            PeerConnectionParams params = config.getPeerConnectionParams();
            // The native factory is initialised before the client and its factory are created;
            // hardware video acceleration comes from the config's parameters.
            PeerConnectionClient.initializeNativeFactory(activity.getApplicationContext(), params.getVideoCodecHwAcceleration(), false);
            peerConnectionClient = new PeerConnectionClient(config);
            peerConnectionClient.createPeerConnectionFactory(new PeerConnectionFactory.Options());
            // The agent callbacks are wired before the camera starts, so no agent event arrives
            // unhandled.
            initAgentPeer(peerConnectionClient.getAgentPeer());
            initLocalCamera(activity);
        }
        // Ready is reported even when no camera was found.
        updateCallState(EmpathyCallState.Ready);
    }

    /** Routes the agent peer's connection events through the agent configuration to the page. */
    private void initAgentPeer(RemotePeer agent) {
        // The callbacks are Kotlin function types that must return Unit, hence
        // kotlin.Unit.INSTANCE.
        agent.onCreateSuccessCallback((conversation, sdp) -> {
            AgentPeerConfiguration.onCreateSuccess(conversation, sdp);
            return kotlin.Unit.INSTANCE;
        });
        agent.onSetSuccessCallback(conversation -> {
            AgentPeerConfiguration.onSetSuccess(this, conversation);
            return kotlin.Unit.INSTANCE;
        });
        agent.onCreateFailureCallback((conversation, error) -> {
            AgentPeerConfiguration.onCreateFailure(this, conversation, error);
            return kotlin.Unit.INSTANCE;
        });
        agent.onSetFailureCallback((conversation, error) -> {
            AgentPeerConfiguration.onSetFailure(this, conversation, error);
            return kotlin.Unit.INSTANCE;
        });
        agent.onIceCandidateCallback((conversation, candidate) -> {
            // Agent candidates go through onIceCandidate, which wraps them in a message for the
            // call page.
            onIceCandidate(candidate);
            return kotlin.Unit.INSTANCE;
        });
        agent.onIceConnectionChangeCallback((conversation, state) -> {
            AgentPeerConfiguration.onIceConnectionChange(this, conversation, state);
            return kotlin.Unit.INSTANCE;
        });
        agent.onAddStreamCallback((conversation, stream) -> {
            AgentPeerConfiguration.onAddStream(conversation, stream);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Opens the camera the config asks for, if the device has one. */
    private void initLocalCamera(Activity activity) {
        // The true argument makes the capturers deliver frames as textures.
        Camera1Enumerator enumerator = new Camera1Enumerator(true);
        String chosen = null;
        // Default and Front both ask for a front camera.
        boolean wantFront = config.getCameraToUse() != EmpathyCamera.Back;
        for (String name : enumerator.getDeviceNames()) {
            // The first device becomes the fallback and is replaced by the first device facing the
            // wanted way, which ends the loop. Example: with back0 and front1 and a front camera
            // wanted, back0 is taken, then front1, then the loop stops.
            if (chosen == null || enumerator.isFrontFacing(name) == wantFront) {
                chosen = name;
            }
            if (enumerator.isFrontFacing(name) == wantFront) {
                break;
            }
        }
        // With no device the local peer is left uninitialised and the call runs without local
        // video.
        if (chosen == null) {
            Log.w(TAG, "No camera on this device.");
            return;
        }
        CameraVideoCapturer capturer = enumerator.createCapturer(chosen, null);
        peerConnectionClient.getLocalPeer().setCurrentCameraName(chosen);
        // The capturer is wrapped with its name and facing, and shares config's EGL context with
        // the renderers.
        peerConnectionClient.getLocalPeer().initialize(new VideoCapturerWithMetadata(capturer, chosen, enumerator.isFrontFacing(chosen)), activity.getApplicationContext(), config.obtainEglContext().getEglBaseContext());
    }

    // == backend ==

    @Override
    public void getGroupStatus(String groupID) {
        // The one-argument form sends no customer id.
        getGroupStatus(groupID, null);
    }

    @Override
    public void getGroupStatus(String groupID, String customerId) {
        // The task receives suppliers of handler copies, so it sees handlers registered after it
        // starts and never iterates the live lists. Its arguments are the backend URL, tenant and
        // group.
        new AsyncGetGroupStatus(config, this::getCallState, this::updateCallStateOnUI,
                () -> new ArrayList<>(groupStatusHandlers), () -> new ArrayList<>(queueStatusHandlers))
                .execute(config.getActualBackendURL(), tenantHash, groupID);
    }

    @Override
    public void makeCall(String groupID) {
        makeCall(groupID, null);
    }

    @Override
    public void makeCall(final String newGroupId, final String newServletUrl) {
        // A non-null servlet URL replaces the backend URL in config for this call and later ones;
        // unlike readSettings, no trailing slash is added.
        if (newServletUrl != null) {
            config.setBackendUrl(newServletUrl);
        }
        // inCall is set before the backend answers; only the Disconnected, Aborted and
        // NetworkError states clear it.
        groupId = newGroupId;
        config.setInCall(true);
        // Callbacks into this fragment: state changes and call end move to the UI thread,
        // connectionError and the survey maps are read and written through lambdas, and the client
        // supplier is read lazily because startEmpathy may create it later.
        new AsyncGetNextFreeAgent(config, this::updateCallStateOnUI, error -> connectionError = error, () -> connectionError,
                this::handleConnectionUrl, this::endCallOnUI, () -> peerConnectionClient,
                () -> preSurveyData, data -> preSurveyData = data,
                data -> uploadImageSurveyData = data, () -> uploadImageSurveyData)
                .execute(config.getActualBackendURL(), tenantHash, newGroupId);
    }

    @Override
    public void connectByPin(String pinString) {
        connectByPin(pinString, null);
    }

    @Override
    public void connectByPin(String newPinString, String newServletUrl) {
        if (newServletUrl != null) {
            config.setBackendUrl(newServletUrl);
        }
        config.setInCall(true);
        // The PIN task can also switch remote pic mode and report its result to the PIN handlers.
        new AsyncGetPinConnectResult(config, this::setRemotePicMode, this::updateCallStateOnUI, this::onPinConnectResult,
                this::handleConnectionUrl, this::endCallOnUI, () -> peerConnectionClient,
                () -> preSurveyData, data -> preSurveyData = data,
                data -> uploadImageSurveyData = data, () -> uploadImageSurveyData)
                .execute(config.getActualBackendURL(), tenantHash, newPinString);
    }

    @Override
    public boolean joinCall(String pin) {
        // A null or empty PIN is rejected without a request; true means only that the request was
        // started, not that it succeeded.
        if (pin == null || pin.isEmpty()) {
            return false;
        }
        connectByPin(pin);
        return true;
    }

    private void onPinConnectResult(EmpathyPinResult result) {
        runOnUI(() -> {
            // Runs on the UI thread over a copy, so a handler may unregister itself.
            for (PinConnectResultHandler handler : new ArrayList<>(pinConnectResultHandlers)) {
                handler.onPinConnectResult(result);
            }
        });
    }

    /** Loads a call page (or a page the call page navigates to) into the WebView. */
    private void handleConnectionUrl(String url, boolean resetHandlers) {
        runOnUI(() -> {
            // The bridge's handlers are cleared before the new page loads, and only when asked and
            // the bridge exists.
            if (resetHandlers && jsInterface != null) {
                jsInterface.resetHandlers();
            }
            handleUrl(url);
        });
    }

    @Override
    public void handleUrl(String pageName) {
        // Before onCreateView there is no WebView, so the page is logged and skipped.
        if (webView == null) {
            Log.w(TAG, "No view to load " + pageName);
            return;
        }
        if (debugLogging) {
            Log.i(TAG, "Loading " + pageName);
        }
        webView.loadUrl(pageName);
    }

    /** Sends a message to the call page, which relays it to the agent. */
    void send(EmpathyMsg msg) {
        // A message whose JSON is null is dropped, as is any message sent before the view exists.
        JSONObject json = msg.toJSONObject();
        if (json == null || webView == null) {
            return;
        }
        // JSONObject.quote turns the JSON into a JavaScript string literal with escaped quotes, so
        // deliverMessage receives a string. For example, {"a":1} is passed as "{\"a\":1}".
        String script = "javascript:" + EmpathyJavaScriptInterface.ModuleName + ".deliverMessage(" + JSONObject.quote(json.toString()) + ")";
        // loadUrl with the javascript scheme runs the script in the current page and must be
        // called on the UI thread.
        runOnUI(() -> webView.loadUrl(script));
    }

    WebView getWebView() {
        return webView;
    }

    EmpathyJavaScriptInterface getJavaScriptInterface() {
        return jsInterface;
    }

    PeerConnectionClient getPeerConnectionClient() {
        return peerConnectionClient;
    }

    List<PeerConnection.IceServer> getIceServers() {
        return iceServers;
    }

    // == call state ==

    @Override
    public EmpathyCallState getCallState() {
        return callState;
    }

    @Override
    public void updateCallState(EmpathyCallState state) {
        callState = state;
        // Only the three ending states clear inCall; every other state leaves it as it is.
        if (state == EmpathyCallState.Disconnected || state == EmpathyCallState.Aborted || state == EmpathyCallState.NetworkError) {
            config.setInCall(false);
        }
        // Handlers run on the caller's thread; updateCallStateOnUI moves to the UI thread first.
        for (CallStateChangedHandler handler : new ArrayList<>(callStateHandlers)) {
            handler.onCallStateUpdate(state);
        }
    }

    private void updateCallStateOnUI(EmpathyCallState state) {
        runOnUI(() -> updateCallState(state));
    }

    @Override
    public void endCall() {
        if (peerConnectionClient != null) {
            // Active conversations are closed, but the client is kept for later calls.
            peerConnectionClient.getLocalPeer().closeActiveConversations();
        }
        // The page is blanked only when a call was under way; in Ready or Disconnected the page is
        // left alone.
        if (webView != null && callState != EmpathyCallState.Disconnected && callState != EmpathyCallState.Ready) {
            webView.loadUrl("about:blank");
        }
        agentName = "";
        groupId = "";
        // Disconnected also clears inCall through updateCallState.
        updateCallState(EmpathyCallState.Disconnected);
    }

    private void endCallOnUI() {
        runOnUI(this::endCall);
    }

    void cancelConversation() {
        runOnUI(() -> {
            // showMessage only logs a non-empty break message; the call then ends on the UI
            // thread.
            showMessage(breakMessage);
            endCall();
        });
    }

    void attemptReconnect() {
        Log.i(TAG, "Connection to the agent lost; reconnecting.");
        // attemptReconnect and didReconnect switch the break message on and off through
        // showBreakMessage, which also refreshes the layout.
        runOnUI(() -> showBreakMessage(true));
    }

    void didReconnect() {
        runOnUI(() -> showBreakMessage(false));
    }

    @Override
    public void setQueueStatus(int maxQueueSize, int position) {
        // The fields are stored at once on the caller's thread; the handlers are told on the UI
        // thread.
        this.maxQueueSize = maxQueueSize;
        this.queuePosition = position;
        runOnUI(() -> {
            for (GetQueueStatusHandler handler : new ArrayList<>(queueStatusHandlers)) {
                handler.onQueueStatusChanged(maxQueueSize, position);
            }
        });
    }

    // == text chat ==

    @Override
    public void sendTextMessage(String text) {
        // The text is sent with the customer name from the bridge, which is empty when there is no
        // bridge.
        send(EmpathyMsg.create("ChatMessage.Text").withParams(text, getCustomerName()));
    }

    /** Hands an agent's text to the handlers, sender first, as the host's handlers read it. */
    @Override
    public void deliverTextMessage(String sender, String message) {
        runOnUI(() -> {
            for (ReceiveTextMessageHandler handler : new ArrayList<>(textMessageHandlers)) {
                // Handlers receive the sender first, then the message.
                handler.onReceivedTextMessage(sender, message);
            }
        });
    }

    // == handlers ==

    @Override
    public void setGetGroupStatusHandler(GetGroupStatusHandler d) {
        // contains uses equals, so an equal handler is not added twice; remove drops the first
        // match.
        if (!groupStatusHandlers.contains(d)) groupStatusHandlers.add(d);
    }

    @Override
    public void removeGetGroupStatusHandler(GetGroupStatusHandler d) {
        groupStatusHandlers.remove(d);
    }

    @Override
    public void setQueueStatusHandler(GetQueueStatusHandler d) {
        if (!queueStatusHandlers.contains(d)) queueStatusHandlers.add(d);
    }

    @Override
    public void removeQueueStatusHandler(GetQueueStatusHandler d) {
        queueStatusHandlers.remove(d);
    }

    @Override
    public void setCallStateHandler(CallStateChangedHandler d) {
        if (!callStateHandlers.contains(d)) callStateHandlers.add(d);
    }

    @Override
    public void removeCallStateHandler(CallStateChangedHandler d) {
        callStateHandlers.remove(d);
    }

    @Override
    public void setReceiveTextMessageHandler(ReceiveTextMessageHandler d) {
        if (!textMessageHandlers.contains(d)) textMessageHandlers.add(d);
    }

    @Override
    public void removeReceiveTextMessageHandler(ReceiveTextMessageHandler d) {
        textMessageHandlers.remove(d);
    }

    @Override
    public void setPinConnectResultHandler(PinConnectResultHandler d) {
        if (!pinConnectResultHandlers.contains(d)) pinConnectResultHandlers.add(d);
    }

    @Override
    public void removePinConnectResultHandler(PinConnectResultHandler d) {
        pinConnectResultHandlers.remove(d);
    }

    @Override
    public void setTorchStatusHandler(TorchStatusHandler d) {
        if (!torchStatusHandlers.contains(d)) torchStatusHandlers.add(d);
    }

    @Override
    public void removeTorchStatusHandler(TorchStatusHandler d) {
        torchStatusHandlers.remove(d);
    }

    @Override
    public void setWebRTCStatusChangeHandler(WebRTCStatusChangeHandler d) {
        if (!webRTCStatusChangeHandlers.contains(d)) webRTCStatusChangeHandlers.add(d);
    }

    @Override
    public void removeWebRTCStatusChangeHandler(WebRTCStatusChangeHandler d) {
        webRTCStatusChangeHandlers.remove(d);
    }

    @Override
    public void addLayoutChangeHandler(OnLayoutChangeHandler onLayoutChangeHandler) {
        // No duplicate check here, unlike the other set methods.
        layoutChangeHandlers.add(onLayoutChangeHandler);
    }

    @Override
    public void removeLayoutChangeHandler(OnLayoutChangeHandler onLayoutChangeHandler) {
        layoutChangeHandlers.remove(onLayoutChangeHandler);
    }

    @Override
    public void removeAllHandlers() {
        // Clears all eight handler lists; the smart-scan failure handler and the attach callback
        // stay set.
        groupStatusHandlers.clear();
        queueStatusHandlers.clear();
        callStateHandlers.clear();
        textMessageHandlers.clear();
        pinConnectResultHandlers.clear();
        torchStatusHandlers.clear();
        webRTCStatusChangeHandlers.clear();
        layoutChangeHandlers.clear();
    }

    @Override
    public IEmpathySDK setOnAttach(OnAttach onAttachCallback) {
        // Returns this so that setup calls can be chained.
        config.setOnEmpathySdkAttach(onAttachCallback);
        return this;
    }

    @Override
    public IEmpathySDK setSmartScanImageCaptureFailHandler(SmartScanImageCaptureFail handler) {
        smartScanImageCaptureFail = handler;
        return this;
    }

    // == camera, microphone, torch ==

    @Override
    public void enableCamera(EmpathyCamera camera) {
        // cameraSet records an explicit camera choice until resetCameraSet clears it.
        cameraSet = true;
        // Default keeps the camera already chosen in config.
        if (camera != EmpathyCamera.Default) {
            config.setCameraToUse(camera);
        }
        // The config flag is set even before startEmpathy; it is what isCameraEnabled reports,
        // while the client applies it only once it exists.
        config.setCamSupposedToBeEnabled(true);
        if (peerConnectionClient != null) {
            peerConnectionClient.setLocalVideoEnabled(true);
        }
        refreshLayout();
    }

    @Override
    public void disableCamera() {
        cameraSet = true;
        config.setCamSupposedToBeEnabled(false);
        if (peerConnectionClient != null) {
            peerConnectionClient.setLocalVideoEnabled(false);
        }
        refreshLayout();
    }

    @Override
    public boolean isCameraEnabled() {
        return config.isCamSupposedToBeEnabled();
    }

    @Override
    public boolean isCameraSet() {
        return cameraSet;
    }

    @Override
    public void resetCameraSet() {
        cameraSet = false;
    }

    @Override
    public void toggleCamera() {
        // Anything but Back switches to Back. For example, Default becomes Back and Back becomes
        // Front.
        EmpathyCamera next = config.getCameraToUse() == EmpathyCamera.Back ? EmpathyCamera.Front : EmpathyCamera.Back;
        config.setCameraToUse(next);
        // The hardware camera is switched only when a capturer exists; otherwise only the config
        // changes.
        if (peerConnectionClient != null && peerConnectionClient.getLocalPeer().getVideoCapturerWithMetaData() != null) {
            peerConnectionClient.getLocalPeer().switchCamera();
        }
    }

    @Override
    public void customerCameraSwitch() {
        // Agent requests are ignored unless setCameraSwitchableByAgent allowed them.
        if (cameraSwitchableByAgent) {
            toggleCamera();
        }
    }

    @Override
    public void setCameraSwitchableByAgent(boolean switchable) {
        cameraSwitchableByAgent = switchable;
    }

    @Override
    public void enableMicrophone() {
        setMicrophoneEnabled(true);
    }

    @Override
    public void disableMicrophone() {
        setMicrophoneEnabled(false);
    }

    @Override
    public void setMicrophoneEnabled(boolean unmuted) {
        // microphoneSet records an explicit choice until resetMicrophoneSet clears it.
        microphoneSet = true;
        config.setMicSupposedToBeEnabled(unmuted);
        if (peerConnectionClient != null) {
            peerConnectionClient.setLocalAudioEnabled(unmuted);
        }
        refreshLayout();
    }

    @Override
    public boolean isMicrophoneEnabled() {
        return config.isMicSupposedToBeEnabled();
    }

    @Override
    public boolean isMicrophoneSet() {
        return microphoneSet;
    }

    @Override
    public void resetMicrophoneSet() {
        microphoneSet = false;
    }

    @Override
    public boolean hasTorch() {
        // False before startEmpathy and after onDestroy.
        return peerConnectionClient != null && peerConnectionClient.getLocalPeer().hasFlashLight();
    }

    @Override
    public boolean isTorchOn() {
        return torchOn;
    }

    @Override
    public void setTorch(boolean on) {
        if (!hasTorch()) {
            // Without a torch any request becomes off, and the handlers are still told, with
            // hasTorch false.
            on = false;
        } else {
            peerConnectionClient.getLocalPeer().setFlashLight(on);
        }
        torchOn = on;
        // These handlers run on the caller's thread, not on the UI thread.
        for (TorchStatusHandler handler : new ArrayList<>(torchStatusHandlers)) {
            handler.onTorchStatusChanged(hasTorch(), torchOn);
        }
        refreshLayout();
    }

    // == layout and overlays ==

    @Override
    public void runOnUI(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            // While attached, the runnable is posted to the UI thread; when detached, it runs
            // immediately on the calling thread.
            activity.runOnUiThread(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void refreshLayout() {
        // Without a view nothing happens, and the layout handlers are not called either.
        if (empathyView != null) {
            runOnUI(() -> {
                empathyView.updateLayout();
                // Video ident takes precedence over media mode, and media mode over in-call. For
                // example, in a call with media mode on, Media is reported.
                LayoutChanged changed = config.isVideoIdentEnabled() ? LayoutChanged.VideoIdent
                        : config.isMediaModeEnabled() ? LayoutChanged.Media
                        : config.isInCall() ? LayoutChanged.Video : LayoutChanged.Offline;
                for (OnLayoutChangeHandler handler : new ArrayList<>(layoutChangeHandlers)) {
                    handler.invoke(changed);
                }
            });
        }
    }

    @Override
    public void updateLayout(boolean consult) {
        // The layout is rebuilt from config alone, so the consult flag does not change the result.
        refreshLayout();
    }

    @Deprecated
    @Override
    public void updateLayout(float volumeA, float volumeB) {
        refreshLayout();
    }

    @Override
    public void hideControls() {
        setControlsVisible(false);
    }

    @Override
    public void showControls() {
        setControlsVisible(true);
    }

    @Override
    public void setControlsVisible(boolean visible) {
        // Stored as well as applied, so onCreateView can apply it to a view created later.
        controlsVisible = visible;
        config.isButtonViewSupposedToBeVisible(visible);
        refreshLayout();
    }

    @Override
    public void setControlColor(int color) {
        config.setControlColor(color);
    }

    @Override
    public void showOverlay(String message, UpdateLayout updateLayout) {
        // This overload passes delayed as false.
        showOverlay(message, false, updateLayout);
    }

    @Override
    public void showOverlay(String message, boolean delayed) {
        showOverlay(message, delayed, UpdateLayout.Yes);
    }

    @Override
    public void showOverlay(String message, boolean delayed, UpdateLayout updateLayout) {
        // The overlay is shown through config's connection-buildup image flag, and its message is
        // kept in a field.
        overlayMessage = message;
        overlayVisible = true;
        config.setIsConnectionBuildupImageSupposedToBeVisible(true);
        // UpdateLayout.No lets a caller batch several changes and refresh once.
        if (updateLayout == UpdateLayout.Yes) refreshLayout();
    }

    @Override
    public void hideOverlay() {
        hideOverlay(UpdateLayout.Yes);
    }

    @Override
    public void hideOverlay(UpdateLayout updateLayout) {
        overlayVisible = false;
        config.setIsConnectionBuildupImageSupposedToBeVisible(false);
        if (updateLayout == UpdateLayout.Yes) refreshLayout();
    }

    @Override
    public void showMessage(String null_or_message) {
        // Null and empty messages are skipped; others are only logged.
        if (null_or_message != null && !null_or_message.isEmpty()) {
            Log.i(TAG, null_or_message);
        }
    }

    @Override
    public void showImage(String src) {
        // Only stores the URL, unlike setRemoteStillImage, which also loads the bitmap.
        remoteStillImage = src;
    }

    @Override
    public void setBreakMessage(String message) {
        breakMessage = message;
    }

    @Override
    public void showBreakMessage(boolean visible) {
        breakMessageVisible = visible;
        refreshLayout();
    }

    @Override
    public void setRemotePauseMode(boolean pause, boolean setAsCamera) {
        setRemotePauseMode(pause, setAsCamera, UpdateLayout.Yes);
    }

    public void setRemotePauseMode(boolean pause, boolean setAsCamera, UpdateLayout updateLayout) {
        remotePauseMode = pause;
        if (peerConnectionClient != null) {
            // While paused, the remote video track is disabled in the client.
            peerConnectionClient.setRemoteVideoEnabled(!pause);
        }
        if (updateLayout == UpdateLayout.Yes) refreshLayout();
    }

    @Override
    public void setRemotePicMode(boolean enable, boolean pause) {
        setRemotePicMode(enable, pause, UpdateLayout.Yes);
    }

    public void setRemotePicMode(boolean enable, boolean pause, UpdateLayout updateLayout) {
        remotePicMode = enable;
        config.setRemoteDidDecideToShowAvatar(enable);
        // true turns pause mode on, while false leaves any existing pause mode unchanged.
        if (pause) remotePauseMode = true;
        if (updateLayout == UpdateLayout.Yes) refreshLayout();
    }

    @Override
    public void setRemoteStillImage(String imageUrl) {
        setRemoteStillImage(imageUrl, UpdateLayout.Yes);
    }

    @Override
    public void setRemoteStillImage(String stillImageUrl, UpdateLayout updateLayout) {
        remoteStillImage = stillImageUrl;
        // Only a non-empty URL is loaded; the bitmap is applied on the UI thread and refreshes the
        // layout when asked to. A null or empty URL is just stored.
        if (stillImageUrl != null && !stillImageUrl.isEmpty()) {
            HttpUtil.loadAvatarFromUrl(stillImageUrl, bitmap -> runOnUI(() -> {
                config.setRemoteAvatar(bitmap);
                if (updateLayout == UpdateLayout.Yes) refreshLayout();
            }));
        }
    }

    @Override
    public void enableRemoteVideoView() {
        remoteVideoViewEnabled = true;
        refreshLayout();
    }

    @Override
    public void restartAgentVideo() {
        if (peerConnectionClient != null) {
            // Turning remote video off and back on restarts the agent's video.
            peerConnectionClient.setRemoteVideoEnabled(false);
            peerConnectionClient.setRemoteVideoEnabled(true);
        }
    }

    @Override
    public void setCropAgentVideo(boolean crop) {
        config.setCropAgentVideo(crop);
    }

    @Override
    public boolean isCropAgentVideoEnabled() {
        return config.isCropAgentVideoEnabled();
    }

    @Override
    public void setMediaModeEnabled(boolean enable) {
        // Media mode is reported as Media by refreshLayout unless video ident is on.
        config.isMediaModeEnabled(enable);
        refreshLayout();
    }

    @Override
    public void setShowVideoInMediaSharing(ShowVideoInMediaSharing newShowVideoInMediaSharing) {
        config.setShowVideoInMediaSharing(newShowVideoInMediaSharing);
    }

    @Override
    public ShowVideoInMediaSharing getIsShowVideoInMediaSharing() {
        return config.getShowVideoInMediaSharing();
    }

    @Override
    public void setVideoIdentMode(boolean enable) {
        setVideoIdentMode(enable, UpdateLayout.Yes);
    }

    public void setVideoIdentMode(boolean enable, UpdateLayout updateLayout) {
        // Video ident mode and the ident camera are switched together.
        config.setVideoIdentEnabled(enable);
        config.setIdentCamActive(enable);
        if (updateLayout == UpdateLayout.Yes) refreshLayout();
    }

    @Override
    public FrameLayout getLocalVideoLayout() {
        // The layout getters return null before onCreateView.
        return empathyView == null ? null : empathyView.findViewById(R.id.local_video_layout);
    }

    @Override
    public FrameLayout getRemoteVideoLayout() {
        return empathyView == null ? null : empathyView.findViewById(R.id.remote_video_layout);
    }

    @Override
    public FrameLayout getConsultVideoLayout() {
        return empathyView == null ? null : empathyView.findViewById(R.id.consult_video_layout);
    }

    // == consult ==

    @Override
    public String getConsultSessionId() {
        // Null before the bridge exists.
        return jsInterface == null ? null : jsInterface.getConsultSessionId();
    }

    @Override
    public void setConsultPicMode(boolean enable, boolean pause) {
        // Read by renderConsultVideo, which renders only while consultVideo is on and pic mode is
        // off.
        consultPicMode = enable;
        refreshLayout();
    }

    @Override
    public void setConsultStillImage(String src) {
        consultStillImage = src;
        if (src != null && !src.isEmpty()) {
            // The consult avatar is set on the UI thread without a layout refresh.
            HttpUtil.loadAvatarFromUrl(src, bitmap -> runOnUI(() -> config.setConsultAvatar(bitmap)));
        }
    }

    @Override
    public void setConsultVideo(boolean showPic) {
        consultVideo = showPic;
        refreshLayout();
    }

    @Override
    public void sendCameraInfoToConsult(String consultSessionId) {
        // Tells the consult participant whether the camera is on, addressed to the given session.
        send(EmpathyMsg.create("ConsultMessage.ConsultVideoMode")
                .withParams(isCameraEnabled() ? "On" : "Off")
                .forReceiver(consultSessionId));
    }

    @Override
    public void switchAgentAndConsult() {
        if (peerConnectionClient != null) {
            // The remote and consult streams are swapped first, then the layout is redrawn.
            peerConnectionClient.switchRemoteAndConsult();
        }
        refreshLayout();
    }

    // == plain state ==

    @Override
    public SDKConfig getConfig() {
        return config;
    }

    @Override
    public String getAgentName() {
        return agentName;
    }

    @Override
    public void setAgentName(String agentname) {
        // Null becomes an empty name.
        agentName = agentname == null ? "" : agentname;
    }

    @Override
    public String getCustomerName() {
        return jsInterface == null ? "" : jsInterface.getCustomerName();
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean getInSmartScan() {
        return inSmartScan;
    }

    @Override
    public boolean getInTransfer() {
        return inTransfer;
    }

    @Override
    public void setInTransfer(boolean inTransfer) {
        this.inTransfer = inTransfer;
    }

    @Override
    public boolean isAbuse() {
        return config.isAbuse();
    }

    @Override
    public void setAbuse(boolean abuse) {
        config.setIsAbuse(abuse);
    }

    @Override
    public void setChatEndResponseReceived(boolean chatEnd) {
        config.setChatEndResponseReceived(chatEnd);
    }

    @Override
    public void setLanguage(String language) {
        // Null becomes empty before it is handed to config as the locale.
        this.language = language == null ? "" : language;
        config.setLocale(this.language);
    }

    @Override
    public void setPreSurveyData(Map<String, String> preSurveyData) {
        // A copy is kept, so later changes to the caller's map don't reach the next call.
        this.preSurveyData = preSurveyData == null ? null : new HashMap<>(preSurveyData);
    }

    @Override
    public int getSmartScanIntentCode() {
        return smartScanIntentCode;
    }

    @Override
    public void setSmartScanIntentCode(int code) {
        smartScanIntentCode = code;
    }

    @Override
    public void startSmartScan() {
        // The processor exists only after onCreateView.
        if (smartScanImageProcessor == null) {
            return;
        }
        // The request code is set before start, so the processor and onActivityResult agree on it.
        smartScanImageProcessor.setRequestCode(smartScanIntentCode);
        Intent intent = smartScanImageProcessor.start(getActivity());
        // inSmartScan is set only when an intent comes back; onActivityResult clears it.
        if (intent != null) {
            inSmartScan = true;
            startActivityForResult(intent, smartScanIntentCode);
        }
    }

    @Override
    public void handleAckWebcamSnapshot(Integer callId) {
        // A null callId is sent as the text null.
        send(EmpathyMsg.create("AgentVideoMessage.AckWebcamSnapshot").withParams(String.valueOf(callId)));
    }

    /** Registers an image for the next call: it travels with the pre-survey data under its label. */
    @Override
    public void uploadImage(String label, String filename, UploadImageHandler handler) {
        uploadImage(label, filename, handler, null);
    }

    @Override
    public void uploadImage(String label, String filename, UploadImageHandler handler, String path) {
        // The map is created on first use; a repeated label replaces the earlier entry.
        if (uploadImageSurveyData == null) {
            uploadImageSurveyData = new HashMap<>();
        }
        // For example, path imgs and filename a.jpg are stored as imgs/a.jpg; the handler is
        // called right away, before any call sends the data.
        uploadImageSurveyData.put(label, path == null ? filename : path + "/" + filename);
        if (handler != null) {
            handler.onImageUploaded(label, filename);
        }
    }

    @Override
    public boolean checkCompatibility() {
        // Needs Lollipop or later and an attached activity.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null;
    }

    @Override
    public void logDeviceName() {
        Log.i(TAG, "Device: " + Build.MANUFACTURER + " " + Build.MODEL);
    }

    // == ICE servers ==

    @Override
    public void addIceServer(String url) {
        // This overload stores empty username and password.
        iceServers.add(new PeerConnection.IceServer(url, "", ""));
    }

    @Override
    public void addIceServer(String url, String username, String password) {
        iceServers.add(new PeerConnection.IceServer(url, username, password));
    }

    @Override
    public void resetIceServers() {
        iceServers.clear();
    }

    // == peer connection events ==

    @Override
    public void onDescription(SessionDescription desc, WebRTCConversation conversationInfo) {
        // Handled by the AgentPeerConfiguration singleton together with this fragment.
        AgentPeerConfiguration.INSTANCE.onDescription(this, desc, conversationInfo);
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        // A null message means there is nothing to send to the page.
        EmpathyMsg msg = AgentPeerConfiguration.onIceCandidate(candidate);
        if (msg != null) {
            send(msg);
        }
    }

    @Override
    public void onIceCandidateConsult(IceCandidate candidate) {
        // Consult candidates are tagged with the current consult session id, which is null without
        // a bridge.
        EmpathyMsg msg = ConsultPeerConfiguration.onIceCandidate(getConsultSessionId(), candidate);
        if (msg != null) {
            send(msg);
        }
    }

    @Override
    public void onIceConnected() {
        // refreshLayout also posts through runOnUI, so the layout runs on the UI thread either
        // way.
        runOnUI(this::refreshLayout);
    }

    @Override
    public void onIceDisconnected() {
        Log.w(TAG, "ICE disconnected");
    }

    @Override
    public void onIceFailed() {
        Log.e(TAG, "ICE failed");
    }

    @Override
    public void onPeerConnectionClosed() {
        runOnUI(this::refreshLayout);
    }

    @Override
    public void onPeerConnectionError(String error) {
        Log.e(TAG, "Peer connection error: " + error);
    }

    @Override
    public void onPeerConnectionStatsReady(StatsReport[] reports) {
    }

    @Override
    public void onPeerConnectionCreated() {
    }

    @Override
    public void onCameraInitialized() {
        refreshLayout();
    }

    @Override
    public void onCameraFreezed(String errorDescription) {
        Log.e(TAG, "Camera freezed: " + errorDescription);
    }

    @Override
    public void onCameraOpening(String cameraName) {
    }

    @Override
    public void onWebRTCStatusChanged(PeerConnection.IceConnectionState state) {
        // Handlers are called on the UI thread over a copy of the list.
        runOnUI(() -> {
            for (WebRTCStatusChangeHandler handler : new ArrayList<>(webRTCStatusChangeHandlers)) {
                handler.onWebRTCStatusChange(state);
            }
        });
    }
}
