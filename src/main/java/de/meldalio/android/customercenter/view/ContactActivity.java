/*
 * Hosts the contact flow as a series of fragments driven by a view model kept in a static field,
 * so the model outlives a recreated activity. EventBus events arriving on the main thread pick the
 * next screen or open the web browser. Each screen after the first is pushed on the back stack.
 * Fragments and the event handler call back into the activity to dial a number, start a video chat
 * or show a terms page; the call and the video chat are retried from onRequestPermissionsResult
 * once their runtime permissions come back granted. Bus registration and view model setup happen
 * in onStart and are undone in onStop.
 */
package de.meldalio.android.customercenter.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.webkit.CookieSyncManager;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.ContactActivityBinding;
import de.meldalio.android.customercenter.databinding.ContactActivityDialogWindowBinding;
import de.meldalio.android.customercenter.event.OpenContactScreenEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.model.GlobalStateModel;
import de.meldalio.android.customercenter.ui.activities.PermissionRequestActivity;
import de.meldalio.android.customercenter.ui.activities.RotateActivity;
import de.meldalio.android.customercenter.ui.activities.VideoChatActivity;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserActivity;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.magentaservice.fragment.PrivacyFragment;

import org.apache.commons.lang3.time.StopWatch;

/**
 * Contact activity implementation.
 */
public class ContactActivity extends FragmentActivity {
    /**
     * Intent extra keys; onCreate reads the contacts, contract type and subtopic extras and hands
     * them to the view model in onStart.
     */
    public static final String EXTRA_CURRENT_LIST_TITLE = "de.meldalio.android.customercenter.contact.currentListTitle";
    public static final String EXTRA_CONTACTS_STRING = "de.meldalio.android.customercenter.contact.contactsString";
    public static final String EXTRA_CURRENT_HIERARCHY_ID = "de.meldalio.android.customercenter.contact.currentHierarchyId";
    public static final String EXTRA_CONTRACT_TYPE = "de.meldalio.android.customercenter.contact.contractType";
    public static final String EXTRA_DISPLAY_SUBTOPIC = "de.meldalio.android.customercenter.contact.displaySubtopic";
    /**
     * Bundle flag written in onSaveInstanceState; finding it on restore tells onCreate that the
     * static view model may be reused.
     */
    private static final String contactActivitySavedKey = "ContactActivitySaved";
    /**
     * Static, so one instance is shared across recreations of this activity; fragments reach it
     * through getViewModel.
     */
    private static ContactActivityViewModel activityViewModel;
    /**
     * Set by the first showFragment call and decides between clearing the back stack and pushing
     * onto it; it is not saved, so a recreated activity treats its next fragment as the first.
     */
    boolean alreadyShownFirstFragment = false;
    private PrivacyFragment privacyFragment;
    /**
     * The number here and the chat name below are stored before the permission check so
     * onRequestPermissionsResult can repeat the same request after the dialog.
     */
    private String currentCallInNumber;
    private String videoChatname;
    private String contactsString;
    private String contractType;
    private String displaySubtopic;
    /**
     * True when onCreate built a fresh view model, so onStart runs init instead of
     * refreshActivity; nothing here clears it, so every onStart of that instance runs init.
     */
    private boolean needsInit = false;
    /**
     * Request codes: 42 and 4 go to startActivityForResult, while 1 and 2 tag runtime permission
     * requests in onRequestPermissionsResult.
     */
    private final static int REQUEST_CODE_PERMISSION_REQUEST_ACTIVITY = 42;
    private static final int REQUEST_CODE_WEBBROWSER = 4;
    private static final int PHONE_PERMISSION_GRANT_REQUEST_CODE = 1;
    private static final int VIDEO_CHAT__PERMISSION_GRANT_REQUEST_CODE = 2;
    private StopWatch stopWatch;
    /**
     * The current call-state listener; makeCall keeps at most one registered, and onDestroy
     * unregisters it.
     */
    private CallInListener callInOutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //init cookie for webbrowser
        CookieSyncManager.createInstance(this);

