/*
 * Holds one SoftOptInSessionState per wizard run, which the wizard reads through
 * getSoftOptInSessionState. startSoftOptIn records the overlay permission and starts a background
 * reader for the personalised-ads state. requestRequiredPermissions joins that reader before
 * deciding, and asks for one item per call in a fixed order: overlay, then ads, then the MIUI
 * editor once, and finally broadcasts that the flow is finished. setUserOptedIn stores the flag in
 * shared preferences and pushes it to every category on a worker thread. isInfoFlashCapable
 * combines the stored flag with live permission checks.
 */
package com.zenleren.integration.infoflash.wrapper.service.softoptin;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.D360InfoFlashCallback;
import com.zenleren.integration.infoflash.D360OptInOptOutCategory;
import com.zenleren.integration.infoflash.D360OptInOptOutSettings;
import com.zenleren.integration.infoflash.wrapper.service.categories.CategoriesService;
import com.zenleren.integration.infoflash.wrapper.service.categories.task.SynchronousCategoriesUpdate;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.activity.SoftOptInActivity;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInAdvertisingSettingsDialogFragment;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInGotoAppSettingsDialogFragment;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInGotoMiuiSettingsDialogFragment;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInInfoDialogFragment;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInOverlaySettingsDialogFragment;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment.SoftOptInPermissionsListFragment;
import com.zenleren.integration.infoflash.wrapper.util.AppUtil;
import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the soft opt-in: starts the wizard, steps through the permissions it asks for (overlay,
 * personalised ads, the MIUI editor where there is one), keeps the user's choice and tells whether
 * the app is InfoFlash capable.
 */
public class SoftOptInController {

    private static final String TAG = "SoftOptInController";
    /**
     * Preference key of the user's choice; a missing key counts as not opted in.
     */
    private static final String KEY_USER_OPTED_IN = "softOptInUserOptedIn";
    /**
     * One tag for every dialog this controller shows through the activity's fragment manager.
     */
    private static final String DIALOG_TAG = "com.360dialog.infoflash.dialog.fragment";

    private final Context mContext;
    private final D360InfoFlashCallback mCallback;
    private final SharedPreferences mSharedPreferences;
    private final Map<String, Typeface> mTypefaces = new HashMap<>();
    /**
     * Replaced on each startSoftOptIn; readers get whichever session is current at the time of the
     * call.
     */
    private SoftOptInSessionState mSessionState = new SoftOptInSessionState();
    /**
     * Makes the MIUI dialog appear at most once per wizard run; startSoftOptIn resets it.
     */
    private boolean mMiuiDialogShown;
    /**
     * The most recently started ads reader; it stays null until the first startSoftOptIn, and then
     * awaitPersonalisedAdsOptedIn reads the session's default false.
     */
    private Thread mPersonalisedAdsThread;

