/*
 * Wraps a video-chat SDK fragment as one shared instance. start attaches or reuses the retained
 * fragment, turns on the microphone and registers with EventBus. call stores the customer data,
 * arms makeCall and starts discover, which polls group status on a Timer. onGroupStatusUpdate
 * places the call once an agent is online and reports availability to VideoChatListener, while
 * call-state and queue callbacks go to VideoChatStateListener. Text messages pass both ways as
 * VideoTextChatEntry events, and stop tears down polling, handlers, any live call and the EventBus
 * registration; empathySDK is null before start and after stop.
 */
package de.meldalio.android.magentaservice.bean;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;

import de.greenrobot.event.EventBus;
import de.eltavan.empathy.sdk.CallStateChangedHandler;
import de.eltavan.empathy.sdk.EmpathyCallState;
import de.eltavan.empathy.sdk.EmpathyCamera;
import de.eltavan.empathy.sdk.EmpathySDK;
import de.eltavan.empathy.sdk.GetGroupStatusHandler;
import de.eltavan.empathy.sdk.GetQueueStatusHandler;
import de.eltavan.empathy.sdk.ReceiveTextMessageHandler;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.magentaservice.fragment.VideoTextChatEntry;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class VideoChatManager implements GetGroupStatusHandler, CallStateChangedHandler, ReceiveTextMessageHandler, GetQueueStatusHandler {

    /**
     * Lets start find a fragment that survived activity recreation, so it is reused instead of
     * added twice.
     */
    private static final String TAG_EMPATHY_FRAGMENT = "tag_empathy_fragment";

    private static final String KEY_EMPATHY_SURVEY_CUSTOMER_NAME = "CustomerName";
    private static final String KEY_EMPATHY_SURVEY_EXT_TOKEN = "extToken";
    private static final String KEY_EMPATHY_SURVEY_EXT_SERVICE = "extService";
    private static final String VALUE_EMPATHY_SURVEY_EXT_SERVICE = "MShop";

    private static VideoChatManager instance;

    private EmpathySDK empathySDK;
    private boolean camEnabled;
    private boolean audioEnabled;
    /**
     * Set by call and cleared when the call is placed or stop runs, so group-status polling
     * doubles as the wait for an agent.
     */
    private boolean makeCall;

    private Context context;
    private NetworkManager networkManager;

    private TimerTask groupStatusTimerTask;
    private Timer videoChatGroupStatusTimer;

    private VideoChatStateListener videoChatStateListener;
    private VideoChatListener videoChatListener;

    private String customerName;
	private String orderNumber;
    /**
     * Captured just before the SDK is constructed; stop puts it back as the default handler.
     */
    private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    /**
     * Only the first call builds the instance, from the application context; later calls ignore
     * their context argument.
     */
    public static VideoChatManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoChatManager(context.getApplicationContext());
            instance.init();
        }
        return instance;
    }

    private VideoChatManager(Context context) {
        this.context = context;
        this.videoChatGroupStatusTimer = new Timer();
    }

    private void init() {
        networkManager = NetworkManager.getInstance(context);
    }

    public void start(Activity activity, int containerViewId) {
        MsaLogger.v("start");
        // The fragment keeps its instance across configuration changes (setRetainInstance), so a
        // lookup by tag can return it; only when none is found is a new one created and started.
        empathySDK = (EmpathySDK) activity.getFragmentManager().findFragmentByTag(TAG_EMPATHY_FRAGMENT);
        if (empathySDK == null) {
            MsaLogger.v("create new empathySDK");
            defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            empathySDK = new EmpathySDK();
            camEnabled = false;
            empathySDK.setRetainInstance(true);
            empathySDK.setControlColor(activity.getResources().getColor(R.color.DTBlack));
            // Running pending transactions at once ensures the fragment is added before
            // startEmpathy and hideControls are called on it.
            activity.getFragmentManager().beginTransaction().add(containerViewId, empathySDK, TAG_EMPATHY_FRAGMENT).commitAllowingStateLoss();
            activity.getFragmentManager().executePendingTransactions();
            MsaLogger.v("start empathy");
            empathySDK.startEmpathy();
            empathySDK.hideControls();
        }
        // Runs on every start, even for a reused fragment, so audioEnabled always matches the
        // microphone afterwards.
        enableAudio();
        // greenrobot EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void discover(final String groupHash) {
        // Without broadband no polling starts, so a call requested through call stays pending with
        // makeCall still set.
        if (!networkManager.isBroadBand()) {
            MsaLogger.w("Network bandwith not sufficient. Do not discover!");
            return;
        }
        empathySDK.setGetGroupStatusHandler(this);
        empathySDK.setQueueStatusHandler(this);
        // Only one polling task exists at a time; a second discover while polling keeps the first
        // groupHash.
        if (groupStatusTimerTask == null) {
            groupStatusTimerTask = new TimerTask() {
                @Override
                public void run() {
                    MsaLogger.v("request groupHash");
                    try {
                        // Exceptions are caught because an exception escaping a TimerTask cancels
                        // the whole java.util.Timer.
                        empathySDK.getGroupStatus(groupHash);
                    } catch (Exception e) {
                        MsaLogger.w(e);
                    }
                }
            };
            // First poll after 1 s, then every 5 s, e.g. at 1 s, 6 s, 11 s.
            videoChatGroupStatusTimer.schedule(groupStatusTimerTask, 1000, 5000);
        }
    }

    private void cancelDiscovery() {
        // Removes cancelled tasks from the queue; the Timer itself stays alive for later discover
        // calls.
        videoChatGroupStatusTimer.purge();
        if (groupStatusTimerTask != null) {
            groupStatusTimerTask.cancel();
            groupStatusTimerTask = null;
        }
        // Availability callbacks end together with discovery.
        videoChatListener = null;
    }

    public void pause() {
        MsaLogger.v("pause - keep all on in bg");
        // do nothing to keep everything running in the background
    }

    public void resume() {
        MsaLogger.v("resume - there we go");
        // do nothing
    }

    public void stop() {
        MsaLogger.v("stop");
        makeCall = false;
        videoChatStateListener = null;
        cancelDiscovery();
        if (empathySDK != null) {
            // Handlers are removed before endCall, so state changes caused by ending the call are
            // not delivered back here.
            empathySDK.removeAllHandlers();
            // Only a call that is Connected or AgentConnected is ended; other states just drop the
            // fragment reference.
            if (empathySDK.getCallState() == EmpathyCallState.Connected || empathySDK.getCallState() == EmpathyCallState.AgentConnected) {
                empathySDK.endCall();
            }
            empathySDK = null;
        }
        if (defaultUncaughtExceptionHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // == Empathy Handlers ==
    @Override
    public void onCallStateUpdate(EmpathyCallState state) {
        MsaLogger.v("empathy state: " + state.name());
        if (videoChatStateListener != null) {
            // States other than the four listed are only logged.
            switch (state) {
                case AgentConnected:
                    videoChatStateListener.onAgentConnected(empathySDK.getAgentName());
                    break;
                case NetworkError:
                case Disconnected:
                case Aborted:
                    videoChatStateListener.onDisconnected();
                    break;
            }
        }
    }

    @Override
    public void onGroupStatusUpdate(String groupHash, int onlineUsers, int busyUsers, int readyUsers) {
        MsaLogger.v("group update: %s online:%d busy:%d ready:%s", groupHash, onlineUsers, busyUsers, readyUsers);

        // make call
        if (onlineUsers > 0 && makeCall) {
            // Stopping polling and clearing makeCall before dialling limits each call request to a
            // single makeCall.
            cancelDiscovery();
            makeCall = false;
            // Survey data is sent only for a non-blank name; an order number adds the token and
            // service entries.
            if (StringUtils.isNotBlank(customerName)) {
                Map<String, String> preSurveyData = new HashMap<>();
                preSurveyData.put(KEY_EMPATHY_SURVEY_CUSTOMER_NAME, customerName);
                if (orderNumber != null) {
                    preSurveyData.put(KEY_EMPATHY_SURVEY_EXT_TOKEN, orderNumber);
                    preSurveyData.put(KEY_EMPATHY_SURVEY_EXT_SERVICE, VALUE_EMPATHY_SURVEY_EXT_SERVICE);
                }
                empathySDK.setPreSurveyData(preSurveyData);
            }
            empathySDK.makeCall(groupHash);
        }

        // When the call was just placed, cancelDiscovery has already cleared videoChatListener, so
        // neither callback fires for that update.
        boolean agentAvailable = onlineUsers > 0;
        if (videoChatListener != null && agentAvailable) {
            videoChatListener.onAgentAvailable(onlineUsers);
        } else if (videoChatListener != null) {
            videoChatListener.onNoAgentAvailable();
        }
    }

    @Override
    public void onQueueStatusUpdate(String groupHash, int queueSize, int queueRemainingTime) {
        MsaLogger.v("onQueueStatusUpdate: %s - size: %d  - est.waitingTime: %d", groupHash, queueSize, queueRemainingTime);
        if (videoChatListener != null) {
            videoChatListener.onWaitingTime(queueSize, queueRemainingTime);
        }
    }

    @Override
    public void onQueueStatusChanged(int position, int queueRemainingTime) {
        MsaLogger.v("onQueueStatusChanged: position: %d  - est.waitingTime: %d", position, queueRemainingTime);
        if (videoChatStateListener != null) {
            videoChatStateListener.onQueuePosition(position, queueRemainingTime);
        }
    }

    public void call(String groupHash, String customerName, String orderNumber) {
        // empathySDK must have been set by start.
        EmpathyCallState callState = empathySDK.getCallState();
        // Repeated requests before an agent connects overwrite the stored customer data and re-arm
        // makeCall.
        if (!callState.equals(EmpathyCallState.AgentConnected)) {
            makeCall = true;
		    this.orderNumber = orderNumber;
            this.customerName = customerName;
            empathySDK.setCallStateHandler(this);
            empathySDK.setReceiveTextMessageHandler(this);
            discover(groupHash);
            MsaLogger.v("make a call");
        } else {
            MsaLogger.v("already calling");
        }
    }

    public void call(String groupHash, String customerName) {
        call(groupHash, customerName, null);
    }
    // == controls ==

    public boolean hasTwoCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    /**
     * camEnabled is reset to false only when a new fragment is created; the method returns the
     * state after toggling.
     */
    public boolean toggleCam() {
        if (!camEnabled) {
            empathySDK.enableCamera(EmpathyCamera.Default);
            camEnabled = true;
        } else {
            empathySDK.disableCamera();
            camEnabled = false;
        }
        return camEnabled;
    }

    public void switchCam() {
        // Switching happens only while the camera is on and the device reports more than one
        // camera.
        if (camEnabled && hasTwoCameras()) {
            empathySDK.toggleCamera();
        }
    }

    public boolean toggleAudio() {
        if (!audioEnabled) {
            enableAudio();
        } else {
            disableAudio();
        }
        return audioEnabled;
    }

    public void disableAudio() {
        empathySDK.disableMicrophone();
        audioEnabled = false;
    }

    private void enableAudio() {
        empathySDK.enableMicrophone();
        audioEnabled = true;
    }

    public void setVideoChatListener(VideoChatListener videoChatListener) {
        this.videoChatListener = videoChatListener;
    }

    public void setVideoChatStateListener(VideoChatStateListener videoChatStateListener) {
        this.videoChatStateListener = videoChatStateListener;
    }

    // == Chat == //

    @Override
    public void onReceivedTextMessage(String name, String message) {
        // Only messages whose sender equals the agent's name are posted as chat entries.
        if (empathySDK.getAgentName().equals(name)) {
            VideoTextChatEntry entry = new VideoTextChatEntry(message, name);
            EventBus.getDefault().post(entry);
        }
    }


    /**
     * EventBus delivers VideoTextChatEntry here on the main thread; only customer-origin entries
     * are sent, so agent entries posted above are not echoed back.
     */
    public void onEventMainThread(VideoTextChatEntry videoChatEntry) {
        if (empathySDK != null && videoChatEntry.getOrigin().equals(VideoTextChatEntry.Origin.customer)) {
            empathySDK.sendTextMessage(videoChatEntry.getMessage());
        }
    }

    // == Listeners ==

    public interface VideoChatStateListener {

        void onAgentConnected(String agentName);

        void onDisconnected();

        void onQueuePosition(int position, int queueRemainingTime);

    }

    /**
     * Served only while discovery polls; cancelDiscovery clears it.
     */
    public interface VideoChatListener {

        void onAgentAvailable(int onlineUsers);

        void onNoAgentAvailable();

        void onWaitingTime(int queueSize, int queueRemainingTime);
    }
}
