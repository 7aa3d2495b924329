/*
 * Runs app start-up and then hands off to MainActivity, reacting to EventBus events posted by
 * dialogs, the update check and the start-up flow. onCreate first decides whether the launch needs
 * the splash at all. It then records the install or update state and stores the current version
 * code. Next it reads any deep link and either shows the rooted-device warning or starts
 * discovery. The event handlers continue from there: the warning's answer starts discovery or
 * exits, update info shows a dialog or a blocking error screen, and SplashScreenToMainEvent opens
 * MainActivity. The static view model lets these handlers reach the model created in onCreate.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adjust.sdk.Adjust;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.GuidedTourManager;
import de.meldalio.android.customercenter.application.TokenManager;
import de.meldalio.android.customercenter.backend.dds.DDSCommandScheduler;
import de.meldalio.android.customercenter.databinding.AErrorContentViewBinding;
import de.meldalio.android.customercenter.databinding.SplashActivityBinding;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.SplashScreenToMainEvent;
import de.meldalio.android.customercenter.event.UpdateHandlerEvent;
import de.meldalio.android.customercenter.mockup.MockupUtil;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.ui.dialog.AlertDialogFragment;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.PackageInfoUtil;
import de.meldalio.android.customercenter.util.RootUtils;
import de.meldalio.android.customercenter.util.ShareUtil;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.AErrorViewModel;
import de.meldalio.android.customercenter.viewmodel.SplashActivityViewModel;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;
import de.meldalio.android.magentaservice.bean.InfoFlashClient;

/**
 * This is just the splash screen activity.
 * It is shown at app start up only.
 * It evaluates some internal stuff and jumps to main activity.
 */
public class SplashActivity extends BaseActivity {
    public static final int DELAY_FOR_APPIUM_TO_CONNECT = 5000;
    /**
     * Static, so it stays false for the rest of the process after the first onCreate; only that
     * first start, and only without a deep link, increments the InfoFlash start counter.
     */
    private static boolean firstRun = true;
    /**
     * Reset at the start of each onCreate and set only when DeepLinkManager accepts the launch
     * URI.
     */
    private static boolean hasDeepLink = false;
    /**
     * Static so the event handlers can reach the view model created in onCreate.
     */
    private static SplashActivityViewModel splashActivityViewModel;
    /**
     * The view model created by this instance, terminated in onDestroy.
     */
    private SplashActivityViewModel ownViewModel;

    /**
     * Assigned only when the activity was not launched from the recent-apps history.
     */
    DeepLinkManager deepLinkManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean deepLinkOnNotificationEnabled = false;
        hasDeepLink = false;