        // A new view model is built when none exists, on a fresh start without saved state, or
        // when the saved state lacks the flag. Only a restore after onSaveInstanceState with a
        // live static instance reuses it; for example, after a rotation the same model and its
        // current screen carry over.
        if (activityViewModel == null || savedInstanceState == null || !savedInstanceState.getBoolean(contactActivitySavedKey)) {
            activityViewModel = new ContactActivityViewModel();
            needsInit = true;
        }
        contactsString = getIntent().getStringExtra(EXTRA_CONTACTS_STRING);
        displaySubtopic = getIntent().getStringExtra(EXTRA_DISPLAY_SUBTOPIC);
        contractType = getIntent().getStringExtra(EXTRA_CONTRACT_TYPE);
        ContactActivityBinding dataBinding = DataBindingUtil.setContentView(
            this, R.layout.contact_activity);

        // The dialog window view lies inside the contact_activity layout and is bound on its own.
        // It gets a separate handler over the same view model, so activity-level handler methods
        // such as the call-back dialog yes/no work from it.
        ContactActivityDialogWindowBinding dialogDataBinding =  (ContactActivityDialogWindowBinding) DataBindingUtil.bind(findViewById(R.id.contact_activity_dialog_window));

        dataBinding.setEventHandler(new ContactActivityEventHandler(activityViewModel));
        dataBinding.setContactActivityViewModel(activityViewModel);
        dialogDataBinding.setEventHandler(new ContactActivityEventHandler(activityViewModel));
        dialogDataBinding.setViewModel(activityViewModel);



        stopWatch = new StopWatch();
        DeviceUtils.setupScreenshotFeature(getWindow());



    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts cookie syncing for the web browser; this relies on createInstance having run in
        // onCreate.
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events arrive only while the activity is
        // visible.
        EventBus.getDefault().register(this);
        if (needsInit) {
            final boolean deviceHasTelephony = DeviceUtils.deviceHasTelephony(this);
            activityViewModel.init(this, contactsString, deviceHasTelephony, contractType, displaySubtopic);

        } else {
            activityViewModel.refreshActivity(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Sets the slide-down exit animation as the activity leaves view.
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_down);
        // Stops the view model every time the activity is hidden; onStart restarts it through init
        // or refreshActivity.
        activityViewModel.terminate();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The view model decides the back step; only when goBack returns true does the default
        // back handling pop or finish.
        if (activityViewModel.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Marks the bundle so the next onCreate may reuse the static view model.
        savedInstanceState.putBoolean(contactActivitySavedKey, true);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (callInOutListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callInOutListener, PhoneStateListener.LISTEN_NONE);
            callInOutListener = null;
        }
        super.onDestroy();
    }

    public ContactActivityViewModel getViewModel() {
        return activityViewModel;
    }

    /**
     * Hide keyboard
     */
    public void closeKeyboard() {
        UiUtils.hideKeyboard(this, true);
    }


    //
    // Event bus operations
    //

    /**
     * Open the requested contact screen.
     */
    public void onEventMainThread(OpenContactScreenEvent event) {
        //only change screen if new screen to avoid unwanted navigation
        if (activityViewModel.currentContactScreen == null || activityViewModel.currentContactScreen != event.contactScreen) {
            // EventBus delivers this on the main thread because of the method name. The screen is
            // recorded before its fragment is shown, and a repeat event for the current screen
            // does nothing; for example, two CALLIN events in a row show the call-in fragment
            // once.
            activityViewModel.currentContactScreen = event.contactScreen;
            switch (event.contactScreen) {
                case ACQUIRE_DEVICE_PHONENUMBER:
                    showFragment(ContactAcquirePhoneNumberFragment.newInstance());
                    break;
                case ACQUIRE_CONTRACT_PHONENUMBER:
                    showFragment(ContactAcquireRelevantNumberFragment.newInstance());
                    break;
                case ACQUIRE_CONTRACT:
                    showFragment(ContactAcquireContractFragment.newInstance());
                    break;
                case CHANNELS_LIST:
                    showFragment(ContactChannelsFragment.newInstance());
                    break;
                case CALLIN:
                    showFragment(ContactCallInFragment.newInstance());
                    break;
                case CALLBACK:
                    showFragment(ContactCallBackFragment.newInstance());
                    break;
                case TEXTCHAT:
                    showFragment(ContactTextChatFragment.newInstance());
                    break;
                case VIDEOCHAT:
                    showFragment(ContactVideoChatUsernameFragment.newInstance());
                    break;
                // The terms/privacy screen reuses the video chat username fragment.
                case VIDEOCHAT_TERMS_PRIVACY:
                    showFragment(ContactVideoChatUsernameFragment.newInstance());
                    break;
            }
        }
    }