    public SoftOptInController(Context context, D360InfoFlashCallback callback) {
        mContext = context.getApplicationContext();
        mCallback = callback;
        mSharedPreferences = mContext.getSharedPreferences(D360InfoFlash.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Opens the wizard with a fresh session; the personalised-ads state is read in the background.
     */
    public void startSoftOptIn(Activity activity) {
        mSessionState = new SoftOptInSessionState();
        mMiuiDialogShown = false;
        mSessionState.changeOverlayPermissionGranted(hasOverlayPermissionGranted(activity));
        // The local copy pins this run's session. A reader still running when startSoftOptIn is
        // called again writes into the old session, not the new one.
        final SoftOptInSessionState sessionState = mSessionState;
        // The ads check reads the advertising id, which must not happen on the main thread, so it
        // runs on its own thread.
        mPersonalisedAdsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                sessionState.changePersonalisedAdsOptedIn(isOptedInForPersonalizedAds(mContext));
            }
        });
        mPersonalisedAdsThread.start();
        // The wizard opens at once; the ads value reads false until the reader thread has
        // finished.
        activity.startActivity(new Intent(activity, SoftOptInActivity.class));
    }

    /**
     * Turns the InfoFlash features off; D360InfoFlash.softOptOut resets the categories itself.
     */
    public void softOptOut() {
        // Only the flag changes; with it false, isInfoFlashCapable returns false whatever the
        // permissions are.
        mSharedPreferences.edit().putBoolean(KEY_USER_OPTED_IN, false).apply();
    }

    /**
     * Capable when the user opted in and every permission InfoFlash needs is there. Reads the
     * advertising id, so not on the main thread.
     */
    public boolean isInfoFlashCapable(Context context) {
        // The && chain short-circuits, so the advertising id is read only when the flag and the
        // other checks have passed.
        return mSharedPreferences.getBoolean(KEY_USER_OPTED_IN, false)
                && hasOverlayPermissionGranted(context)
                && D360InfoFlash.getInstance().checkRequiredPermissions(context)
                && isOptedInForPersonalizedAds(context);
    }

    public SoftOptInSessionState getSoftOptInSessionState() {
        return mSessionState;
    }

    public boolean hasOverlayPermissionGranted(Context context) {
        return AppUtil.hasOverlayPermissionGranted(context);
    }

    public boolean isOptedInForPersonalizedAds(Context context) {
        return D360InfoFlash.getInstance().checkAdvertisingIdSettings(context);
    }

    /**
     * Asks for the next missing item; when nothing is missing, the wizard is told that the flow is
     * finished.
     */
    public void requestRequiredPermissions(Activity activity, boolean isMiui) {
        // Each call shows at most one dialog or sends the finished broadcast. Overlay is checked
        // first, then ads, then the MIUI editor.
        if (!hasOverlayPermissionGranted(activity)) {
            showDialog(activity, new SoftOptInOverlaySettingsDialogFragment());
        } else if (!awaitPersonalisedAdsOptedIn()) {
            showDialog(activity, new SoftOptInAdvertisingSettingsDialogFragment());
        } else if (isMiui && !mMiuiDialogShown) {
            // Set before the dialog is shown, so the next call moves on to the finished broadcast
            // whatever the user did in the MIUI screen.
            mMiuiDialogShown = true;
            showDialog(activity, new SoftOptInGotoMiuiSettingsDialogFragment());
        } else {
            // Sent through LocalBroadcastManager, so only receivers registered in this process get
            // it.
            LocalBroadcastManager.getInstance(activity.getApplicationContext())
                    .sendBroadcast(new Intent(SoftOptInPermissionsListFragment.ACTION_OPTIN_FLOW_FINISHED));
        }
    }

    public void requestOverlayPermission(Activity activity) {
        // The package URI opens the overlay settings page of this app instead of the general list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        startSettingsForResult(activity, intent, D360InfoFlash.REQUEST_CODE_SOFT_OPT_IN_OVERLAY_PERMISSION);
    }

    public void redirectToAdvertisingSettings(Activity activity) {
        // Not every device resolves this action; startSettingsForResult then falls back to the
        // app-settings dialog.
        Intent intent = new Intent("com.google.android.gms.settings.ADS_PRIVACY");
        startSettingsForResult(activity, intent, D360InfoFlash.REQUEST_CODE_SOFT_OPT_IN_ADVERTISING_SETTINGS);
    }

    public void showInfoDialog(Activity activity, int messageId) {
        SoftOptInInfoDialogFragment fragment = new SoftOptInInfoDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(SoftOptInInfoDialogFragment.MESSAGE_ID, messageId);
        fragment.setArguments(arguments);
        showDialog(activity, fragment);
    }

    /**
     * Keeps the user's choice and sends it to the categories service: all categories are opted in
     * or removed. The callback gets the result on the main thread.
     */
    public void setUserOptedIn(final boolean optedIn) {
        // The flag is saved before any network work and stays saved even when the category update
        // below fails.
        mSharedPreferences.edit().putBoolean(KEY_USER_OPTED_IN, optedIn).apply();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The service is looked up by name in the Container and may be null when none is
                // registered there.
                CategoriesService categoriesService = (CategoriesService) Container.getInstance()
                        .get("com.zenleren.integration.infoflash.CategoriesService");
                D360OptInOptOutSettings settings = categoriesService == null ? null
                        : categoriesService.fetchCategoriesOptInOptOut(mContext);
                // A missing service and a failed fetch end the same way: false is reported to the
                // callback on the main thread.
                if (settings == null) {
                    D360Logger.d(String.format("[%s#setUserOptedIn()] Can't fetch the categories", TAG));
                    notifyResult(false);
                    return;
                }
                // Collects the id of every listed category, so the choice is applied to all of
                // them, including those marked alwaysOptIn.
                List<String> categoryIds = new ArrayList<>();
                for (D360OptInOptOutCategory category : settings.getCategories()) {
                    categoryIds.add(category.getCategoryId());
                }
                // run() executes synchronously on this worker thread rather than starting another
                // one; the update is handed mCallback, while notifyResult here covers only the
                // fetch failure.
                new SynchronousCategoriesUpdate(mContext, categoryIds, optedIn, mCallback).run();
            }
        }).start();
    }

    /**
     * A font from the app's assets/fonts, or null (the default font) when there is none.
     */
    public Typeface getCustomTypeface(Context context, String name) {
        // containsKey separates a font that was never tried from one cached as null, so a missing
        // asset is looked up only once.
        if (!mTypefaces.containsKey(name)) {
            Typeface typeface = null;
            try {
                // A name such as Roboto.ttf is read from fonts/Roboto.ttf in the assets.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException e) {
                D360Logger.d(String.format("[%s#getCustomTypeface()] No font %s: %s", TAG, name, e.getMessage()));
            }
            // Null is cached too, so later calls return the default font without retrying.
            mTypefaces.put(name, typeface);
        }
        return mTypefaces.get(name);
    }

    private boolean awaitPersonalisedAdsOptedIn() {
        Thread thread = mPersonalisedAdsThread;
        if (thread != null) {
            try {
                // join returns at once if the reader has already ended. An interrupt restores the
                // thread's flag and falls through to the current value.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Reads the current session field, which is the session the latest reader writes to.
        return mSessionState.isPersonalisedAdsOptedIn();
    }

    private void notifyResult(final boolean success) {
        if (mCallback != null) {
            // Posts to the main looper so the callback always runs on the UI thread, whichever
            // worker reports.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSoftOptInFinishedWithResult(success);
                }
            });
        }
    }

    private void startSettingsForResult(Activity activity, Intent intent, int requestCode) {
        // Without a matching activity, startActivityForResult would throw
        // ActivityNotFoundException, so a dialog pointing to the app settings is shown instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            showDialog(activity, new SoftOptInGotoAppSettingsDialogFragment());
        }
    }

    private void showDialog(Activity activity, DialogFragment fragment) {
        fragment.show(activity.getFragmentManager(), DIALOG_TAG);
    }
}