        Intent intent = getIntent();
        // The splash is needed if the intent carries data or extras, or if it did not just bring
        // an existing task to the front; a bare bring-to-front relaunch finishes immediately below
        // without re-running start-up.
        if (intent.getData() != null || intent.getExtras() != null || (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
            deepLinkOnNotificationEnabled = true;
        }
        if (!deepLinkOnNotificationEnabled) {
            finish();
            return;
        }
        // Forces portrait on mobile devices when the current configuration is not already
        // portrait.
        if(DeviceUtils.isMobile(this) && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        SplashActivityBinding binder = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        App.getModule().getTrackingManager().trackView("kundencenter-app.splash-screen");
        int preferenceVersionCode = ApplicationPreferencesManager.getInstance().getPrefVersionCode();
        PackageInfo packageInfo = PackageInfoUtil.getPackageInfo(this);

        // -1 in the stored version code means no version was ever saved, so this is a first start.
        // A stored code that differs from the package's means an update, which also clears the
        // repository. For example, stored 41 and installed 42 tracks "update" and sets UPDATED.
        if (preferenceVersionCode == -1) {
            App.getModule().getTrackingManager().trackPageType("erststart");
            App.currentAppState = App.AppState.NEW_INSTALLED;
        } else if (preferenceVersionCode != packageInfo.versionCode) {
            App.getModule().getTrackingManager().trackPageType("update");
            App.getModule().getRepository().clear();
            App.currentAppState = App.AppState.UPDATED;
        }

        // Must run after the comparison above and before normalAppStart, so the rooted-warning
        // check compares against the version now installed.
        saveAppVersionCode();

        RelativeLayout progressContainer = (RelativeLayout) findViewById(R.id.progressContainer);
        progressContainer.setVisibility(View.VISIBLE);

        final ImageView image = (ImageView) findViewById(R.id.splash_spinner);
        if (image != null) {
            UiUtils.startRotationAnimation(image, true);
        }

        findViewById(R.id.textViewUpdateInfo).setVisibility(View.VISIBLE);

        // The same instance goes into the static field for the event handlers and into
        // ownViewModel, which onDestroy terminates.
        splashActivityViewModel = ownViewModel = new SplashActivityViewModel();
        binder.setViewModel(splashActivityViewModel);

        Uri dataUri = getIntent().getData();

        // reset the campaign timestamp when started with data
        if (dataUri != null) {
            SharedPreferencesModel.setCampaignTimestamp(0L);
        }

        // deep links are ignored when launched from history
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            deepLinkManager = DeepLinkManager.getInstance(this);
            hasDeepLink = deepLinkManager.initialize(dataUri);
        }

        GuidedTourManager guidedTourManager = new GuidedTourManager(App.getModule().getAppContext());
        guidedTourManager.prepareGuidedTour();

        InfoFlashClient.appWasOpenedWithDeepLink = false;
        // A recognised deep link is reported to Adjust with the launch URI, suppresses the
        // InfoFlash start count by clearing firstRun, and sets the guided tour to be skipped.
        if (hasDeepLink) {
            Adjust.appWillOpenUrl(dataUri, getApplicationContext());
            firstRun = false;
            InfoFlashClient.appWasOpenedWithDeepLink = true;
            GuidedTourManager.skip = true;
        }
        normalAppStart();

        // count app starts for InfoFlash
        if (firstRun) {
            SharedPreferencesModel.increaseInfoFlashAppStartCounter();
        }

        firstRun = false;
    }

    @SuppressWarnings("unused")
    @Override
    public void onFragmentResumed(MenuContentFragment fragment) {
        return;
    }