    /**
     * Open browser activity for the given start point.
     */
    public void onEventMainThread(WebBrowserStartEvent event) {
        // Passes the start point as a serializable extra under start_point; the code 4 result
        // reaches onActivityResult, which acts only on code 3.
        final Intent myIntent = new Intent(this, WebBrowserActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("start_point", event.webBrowserStartPoint);
        myIntent.putExtras(bundle);
        startActivityForResult(myIntent, REQUEST_CODE_WEBBROWSER);
    }


    /**
     * Display fragment in activity
     */
    private void showFragment(final Fragment currentFragment) {

        // save fragment to viewmodel
        activityViewModel.currentFragment = currentFragment;

        // The first fragment replaces what is shown, clears the back stack and slides up. Every
        // later fragment is added to the back stack, so back returns to the previous screen.
        if (!alreadyShownFirstFragment) {
            FragmentUtil.showFragmentAndClearBackStack(currentFragment, getSupportFragmentManager());

            overridePendingTransition(R.anim.slide_in_up, R.anim.do_nothing);
        } else {
            FragmentUtil.showFragmentAndAddToBackStack(currentFragment, getSupportFragmentManager(), true);
        }
        alreadyShownFirstFragment = true;
    }

    /**
     * Close the contact layer
     */
    public void closeContactLayer() {
        // Ends the activity; onStop then plays the exit animation and tears down the view model.
        finish();
    }


    //
    // Call integration / permissions
    //

    /**
     * Make dial. Make sure permissions are granted. If not, request permissions.
     *
     * @param phoneNumber The phone number to dial
     */
    public void makeCall(final String phoneNumber) {

        currentCallInNumber = phoneNumber; //save current call in number just in case we need to get the permisions and then call again

        // Only CALL_PHONE is checked here; the request that follows asks for CALL_PHONE and
        // READ_PHONE_STATE.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPhoneGrant();
            return;
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Drops the previous listener first so that only one is ever registered and onDestroy
            // can remove it.
            if (callInOutListener != null) {
                telephonyManager.listen(callInOutListener, PhoneStateListener.LISTEN_NONE);
            }
            callInOutListener = new CallInListener();
            telephonyManager.listen(callInOutListener, PhoneStateListener.LISTEN_CALL_STATE);

            // For example, 0800123456 becomes tel:0800123456; ACTION_CALL places the call directly
            // rather than opening the dialer.
            final String uri = String.format("tel:%s", phoneNumber);
            final Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
            startActivity(callIntent);
        }
    }

