/*
 * Collects the customer's name for a video identification call, and starts the call once a name is
 * entered and an agent has been reported available. In onCreate the arguments from FragmentBuilder
 * (skill, order number, first and last name) are read into fields. onViewCreated wires the views,
 * and initViews then prefills the name and, when a skill is present, starts VideoChatManager
 * discovery with this fragment as listener. The manager's callbacks set agentAvailable and show
 * the waiting time, the name field's watcher sets usernameGiven, and both paths refresh the start
 * button. Starting the call checks video chat permissions and then opens one of two chat
 * activities depending on screen orientation; onDetach stops the manager.
 */
package de.meldalio.android.magentaservice.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.ui.activities.RotateActivity;
import de.meldalio.android.customercenter.ui.activities.VideoChatActivity;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.magentaservice.bean.VideoChatManager;
import de.meldalio.android.magentaservice.bean.VideoIdentManager;
import de.meldalio.android.magentaservice.pref.ServicePreferencesManager;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.util.HashMap;
import java.util.Map;

public class VideoIdentNameFragment extends AbstractHelpMenuContentFragment implements VideoChatManager.VideoChatListener {
    /**
     * Bundle keys shared by FragmentBuilder and injectArguments; a key that was never set leaves
     * the matching field null.
     */
    public static final String SKILL_ARG = "skill";
    public static final String ORDER_NUMBER_ARG = "orderNumber";
    public static final String FIRST_NAME_ARG = "firstName";
    public static final String LAST_NAME_ARG = "lastName";

    VideoIdentManager videoIdentManager;

    VideoChatManager videoChatManager;

    /**
     * Serves both as the discovery group hash and as the groupHash extra for the chat activity;
     * when it is empty or blank, no discovery is started.
     */
    String skill;

    String orderNumber;

    String firstName;

    String lastName;

    TextView startVideoIdentTextView;

    TextView waitingTimeTextView;

    TextView termsTextView;

    TextView privacyTextView;

    EditText userNameEditText;

    View contentView;

    /**
     * Holds the last formatted waiting-time text and stays empty until onWaitingTime runs while an
     * agent is available. It is sent as the waiting_time tracking value when the call starts.
     */
    String waitingTimeString = "";

    /**
     * Set by initViews and onUserNameChanged, and reused by onRequestPermissionsResult to restart
     * the call after permissions are granted.
     */
    private String userName;

    /**
     * Both flags start false and isVideoIdentAvailable ANDs them, so starting is refused until a
     * name exists and an agent has been reported.
     */
    private boolean usernameGiven;

