package de.eltavan.empathy.sdk;

import android.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The video-chat SDK's fragment. This first form keeps the handlers and the call state that
 * VideoChatManager drives; the backend calls and the call page join it with the rest of the SDK.
 */
public class EmpathySDK extends Fragment {
    public static boolean debugMode = false;
    public static boolean debugLogging = false;

    private final List<GetGroupStatusHandler> groupStatusHandlers = new ArrayList<>();
    private final List<GetQueueStatusHandler> queueStatusHandlers = new ArrayList<>();
    private final List<CallStateChangedHandler> callStateHandlers = new ArrayList<>();
    private final List<ReceiveTextMessageHandler> textMessageHandlers = new ArrayList<>();
    private final Map<String, String> preSurveyData = new HashMap<>();
    private EmpathyCallState callState = EmpathyCallState.Disconnected;
    private String agentName = "";
    private int controlColor;
    private boolean controlsVisible = true;
    private boolean cameraEnabled;
    private boolean microphoneEnabled = true;
    private EmpathyCamera camera = EmpathyCamera.Default;

    public void setControlColor(int color) {
        controlColor = color;
    }

    public void startEmpathy() {
        updateCallState(EmpathyCallState.Ready);
    }

    public void hideControls() {
        controlsVisible = false;
    }

    public void setGetGroupStatusHandler(GetGroupStatusHandler d) {
        groupStatusHandlers.add(d);
    }

    public void setQueueStatusHandler(GetQueueStatusHandler d) {
        queueStatusHandlers.add(d);
    }

    public void setCallStateHandler(CallStateChangedHandler d) {
        callStateHandlers.add(d);
    }

    public void setReceiveTextMessageHandler(ReceiveTextMessageHandler d) {
        textMessageHandlers.add(d);
    }

    public void removeAllHandlers() {
        groupStatusHandlers.clear();
        queueStatusHandlers.clear();
        callStateHandlers.clear();
        textMessageHandlers.clear();
    }

    public void getGroupStatus(String groupID) {
    }

    public void setPreSurveyData(Map<String, String> data) {
        preSurveyData.clear();
        preSurveyData.putAll(data);
    }

    public void makeCall(String groupID) {
    }

    public void endCall() {
        updateCallState(EmpathyCallState.Disconnected);
    }

    public EmpathyCallState getCallState() {
        return callState;
    }

    public void updateCallState(EmpathyCallState state) {
        callState = state;
        for (CallStateChangedHandler handler : new ArrayList<>(callStateHandlers)) {
            handler.onCallStateUpdate(state);
        }
    }

    public String getAgentName() {
        return agentName;
    }

    public void sendTextMessage(String text) {
    }

    public void enableCamera(EmpathyCamera camera) {
        this.camera = camera;
        cameraEnabled = true;
    }

    public void disableCamera() {
        cameraEnabled = false;
    }

    public void toggleCamera() {
        camera = camera == EmpathyCamera.Back ? EmpathyCamera.Front : EmpathyCamera.Back;
    }

    public void enableMicrophone() {
        microphoneEnabled = true;
    }

    public void disableMicrophone() {
        microphoneEnabled = false;
    }
}
