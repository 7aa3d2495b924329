/*
 * Runs a queued video call with a support agent: it reads a group hash, customer name and order
 * number from the launching intent, starts the call through VideoChatManager, and shows queue
 * position and waiting time until an agent connects. Because setContentView is overridden to find
 * views, wire click listeners and call initViews, laying out the screen is what starts the call,
 * so init must set the manager and extras first. A button bar fades out after 8 seconds without
 * touches and fades back in on any touch. Agent text messages arrive through EventBus and make a
 * glow pulse while the hidden text-chat panel has unread messages. A ringing phone call mutes the
 * microphone.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieSyncManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.magentaservice.bean.VideoChatManager;
import de.meldalio.android.magentaservice.fragment.VideoTextChatEntry;
import de.meldalio.android.magentaservice.fragment.VideoTextChatFragment;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.util.view.AnimationListenerAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class VideoChatActivity extends FragmentActivity {

    /**
     * Duration for dim out button bar in ms
     */
    private static final long VIDEO_CHAT_CONTROLS_DIM_OUT_TIME = 8000;

    /**
     * Extra name to handover grouphash to this activity as string
     */
    public static final String GROUP_HASH_EXTRA = "groupHash";

    /**
     * Extra name to handover customername to this activity as string
     */
    public static final String CUSTOMER_NAME_EXTRA = "customerName";

    /**
     * Extra name to handover ordernumber to this activity as string
     */
    public static final String ORDER_NUMBER_EXTRA = "orderNumber";

    /**
     * If the visible height of the root view (in dp) is greater than value, the button bar will be shown
     */
    private static final float SMALLEST_HEIGHT_IN_DP_TO_SHOW_BUTTONS = 180;

    ViewGroup waitForAgentView;

    ViewGroup buttonBar;

    ViewGroup videoChatRootView;

    TextView textViewAgentName;

    TextView waitingTimeInfo;

    TextView waitingTimePosition;

    ImageButton btnTextChat;

    ImageButton btnCam;

    ImageButton btnCamSwitch;

    ImageButton btnAudio;

    ImageButton btnHangUp;

    ImageButton btnTextChatGlow;

    ImageView activityIndicator;

    View videoChatActivityButtonClose;

    /**
     * Required to place the call; init finishes the activity when it is blank.
     */
    String groupHash;

    String customerName;

    String orderNumber;

    VideoChatManager videoChatManager;

    /**
     * Indicates whether the button bar is currently visible or not
     */
    boolean buttonBarVisible;

    /**
     * Set when an agent message arrives while the chat panel is hidden and cleared when the panel
     * is opened; while true, the glow keeps pulsing and the dim-out timer keeps postponing the
     * fade.
     */
    private boolean hasUnreadMessages;

    /**
     * TimerTask to animate the button bar
     */
    private TimerTask dimOutTimerTask;

    /**
     * Whether the button bar may be shown again on touch, depending on the visible height.
     */
    private boolean allowToShowButtonBar;

    /**
     * Telephony manager to check call state
     */
    TelephonyManager telephonyManager;

    /**
     * Created only after the group hash check passes, so it stays null when init finishes early,
     * which is why onDestroy checks it.
     */
    private CallStateListener callStateListener;

    /**
     * Timer to dim out the buttons
     */
    private Timer controlsDimOutTimer;


    /**
     * Set when the agent connects; endVideoChatActivity subtracts it from the current time to
     * report the chat length.
     */
    long chatBeginTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs before any layout; if it called finish because the group hash is blank, the
        // early return skips setContentView, so no views, timer or EventBus registration are set
        // up.
        super.onCreate(savedInstanceState);
        init();
        if (isFinishing()) {
            return;
        }

        MsaLogger.v("onCreate");
        // Through the overridden setContentView this also finds the views, wires listeners and
        // runs initViews, which places the call, so videoChatManager and groupHash must already be
        // set by init.
        setContentView(R.layout.activity_video_chat);

        // prevent android from dimming the screen
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must exist before onResume and onPause, which call CookieSyncManager.getInstance to
        // start and stop syncing.
        CookieSyncManager.createInstance(this);

        buttonBarVisible = true;
        controlsDimOutTimer = new Timer();
        allowToShowButtonBar = true;

        // We use onEventMainThread for texts from the agents
        EventBus.getDefault().register(this);

        //prevent screenshots
        DeviceUtils.setupScreenshotFeature(getWindow());
    }

    /**
     * Gets the telephony service and the manager, reads the extras, and only with a non-blank
     * group hash registers the call-state listener and records the waiting-queue event.
     */
    void init() {
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        NonConfigurationInstancesHolder instances = (NonConfigurationInstancesHolder) getLastCustomNonConfigurationInstance();
        if (instances != null) {
            buttonBarVisible = instances.buttonBarVisible;
        }
        this.videoChatManager = VideoChatManager.getInstance(this);

        // Retrieve extras
        injectExtras();

        // StringUtils.isBlank is true for null, empty and whitespace-only values, so any of these
        // ends the activity.
        if (StringUtils.isBlank(groupHash)) {
            MsaLogger.v("No grouphash, exit call");
            finish();
            return;
        }

        callStateListener = new CallStateListener();
        // LISTEN_CALL_STATE delivers ringing, off-hook and idle changes to CallStateListener;
        // onDestroy switches it to LISTEN_NONE.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.warteposition");
    }

    @Override
    protected void onDestroy() {
        if (callStateListener != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        EventBus.getDefault().unregister(this);
        // Ends the dim-out Timer's thread and its pending task, which hold this activity.
        if (controlsDimOutTimer != null) {
            // Cancelling the Timer ends its background thread and drops pending tasks; after this,
            // schedule would throw, which startInterfaceBlendDownTimer guards against.
            controlsDimOutTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(View view) {
        // All three overloads run the same three steps after the platform sets the layout, so any
        // way of setting content wires up the screen.
        super.setContentView(view);
        findViews();
        setClickListener();
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        findViews();
        setClickListener();
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findViews();
        setClickListener();
        initViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so the fields follow the new intent; keys absent from it leave the
        // earlier values in place.
        injectExtras();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Wraps the super class's retained object together with the button bar flag so both travel
        // across a configuration change.
        NonConfigurationInstancesHolder instances = new NonConfigurationInstancesHolder();
        instances.superNonConfigurationInstance = super.onRetainCustomNonConfigurationInstance();
        instances.buttonBarVisible = buttonBarVisible;
        return instances;
    }

    @Override
    public Object getLastCustomNonConfigurationInstance() {
        // Unwraps the holder and returns the super class's retained object, or null when nothing
        // was retained.
        NonConfigurationInstancesHolder savedInstances = (NonConfigurationInstancesHolder) super.getLastCustomNonConfigurationInstance();
        if (savedInstances == null) return null;
        // return super instance. can be null
        return savedInstances.superNonConfigurationInstance;
    }

    private void injectExtras() {
        // A field changes only when its key is present; a present key mapped to null sets the
        // field to null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(GROUP_HASH_EXTRA)) {
                groupHash = extras.getString(GROUP_HASH_EXTRA);
            }
            if (extras.containsKey(CUSTOMER_NAME_EXTRA)) {
                customerName = extras.getString(CUSTOMER_NAME_EXTRA);
            }
            if (extras.containsKey(ORDER_NUMBER_EXTRA)) {
                orderNumber = extras.getString(ORDER_NUMBER_EXTRA);
            }
        }
    }

    /**
     * Any id missing from the layout yields null, which is why setClickListener checks each view
     * before wiring it.
     */
    private void findViews() {
        waitForAgentView = (ViewGroup) findViewById(R.id.waitForAgentView);
        buttonBar = (ViewGroup) findViewById(R.id.buttonBar);
        videoChatRootView = (ViewGroup) findViewById(R.id.videoChatRootView);
        textViewAgentName = (TextView) findViewById(R.id.textViewAgentName);
        waitingTimeInfo = (TextView) findViewById(R.id.waitingTimeInfo);
        waitingTimePosition = (TextView) findViewById(R.id.waitingTimePosition);
        btnTextChat = (ImageButton) findViewById(R.id.btnTextChat);
        btnCam = (ImageButton) findViewById(R.id.btnCam);
        btnCamSwitch = (ImageButton) findViewById(R.id.btnCamSwitch);
        btnAudio = (ImageButton) findViewById(R.id.btnAudio);
        btnHangUp = (ImageButton) findViewById(R.id.btnHangUp);
        btnTextChatGlow = (ImageButton) findViewById(R.id.btnTextChatGlow);
        activityIndicator = (ImageView) findViewById(R.id.activityIndicator);
        videoChatActivityButtonClose = findViewById(R.id.video_chat_activity_button_close);
    }

    private static class NonConfigurationInstancesHolder {

        Object superNonConfigurationInstance;

        boolean buttonBarVisible;
    }

    /**
     * Listens for incoming phone calls and mutes the microphone
     */
    private class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Only the ringing state acts; off-hook and idle are ignored, so the microphone is not
            // turned back on when the phone call ends.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                onIncomingCall();

                // Posts a customer-origin entry to EventBus so the text chat shows that the
                // microphone was switched off.
                VideoTextChatEntry entry = new VideoTextChatEntry(getString(R.string.videochat_auto_deactivated_microphone));
                entry.setOrigin(VideoTextChatEntry.Origin.customer);

                EventBus.getDefault().post(entry);

            }
        }
    }

    /**
     * Both the text-chat button and its glow overlay open the chat panel; hang-up and close both
     * end the call through endVideoChatActivity.
     */
    private void setClickListener() {

        if (videoChatActivityButtonClose != null) {
            videoChatActivityButtonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    endVideoChatActivity();
                }
            });
        }

        if (btnTextChat != null) {
            btnTextChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnTextChatClicked();
                }
            });
        }

        if (btnTextChatGlow != null) {
            btnTextChatGlow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnTextChatClicked();
                }
            });
        }

        if (btnCam != null) {
            btnCam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnCamClicked();
                }
            });
        }

        if (btnCamSwitch != null) {
            btnCamSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnCamSwitchClicked();
                }
            });
        }

        if (btnAudio != null) {
            btnAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnAudioClicked();
                }
            });
        }

        if (btnHangUp != null) {
            btnHangUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnHangUpClicked();
                }
            });
        }


    }

    void initViews() {
        MsaLogger.v("initViews");

        // The fragment manager restores the chat fragment after recreation, so a new one is added,
        // hidden, only when none is found in the container.
        Fragment chatFragment = getSupportFragmentManager().findFragmentById(R.id.textChatFragmentContainer);
        if (chatFragment == null) {
            MsaLogger.v("chatfragment is null");
            chatFragment = new VideoTextChatFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.textChatFragmentContainer, chatFragment)
                    .hide(chatFragment)
                    .commit();
        }

        // The camera-switch button is removed from the layout when the device has fewer than two
        // cameras.
        if (!videoChatManager.hasTwoCameras()) {
            btnCamSwitch.setVisibility(View.GONE);
        }

        // check if we need to hide button bar depending on screen/window height
        videoChatRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on every layout pass, such as a window resize, and is never removed. At 150 dp
            // visible height the bar is hidden at once and touches stop showing it; above 180 dp
            // touches may show it again.
            @Override
            public void onGlobalLayout() {
                int height = UiUtils.getViewVisibleRect(videoChatRootView).height();
                float heightInDp = UiUtils.pxToDp(height);

                if (heightInDp > SMALLEST_HEIGHT_IN_DP_TO_SHOW_BUTTONS) {
                    allowToShowButtonBar = true;
                } else {
                    allowToShowButtonBar = false;
                    setButtonBarInvisible();
                }
            }

        });


        // Starts the call last, after the views it updates from its callbacks have been found.
        startEmpathyDelayed();
    }

    /**
     * Sets all agent information for an available agent.
     *
     * @param agentName Name of the agent.
     */
    void updateViewAgentAvailable(final String agentName) {
        // Posted to the main looper so it can be called from any thread. Hiding the waiting view
        // also tells endVideoChatActivity that a chat took place.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Fragment textChatFragment = getSupportFragmentManager().findFragmentById(R.id.textChatFragmentContainer);
                if (textChatFragment != null) {
                    ((VideoTextChatFragment) textChatFragment).updateAgentName(agentName);
                }
                textViewAgentName.setText(getText(R.string.videochat_agentname) + " " + agentName);
                waitForAgentView.setVisibility(View.INVISIBLE);
                // Once the agent is shown, the bar begins its 8-second countdown to fade out.
                startInterfaceBlendDownTimer();
                App.getModule().getTrackingManager().trackView("kundencenter-app.videoident.chat");
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch anywhere, before children see it, shows the bar and restarts the dim-out
        // countdown; the event is still dispatched normally.
        if (allowToShowButtonBar) {
            blendUp();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Alpha is reset to 1 because setButtonBarInvisible may have set it to 0. The flag is set at
     * once, and the countdown is restarted even if the bar was already visible.
     */
    private void blendUp() {
        if (!buttonBarVisible) {
            buttonBar.setAlpha(1f);
            buttonBarVisible = true;
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.blend_up);
            anim.setFillAfter(true);
            buttonBar.startAnimation(anim);
        }
        startInterfaceBlendDownTimer();
    }

    void blendDown() {
        // Called from the Timer thread, so the animation is posted to the main looper.
        // buttonBarVisible stays true until the fade ends, so a touch during the fade only
        // restarts the countdown and does not replay blend_up.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (buttonBarVisible) {
                    Animation anim = AnimationUtils.loadAnimation(VideoChatActivity.this, R.anim.blend_down);
                    anim.setFillAfter(true);
                    anim.setAnimationListener(new AnimationListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            buttonBarVisible = false;
                        }
                    });
                    buttonBar.startAnimation(anim);
                }
            }
        });
    }

    /**
     * Hides the bar instantly without animation, used when the visible height is too small for it.
     */
    void setButtonBarInvisible() {
        buttonBar.setAlpha(0f);
        buttonBarVisible = false;
    }

    /**
     * Stars a blend down timer. If the animation should begin, will be variable depending on {@link #VIDEO_CHAT_CONTROLS_DIM_OUT_TIME}
     */
    private void startInterfaceBlendDownTimer() {
        // onDestroy has cancelled the Timer, which takes no new task.
        if (isDestroyed()) {
            return;
        }
        if (this.dimOutTimerTask != null) {
            this.dimOutTimerTask.cancel();
            controlsDimOutTimer.purge();
        }

        dimOutTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (hasUnreadMessages) {
                    startInterfaceBlendDownTimer();
                } else {
                    blendDown();
                }
            }
        };

        controlsDimOutTimer.schedule(dimOutTimerTask, VIDEO_CHAT_CONTROLS_DIM_OUT_TIME);
    }

    void startEmpathyDelayed() {
        // The manager is started into the empathy container, then given the state listener, and
        // only then asked to call, so the callbacks are in place before any arrive.
        videoChatManager.start(this, R.id.empathyFragmentContainer);
        videoChatManager.setVideoChatStateListener(new VideoChatManager.VideoChatStateListener() {
            @Override
            public void onAgentConnected(String agentName) {
                MsaLogger.v("set waiting view hidden");
                // Stops the rotating waiting indicator before the waiting view is hidden.
                activityIndicator.animate().cancel();
                updateViewAgentAvailable(agentName);
                chatBeginTime = System.currentTimeMillis();
            }

            @Override
            public void onDisconnected() {
                endVideoChatActivity();
            }

            @Override
            public void onQueuePosition(int position, int estimatedWaitingTimeInMs) {
                updateWaitingTimeAndPositionView(position, estimatedWaitingTimeInMs);
            }
        });

        MsaLogger.d("call with groupHash: " + groupHash + ", customerName: " + customerName + ", orderNumber: " + orderNumber);
        // groupHash is non-blank here because init finishes and onCreate returns before layout
        // otherwise; trim removes surrounding whitespace.
        videoChatManager.call(groupHash.trim(), customerName, orderNumber);
        UiUtils.startRotationAnimation(activityIndicator, true);
    }

    void updateWaitingTimeAndPositionView(final int position, final int estimatedWaitingTimeInMs) {
        // Queue updates are posted to the main looper so the text views are changed on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                updateWaitingTimeAndPositionViewRun(position, estimatedWaitingTimeInMs);
            }
        });
    }

    private void updateWaitingTimeAndPositionViewRun(int position, int estimatedWaitingTimeInMs) {
        // Integer division rounds down and the added 1 rounds up to whole minutes: 0 ms gives 1,
        // 59999 ms gives 1, 60000 ms gives 2, 150000 ms gives 3. The count also picks the plural
        // form.
        int estimatedTimeInMin = (estimatedWaitingTimeInMs / 60000) + 1;

        String timeinfo = getResources().getQuantityString(R.plurals.videoChatWaitingTime, estimatedTimeInMin, estimatedTimeInMin);
        waitingTimeInfo.setText(timeinfo);

        // round 0 to 1
        position = position == 0 ? 1 : position;
        waitingTimePosition.setText(getResources().getString(R.string.videochat_position, position));
    }

    void endVideoChatActivity() {

        // electronic tracking
        if (waitForAgentView.getVisibility() == View.VISIBLE) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.warteposition.schliessen");
        } else {
            String timeString = makeTimeString(System.currentTimeMillis() - chatBeginTime);
            Map<String, String> map = new HashMap<>();
            map.put("chat_length", timeString);
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.chat.schliessen", map);
        }

        // The call is stopped before finish so the manager releases it even if the activity
        // lingers.
        videoChatManager.stop();
        finish();
    }

    private String makeTimeString(long ms) {

        // Example: 3723000 ms gives 3 seconds, 2 minutes and 1 hour, formatted as 01:02:03. Hours
        // wrap at 24, so 25 hours shows as 01.
        long second = (ms / 1000) % 60;
        long minute = (ms / (1000 * 60)) % 60;
        long hour = (ms / (1000 * 60 * 60)) % 24;

        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MsaLogger.v("onResume");

        // Relies on CookieSyncManager.createInstance having run in onCreate.
        CookieSyncManager.getInstance().startSync();

        // videoChatManager is set in init before any early finish, so this check only matters if
        // init did not run.
        if (videoChatManager != null)
            videoChatManager.resume();
    }

    @Override
    protected void onPause() {
        MsaLogger.v("onPause");
        // Pauses the call before the platform pause, mirroring resume in onResume.
        videoChatManager.pause();

        CookieSyncManager.getInstance().stopSync();

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        MsaLogger.v("onBackPressed");
        Fragment chatFragment = getSupportFragmentManager().findFragmentById(R.id.textChatFragmentContainer);
        // A first back press only slides the open chat panel down; a later press stops the call
        // and leaves without the tracking that endVideoChatActivity does.
        if (chatFragment != null && !chatFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, 0, R.anim.slide_out_down)
                    .hide(chatFragment)
                    .commit();
            return;
        }
        videoChatManager.stop();
        EventBus.getDefault().unregister(this);
        super.onBackPressed();
    }

    /**
     * Fades the glow in over 500 ms and then starts the fade-out; together with
     * animateTextChatGlowOut this forms a loop that each fade-out ends once hasUnreadMessages is
     * false, leaving the glow at alpha 0.
     */
    private void animateTextChatGlowIn() {
        btnTextChatGlow.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(1)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        btnTextChatGlow.setAlpha(1);
                        animateTextChatGlowOut();
                    }
                });
    }

    private void animateTextChatGlowOut() {
        btnTextChatGlow.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(0)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        btnTextChatGlow.setAlpha(0);
                        if (hasUnreadMessages) {
                            animateTextChatGlowIn();
                        }
                    }
                });
    }

    /**
     * EventBus delivers each posted VideoTextChatEntry here on the main thread. Only agent
     * messages that arrive while the chat panel is hidden count as unread; they show the bar and
     * start the glow.
     */
    public void onEventMainThread(VideoTextChatEntry chatEntry) {
        Fragment chatFragment = getSupportFragmentManager().findFragmentById(R.id.textChatFragmentContainer);
        if (chatEntry.isFromAgent()
                && chatFragment != null
                && chatFragment.isHidden()) {
            hasUnreadMessages = true;
            if (!buttonBarVisible) {
                blendUp();
            }
            animateTextChatGlowIn();

        }
    }

    void btnTextChatClicked() {
        // Opening the panel clears the unread flag, so the glow stops after its current fade-out
        // and the next countdown is allowed to fade the bar.
        Fragment chatFragment = getSupportFragmentManager().findFragmentById(R.id.textChatFragmentContainer);
        if (chatFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_down)
                    .show(chatFragment)
                    .commit();
            hasUnreadMessages = false;
        }
    }

    void btnCamClicked() {
        // toggleCam returns the new camera state, and the icon is set to match it.
        if (videoChatManager.toggleCam()) {
            btnCam.setImageResource(R.drawable.video_chat_camera_on_176x176);
        } else {
            btnCam.setImageResource(R.drawable.video_chat_camera_off_176x176);
        }
    }

    void btnCamSwitchClicked() {
        videoChatManager.switchCam();
    }

    void btnAudioClicked() {
        // toggleAudio returns the new microphone state; updateAudioButton shows the mute_off icon
        // when it is on.
        boolean activated = videoChatManager.toggleAudio();
        updateAudioButton(activated);
    }

    private void updateAudioButton(boolean activated) {
        if (activated) {
            btnAudio.setImageResource(R.drawable.video_chat_mute_off_176x176);
        } else {
            btnAudio.setImageResource(R.drawable.video_chat_mute_on_176x176);
        }
    }

    void btnHangUpClicked() {
        endVideoChatActivity();
    }

    // Event-Callbacks
    void onIncomingCall() {
        // Posted to the main looper because the audio button is a view; disables audio and shows
        // the muted icon.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                videoChatManager.disableAudio();
                updateAudioButton(false);
            }
        });
    }

    /**
     * Each factory returns an IntentBuilder aimed at this activity, starting from a context, a
     * platform fragment or a support fragment.
     */
    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public static IntentBuilder intent(android.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @SuppressWarnings("UnusedDeclaration")
    public static IntentBuilder intent(Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    /**
     * Collects the extras for this activity in an intent and launches it from whichever context or
     * fragment it was built with.
     */
    public static class IntentBuilder {

        protected final Context context;
        protected final Intent intent;
        Bundle lastOptions;
        private android.app.Fragment fragment;
        private Fragment fragmentSupport;

        IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(this.context, VideoChatActivity.class);
        }

        IntentBuilder(android.app.Fragment fragment) {
            // The context is taken from the fragment's activity, while the fragment itself is kept
            // so the result goes back to it.
            this.context = fragment.getActivity();
            intent = new Intent(this.context, VideoChatActivity.class);
            this.fragment = fragment;
        }

        IntentBuilder(Fragment fragmentSupport) {
            this.context = fragmentSupport.getActivity();
            intent = new Intent(this.context, VideoChatActivity.class);
            this.fragmentSupport = fragmentSupport;
        }

        public void startForResult(int requestCode) {
            // A support fragment is used first, then a platform fragment, then an Activity
            // context; any other context starts the activity with no result delivered.
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
        }


        public IntentBuilder groupHash(String name) {
            // Each setter stores its value under the key that injectExtras reads and returns the
            // builder for chaining.
            this.intent.putExtra(GROUP_HASH_EXTRA, name);
            return this;
        }

        public IntentBuilder customerName(String name) {
            this.intent.putExtra(CUSTOMER_NAME_EXTRA, name);
            return this;
        }

        public IntentBuilder orderNumber(String name) {
            this.intent.putExtra(ORDER_NUMBER_EXTRA, name);
            return this;
        }
    }
}