    private boolean agentAvailable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The managers and argument fields are set before super.onCreate runs, so any base-class
        // work in onCreate already sees them.
        init();
        injectArguments();
        super.onCreate(savedInstanceState);
    }

    private void init() {
        videoIdentManager = new VideoIdentManager();
        videoChatManager = VideoChatManager.getInstance(getActivity());
    }

    private void injectArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(SKILL_ARG)) {
                skill = arguments.getString(SKILL_ARG);
            }
            if (arguments.containsKey(ORDER_NUMBER_ARG)) {
                orderNumber = arguments.getString(ORDER_NUMBER_ARG);
            }
            if (arguments.containsKey(FIRST_NAME_ARG)) {
                firstName = arguments.getString(FIRST_NAME_ARG);
            }
            if (arguments.containsKey(LAST_NAME_ARG)) {
                lastName = arguments.getString(LAST_NAME_ARG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; this layout is inflated only when that returns
        // null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_videoident_name, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startVideoIdentTextView = (TextView) view.findViewById(R.id.videoident_name_start_button);
        waitingTimeTextView = (TextView) view.findViewById(R.id.videoident_name_waitingime);
        userNameEditText = (EditText) view.findViewById(R.id.videoident_name_input);
        termsTextView = (TextView) view.findViewById(R.id.termsTextView);
        privacyTextView = (TextView) view.findViewById(R.id.privacyTextView);
        if (startVideoIdentTextView != null) {
            startVideoIdentTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startVideoIdentClicked();
                }
            });
        }
        if (termsTextView != null) {
            termsTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkTermsClicked();
                }
            });
        }
        if (privacyTextView != null) {
            privacyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkPrivacyClicked();
                }
            });
        }
        // The watcher is added before initViews runs, so the setText prefill there already
        // triggers onUserNameChanged and sets usernameGiven.
        if (userNameEditText != null) {
            userNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onUserNameChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });
        }
        if (termsTextView != null) {
            // The link labels are HTML string resources rendered through Html.fromHtml; navigation
            // is done by the click listeners set above.
            termsTextView.setText(Html.fromHtml(getActivity().getString(R.string.videoident_name_link_terms)));
        }
        if (privacyTextView != null) {
            privacyTextView.setText(Html.fromHtml(getActivity().getString(R.string.videoident_name_link_privacy)));
        }
        initViews();
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.videoident_title);
    }

    void initViews() {
        // Each part and the space-joined result go through trimToEmpty; if the joined name comes
        // out empty, the previous userName is kept.
        String fullName = StringUtils.trimToEmpty(StringUtils.trimToEmpty(firstName) + " " + StringUtils.trimToEmpty(lastName));
        userName = StringUtils.isEmpty(fullName) ? userName : fullName;
        // Falls back to the name that onUserNameChanged saved, but only when no name is known yet
        // and the preference key exists.
        if (StringUtils.isEmpty(userName) && ServicePreferencesManager.exists("pref_video_chat_user_name")) {
            userName = ServicePreferencesManager.getVideoChatUserName();
        }
        userNameEditText.setText(userName);
        // Discovery starts on every view creation and is stopped in onDetach.
        startPollingVideoChat(skill);
    }

    void startVideoIdentClicked() {
        // Checks the flags again, because the button's enabled state is refreshed only by
        // onWaitingTime and onUserNameChanged.
        if (isVideoIdentAvailable()) {
            final Map<String, String> map = new HashMap<>();
            map.put("waiting_time", waitingTimeString);
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.namenseingabe.weiter", map);
            startVideoChat(userName);
        }
    }

    private boolean isVideoIdentAvailable() {
        return usernameGiven && agentAvailable;
    }

    /**
     * onAgentAvailable and onNoAgentAvailable only set the flag, so the button catches up at the
     * next waiting-time or name change.
     */
    private void enableStartVideoIdentButton() {
        startVideoIdentTextView.setEnabled(isVideoIdentAvailable());
    }

    void linkTermsClicked() {
        // Shows a help-content HTML record, loaded by a fixed id, in a PrivacyFragment pushed onto
        // the back stack.
        FragmentUtil.showFragmentAndAddToBackStack(PrivacyFragment.newInstance(App.getModule().getHelpContentDatabase().getDaoSession().getHtmlDao().load(6L)), getFragmentManager(), true);
    }

    void linkPrivacyClicked() {
        // Same flow as the terms link, with a different fixed HTML record id.
        FragmentUtil.showFragmentAndAddToBackStack(PrivacyFragment.newInstance(App.getModule().getHelpContentDatabase().getDaoSession().getHtmlDao().load(4L)), getFragmentManager(), true);
    }

    // starts the chat on the main thread
    void startVideoChat(final String userName) {
        // Posting to the main looper runs the start on the main thread whatever the calling
        // thread, after the current message has finished.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startVideoChatRun(userName);
            }
        });
    }

    private void startVideoChatRun(String userName) {
        // Stored so that a later permission result restarts the call with the same name.
        this.userName = userName;
        // Without permissions it only requests them, and the flow resumes in
        // onRequestPermissionsResult.
        if (!videoIdentManager.videoChatPermissionsGranted(getActivity())) {
            videoIdentManager.requestVideoChatPermissions(this);
        } else {
            // Portrait goes through RotateActivity, while any other orientation opens
            // VideoChatActivity directly. Both receive the same name, the skill as group hash, and
            // the order number.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                RotateActivity.intent(this)
                        .customerName(this.userName)
                        .groupHash(skill)
                        .orderNumber(orderNumber)
                        .startForResult(Activity.RESULT_OK);
            } else {
                VideoChatActivity.intent(this)
                        .customerName(this.userName)
                        .groupHash(skill)
                        .orderNumber(orderNumber)
                        .startForResult(Activity.RESULT_OK);
            }
            // Posts an OpenTabEvent for the MORE tab after the chat activity has been launched.
            EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.MORE));
        }
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.MY_SERVICES_VIDEOIDENT_NAME;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a grant the call is retried with the stored userName. On refusal, when no rationale
        // should be shown, a separate permission request activity is opened; otherwise nothing
        // happens.
        if (videoIdentManager.userGrantedVideoChatPermissions(requestCode, grantResults)) {
            startVideoChat(userName);
        } else if (!videoIdentManager.shouldShowRationaleForVideoPermissions(getActivity())) {
            videoIdentManager.startPermissionRequestActivityForVideoChat(this);
        }
    }

    @Override
    public void onDetach() {
        // Ends the discovery started by initViews before the fragment loses its activity.
        videoChatManager.stop();
        super.onDetach();
    }

    private void startPollingVideoChat(String skill) {
        // With a null or blank skill only a warning is logged and no listener is set, so
        // agentAvailable stays false and the start button never enables.
        String groupHash = StringUtils.trimToEmpty(skill);
        if (StringUtils.isEmpty(groupHash)) {
            MsaLogger.w("GroupHash is empty, do not start empathy.");
        } else {
            videoChatManager.setVideoChatListener(this);
            // Attaches the manager to the container view id, then discovers agents for the group
            // hash; results arrive through the listener methods below.
            videoChatManager.start(getActivity(), R.id.empathyAttachContainer);
            videoChatManager.discover(groupHash);
        }
    }

    @Override
    public void onAgentAvailable(int agentCount) {
        MsaLogger.d("agent available: " + agentCount);
        // A count of zero is handled like onNoAgentAvailable.
        agentAvailable = agentCount > 0;
    }

    @Override
    public void onNoAgentAvailable() {
        MsaLogger.d("no agent available");
        agentAvailable = false;
    }

    @Override
    public void onWaitingTime(int queuePosition, int estimatedWaitingTime) {
        MsaLogger.d("queuePosition: " + queuePosition + ", estimatedWaitingTime: " + estimatedWaitingTime);

        try {
            if (agentAvailable) {
                // The time arrives in seconds and is rounded up to whole minutes, with exact
                // multiples getting one extra minute. For example, 90 s → 90000 ms → 90000/60000 =
                // 1 → 2 minutes, 120 s → 3 minutes, and 0 s → 1 minute.
                estimatedWaitingTime = estimatedWaitingTime * 1000; // convert to ms to calculate correct waiting minutes
                int minutes = (estimatedWaitingTime / 60000) + 1;
                // The plural resource picks its form from minutes and also formats the number into
                // the text.
                waitingTimeString = getResources().getQuantityString(R.plurals.videoChatWaitingTime, minutes, minutes);

                waitingTimeTextView.setText(waitingTimeString);
                waitingTimeTextView.setTextColor(getResources().getColor(R.color.login_fragment_password_forgotten_text_color));
            } else {
                waitingTimeTextView.setText(getResources().getString(R.string.contact_videochat_no_agent_available));
                waitingTimeTextView.setTextColor(getResources().getColor(R.color.login_fragment_login_error_text_style_color));
            }
            enableStartVideoIdentButton();
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    public void onUserNameChanged() {
        // Any non-empty text counts, whitespace included. Every change is saved to preferences,
        // which initViews reads back on a later visit.
        usernameGiven = userNameEditText.getText().length() > 0;
        userName = userNameEditText.getText().toString();
        ServicePreferencesManager.setVideoChatUserName(userName);
        enableStartVideoIdentButton();
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.videoident.namenseingabe";
    }

    @Override
    public boolean onBackPressed() {
        // The back event is tracked before the base class decides how to handle the press.
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.videoident.namenseingabe.zurueck");
        return super.onBackPressed();
    }

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    /**
     * Each setter stores one value and returns the builder for chaining. build creates the
     * fragment carrying the values set so far, and unset values read back as null in
     * injectArguments.
     */
    public static class FragmentBuilder {
        Bundle args = new Bundle();

        public VideoIdentNameFragment build() {
            VideoIdentNameFragment fragment = new VideoIdentNameFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder skill(String skill) {
            args.putString(SKILL_ARG, skill);
            return this;
        }

        public FragmentBuilder orderNumber(String orderNumber) {
            args.putString(ORDER_NUMBER_ARG, orderNumber);
            return this;
        }

        public FragmentBuilder firstName(String firstName) {
            args.putString(FIRST_NAME_ARG, firstName);
            return this;
        }

        public FragmentBuilder lastName(String lastName) {
            args.putString(LAST_NAME_ARG, lastName);
            return this;
        }
    }
}