    @SuppressWarnings("unused")
    public void onEventMainThread(Bus.AlertDialogEvent.RootedDeviceDialogEvent event) {
        // Type 1 is what AlertDialogFragment looks up for its positive ("continue") button.
        // Storing the current version code as last shown keeps the warning from reappearing until
        // the version changes. Any other type, including negative and cancel (type 2), exits the
        // process.
        if (event.getType() == 1) {
            ApplicationPreferencesManager.getInstance().setPrefRootVersionLastShownInVersionCode(ApplicationPreferencesManager.getInstance().getPrefVersionCode());
            startDiscoveryService();
        } else {
            cleanAndTerminateApp();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SplashScreenToMainEvent event) {
        // The sticky copy is removed so the event is not delivered again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(event);

        if ("auto".equals("release")) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startMainActivity();
                }
            }, DELAY_FOR_APPIUM_TO_CONNECT);
        } else {
            startMainActivity();
        }
    }


    @SuppressWarnings("unused")
    public void onEventMainThread(Bus.AlertDialogEvent.UpdateAppDialogEvent event) {
        // Only type 1, the positive button, ends the splash; other responses leave the activity
        // open.
        if (event.getType() == 1) {
            splashActivityViewModel.terminate();
            finish();
        }
    }


    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateHandlerEvent event) {
        // Optional and critical updates show the update dialog. NO_MORE_SUPPORT replaces the whole
        // screen with an error view. Every other mode is ignored, and the start-up flow goes on.
        switch (event.versionUpdateInfo.getInformationMode()) {
            case OPTIONAL_UPDATE_AVAILABLE:
            case CRITICAL_UPDATE_NEEDED:
                ShareUtil.updateAppWithDialog(this, getSupportFragmentManager(), event.versionUpdateInfo);
                break;
            case NO_MORE_SUPPORT:
                ShowNoMoreSupportScreen(
                        event.versionUpdateInfo.getHeadline(),
                        event.versionUpdateInfo.getTextbody());
                break;
            default:
                break;
        }
    }


    /**
     * Builds an error view model whose single close button exits the app, then swaps the window's
     * content for the error layout.
     */
    private void ShowNoMoreSupportScreen(String headLineText, String copyTextText) {
        // inflate error view and bind data:
        AErrorViewModel model = new AErrorViewModel();
        model.iconResourceId = R.drawable.ic_error_graphical;
        model.headLineText = headLineText;
        model.copyTextText = copyTextText;
        model.buttonTextId1 = R.string.dialog_button_close;
        model.buttonClickRunnable1 = new Runnable() {
            @Override
            public void run() {
                cleanAndTerminateApp();
            }
        };

        // Uses the root view of the window, not just the content frame, so removeAllViews clears
        // everything, including the splash layout, before the error view is inflated and attached.
        ViewGroup mainView = (ViewGroup)findViewById(android.R.id.content).getRootView();
        mainView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        AErrorContentViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.a_error_content_view, mainView, true);
        binding.setViewModel(model);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * If the device is rooted and the warning has not been shown for this version code, the
     * warning dialog is shown and discovery waits for its answer via RootedDeviceDialogEvent.
     * Otherwise discovery starts at once.
     */
    private void normalAppStart() {
        MockupUtil.doAnonymousLoginIfNeeded(this);
        // 1st if device is rooted, ask the user if he wants to continue...
        if (RootUtils.isDeviceRooted() && !rootedDeviceWarningShownInCurrentVersion()) {
            showRootedDeviceWarning();
        } else { // 2nd start the discovery service
            startDiscoveryService();
        }
    }


    @Override
    protected void onPause() {
        // A zero transition disables the animation when the splash leaves the screen.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Returns if security warning had been issued in the current version
     * @return true if already shown for the current version code
     */
    private boolean rootedDeviceWarningShownInCurrentVersion() {
        // The version code was already overwritten with the installed one in onCreate. The warning
        // counts as shown only if it was last accepted under exactly this code, e.g. last shown 41
        // while installed 42 gives false.
        int prefVersionCode = ApplicationPreferencesManager.getInstance().getPrefVersionCode();
        return (ApplicationPreferencesManager.getInstance().getPrefRootVersionLastShownInVersionCode() == prefVersionCode);
    }

    /**
     * Saves app version code to shared preferences.
     */
    private void saveAppVersionCode() {
        PackageInfo packageInfo = PackageInfoUtil.getPackageInfo(this);
        ApplicationPreferencesManager.getInstance().setPrefVersionCode(packageInfo.versionCode);
    }

    /**
     * Shows security risk warning. That dialog posts a RootedDeviceDialogEvent
     */
    private void showRootedDeviceWarning() {
        AlertDialogFragment.newInstance(
                getString(R.string.dialog_rooted_device_title),
                getString(R.string.dialog_rooted_device_message),
                getString(R.string.dialog_button_rooted_continue),
                getString(R.string.dialog_button_rooted_cancel),
                new Bus.AlertDialogEvent.RootedDeviceDialogEvent()
        ).show(getSupportFragmentManager(), "rooted_device_warning");
    }


    /**
     * Resets the DDS command scheduler and triggers a discovery update
     */
    private void startDiscoveryService() {
        // The scheduler is reset before the discovery update is triggered.
        DDSCommandScheduler.reset();
        DiscoveryModel.update();
    }


    /**
     * Just starts main activity and terminates splash activity
     */
    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and removes any
        // activities above it, instead of stacking a second one.
        int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.setFlags(flags);
        // A negative request code makes this behave like startActivity, so no result is delivered
        // back to the splash.
        startActivityForResult(intent, -1);
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
        // The shared view model is terminated and the splash finished in the same step that starts
        // MainActivity.
        splashActivityViewModel.terminate();
        finish();
    }

    /**
     * Terminates app with exit code 0
     */
    private void cleanAndTerminateApp() {
        // Token reset is attempted, and any exception is swallowed so that System.exit(0) still
        // ends the process.
        splashActivityViewModel.terminate();
        try {
            // gracefully trying to clean tokens before terminate
            TokenManager.getInstance("default").initTokens();
        } catch (Exception ignore) {
        }
        System.exit(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate finished early for a bring-to-front launch, since the view model is
        // created only after that check.
        if(ownViewModel != null) {
            ownViewModel.terminate();
        }
    }
}