    /**
     * Listens for call state changes and closes the activity once the call is off-hook.
     */
    private class CallInListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Off-hook means the call has started, so the contact layer closes; other states
            // except idle go to the base class.
            if (TelephonyManager.CALL_STATE_OFFHOOK==state) {
                ContactActivity.this.finish();
            } else if (TelephonyManager.CALL_STATE_IDLE==state) {
                // idle state is ignored
            } else {
                super.onCallStateChanged(state, incomingNumber);
            }
        }
    }

    //
    // Video implementation
    //

    /**
     * Start video chat. Make sure permissions are granted. If not, request permissions.
     *
     * @param chatUsername The username to begin chat
     */
    public void startVideoChat(final String chatUsername) {

        videoChatname = chatUsername; //save chat name just in case we need to get the permisions and then start again

        if (!videoChatPermissionsGranted()) {
            requestVideoChatPermissions();
        } else {
            // Portrait starts RotateActivity and landscape starts VideoChatActivity directly; both
            // receive the chat name and the view model's group hash.
            String groupHash = activityViewModel.getVideoChatParam();
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                RotateActivity.intent(this).customerName(videoChatname).groupHash(groupHash).startForResult(-1);
            } else {
                VideoChatActivity.intent(this).customerName(videoChatname).groupHash(groupHash).startForResult(-1);
            }
        }
    }

    /**
     * Get permissions
     */
    private void requestVideoChatPermissions() {
        // Runtime requests exist only from Android M on; the permission order here is the index
        // order userGrantedVideoChatPermissions reads.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE}, VIDEO_CHAT__PERMISSION_GRANT_REQUEST_CODE);
        }
    }

    /**
     * Check permissions for video chat
     */
    private boolean videoChatPermissionsGranted() {
        boolean recordAudioNotGranted = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        boolean cameraNotGranted = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        boolean phoneNotGranted = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;

        // True only when all three permissions are granted; any one missing gives false.
        return recordAudioNotGranted || cameraNotGranted || phoneNotGranted ? false : true;
    }

    //
    // Terms/Privacy
    //

    public void showTermsOrPrivacyScreen(long htmlId) {
        // Load the terms or privacy HTML content and show it
        privacyFragment = PrivacyFragment.newInstance(App.getModule().getHelpContentDatabase().getDaoSession()
            .getHtmlDao().load(htmlId));
        // The HTML record is loaded by id from the help content database. Showing it through
        // showFragment puts it on the back stack and makes it the view model's current fragment,
        // while currentContactScreen stays unchanged.
        showFragment(privacyFragment);
    }

    //
    // Permissions
    //

    /**
     * Request phone permissions (call in)
     */
    private void requestPhoneGrant() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // CALL_PHONE then READ_PHONE_STATE is the order userGrantedPhonePermissions relies on
            // for indexes 0 and 1.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE}, PHONE_PERMISSION_GRANT_REQUEST_CODE);
        }
    }

    /**
     * Retry the call or video chat once permissions are granted, otherwise open the permission request screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant repeats the saved call. A denial with no rationale to show, which is the case
        // after the user chose not to be asked again, opens the permission request screen. A
        // denial that still allows a rationale does nothing.
        if (requestCode == PHONE_PERMISSION_GRANT_REQUEST_CODE) {
            if (userGrantedPhonePermissions(grantResults)) {
                makeCall(currentCallInNumber);
            } else if (!shouldShowRationaleForPhonePermissions()) {
                startPermissionRequestActivityForCallIn();
            }
        }

        if (requestCode == VIDEO_CHAT__PERMISSION_GRANT_REQUEST_CODE) {
            if (userGrantedVideoChatPermissions(grantResults)) {
                startVideoChat(videoChatname);
            } else if (!shouldShowRationaleForVideoPermissions()) {
                startPermissionRequestActivityForVideoChat();
            }
        }
    }

    /**
     * Dialog if user does not grant permission.
     */
    private boolean shouldShowRationaleForPhonePermissions() {
        // True if the system would show a rationale for either permission.
        return ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE) ||
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Dialog if user does not grant permission.
     */
    private boolean shouldShowRationaleForVideoPermissions() {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO) ||
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Check permissions
     */
    private boolean userGrantedPhonePermissions(int[] grantResults) {
        // Reads the first two results in request order; an empty array, as from a cancelled
        // request, gives false. For example, [GRANTED, DENIED] gives false.
        return grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check & return user permission
     */
    private boolean userGrantedVideoChatPermissions(int[] grantResults) {
        // The same rule for three results: all three must be granted.
        return grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Dialog for permissions
     */
    private void startPermissionRequestActivityForCallIn() {
        // Names CALL_PHONE as the permission to explain and shares request code 42 with the video
        // chat variant.
        final Intent i = new Intent(this, PermissionRequestActivity.class);
        i.putExtra("requested_permission", Manifest.permission.CALL_PHONE);
        startActivityForResult(i, REQUEST_CODE_PERMISSION_REQUEST_ACTIVITY);
    }

    /**
     * Dialog for permissions
     */
    private void startPermissionRequestActivityForVideoChat() {
        final Intent i = new Intent(this, PermissionRequestActivity.class);
        // Names CAMERA as the permission to explain for the video chat case.
        i.putExtra("requested_permission", Manifest.permission.CAMERA);
        startActivityForResult(i, REQUEST_CODE_PERMISSION_REQUEST_ACTIVITY);
    }


    /**
     * Log in the anonymous user again for request code 3.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 triggers a new anonymous login; results for 4 (web browser) and 42
        // (permission screen) pass with no action, and super is not called.
        if (requestCode == 3) {
            GlobalStateModel.doAnonymousUserLogin();
        }
    }

}
