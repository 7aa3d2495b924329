/*
 * Shows a checklist screen for a soft opt-in flow. Each granted item (overlay permission,
 * personalised-ads opt-in) gets a green check mark, and an extra MIUI row appears when a MIUI
 * permission editor activity resolves. The go button hands permission requests to the shared
 * SoftOptInController taken from Container, and the "why" texts open info dialogs. A local
 * broadcast receiver lives from onCreateView to onDestroyView. On a granted-permission broadcast
 * it animates the changed icon and calls requestRequiredPermissions again 1600 ms later; on the
 * flow-finished broadcast it shows SoftOptInSuccessDialogFragment. The ads opt-in state is read
 * off the main thread in an AsyncTask.
 */
package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInController;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInSessionState;
import com.zenleren.integration.infoflash.wrapper.util.AppUtil;
import com.zenleren.sdk.utils.D360Logger;

import java.lang.ref.WeakReference;

public class SoftOptInPermissionsListFragment extends AbstractSoftOptInFragment implements View.OnClickListener {

    private static final String TAG = "SoftOptInPermissionsListFragment";

    /**
     * Local broadcast action that carries a permission request result; the receiver reads
     * EXTRA_PERMISSION_GRANTED from it and acts only when that is true.
     */
    public static final String ACTION_PERMISSION_CHANGED = "com.zenleren.integration.infoflash.ACTION_PERMISSION_CHANGED";

    /**
     * Local broadcast action that makes the receiver show SoftOptInSuccessDialogFragment on the
     * stored activity.
     */
    public static final String ACTION_OPTIN_FLOW_FINISHED = "com.zenleren.integration.infoflash.ACTION_OPTIN_FLOW_FINISHED";

    /**
     * Boolean extra of ACTION_PERMISSION_CHANGED; when absent it reads as false, so the broadcast
     * is ignored.
     */
    public static final String EXTRA_PERMISSION_GRANTED = "permission_granted";

    private SoftOptInController mSoftOptInController;
    private Button mButtonGo = null;
    private Button mButtonNotNow = null;
    private TextView mTextWhyOverlay = null;
    private TextView mTextWhyAdid = null;
    /**
     * Assigned only when the MIUI row is shown; otherwise it stays null, so onClick's identity
     * check against it never matches a real view.
     */
    private TextView mTextWhyMiui = null;
    private ImageView mImageOverlay = null;
    private ImageView mImageAdid = null;

    /**
     * A custom extended BroadcastReceiver handling permission changes and the end of the opt-in flow.
     */
    private FlowControlBroadcastReceiver mFlowReceiver = null;

    /**
     * Computed once in onCreateView and copied into the receiver at registration, then passed to
     * every requestRequiredPermissions call made from this screen.
     */
    private boolean mIsMiui = false;

    /**
     * Returns null when detached; isMiuiPermissionActivityAvailable treats a null intent as
     * unavailable, so the MIUI row is hidden in that case.
     */
    private Intent getMiuiPermissionSettingsEditorIntent() {

        if (getActivity() == null)
            return null; // doesn't matter what to return if Activity is not longer attached

        return AppUtil.miuiAppPermissionsEditorIntent(getActivity());

    }

    /**
     * True only when attached, the intent is non-null, and the package manager resolves at least
     * one activity for it.
     */
    private boolean isMiuiPermissionActivityAvailable(final Intent intent) {
        return getActivity() != null &&
                intent != null &&
                getActivity().getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_soft_opt_in_permissions_list, container, false);
        mButtonGo = (Button) v.findViewById(R.id.button_go);
        mButtonNotNow = (Button) v.findViewById(R.id.button_not_now);
        mTextWhyOverlay = (TextView) v.findViewById(R.id.text_overlay_why);
        mTextWhyAdid = (TextView) v.findViewById(R.id.text_adid_why);
        mImageOverlay = (ImageView) v.findViewById(R.id.icon_overlay);
        mImageAdid = (ImageView) v.findViewById(R.id.icon_adid);
        mButtonGo.setOnClickListener(this);
        mButtonGo.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
        mButtonNotNow.setOnClickListener(this);
        mButtonNotNow.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
        mTextWhyOverlay.setOnClickListener(this);
        mTextWhyOverlay.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
        mTextWhyAdid.setOnClickListener(this);
        mTextWhyAdid.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

        ((TextView) v.findViewById(R.id.text_header)).setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
        ((TextView) v.findViewById(R.id.text_overlay)).setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
        ((TextView) v.findViewById(R.id.text_adid)).setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));

        // Must run before registerBroadcastReceiver below, because the receiver copies this flag
        // when it is created and never reads it again.
        mIsMiui = isMiuiPermissionActivityAvailable(getMiuiPermissionSettingsEditorIntent());

        // Hide or show the Miui permission layout and if necessary set it up
        if (!mIsMiui) {
            LinearLayout miuiLayout = (LinearLayout) v.findViewById(R.id.permissions_container_miui);
            miuiLayout.setVisibility(View.GONE);
        } else {
            mTextWhyMiui = (TextView) v.findViewById(R.id.text_miui_why);
            mTextWhyMiui.setOnClickListener(this);
            mTextWhyMiui.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
            ((TextView) v.findViewById(R.id.text_miui)).setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
        }

        // Set Main Controller instance - SoftOptInController
        mSoftOptInController = (SoftOptInController) Container.getInstance()
                .get("com.zenleren.integration.infoflash.SoftOptInController");

        // Determine and set initial permission states
        setupPermissionIcons();

        // Register local BroadcastReceiver with the Fragment's Activity context
        registerBroadcastReceiver();

        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops broadcasts from calling animateIcons on
        // icons that belong to a destroyed view.
        unregisterBroadcastReceiver();
        super.onDestroyView();
    }

    private void registerBroadcastReceiver() {

        // A non-null receiver means registration already happened; unregisterBroadcastReceiver
        // resets it to null, so a recreated view registers a fresh receiver.
        if (mFlowReceiver != null)
            return; // already registered

        if (getActivity() == null)
            return; // Activity is not available, skip

        // Create and register the receiver
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PERMISSION_CHANGED);
        filter.addAction(ACTION_OPTIN_FLOW_FINISHED);
        // The receiver holds the activity and this fragment only weakly and keeps its own copy of
        // the MIUI flag.
        mFlowReceiver = new FlowControlBroadcastReceiver(getActivity(), this, mIsMiui);
        // Registered on the application context's LocalBroadcastManager, the same instance
        // unregisterBroadcastReceiver uses, so the pair matches.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(mFlowReceiver, filter);

    }

    private void unregisterBroadcastReceiver() {

        if (getActivity() == null)
            return; // Activity and it's Context is not available, so most likely it is to be GC'ed. Skip.

        if (mFlowReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(mFlowReceiver);
            mFlowReceiver = null;
        }

    }

    /**
     * Handles click events from the fragment's views.
     *
     * @param v The {@link View} that has been clicked.
     */
    @Override
    public void onClick(final View v) {

        if (getActivity() == null)
            return; // no longer attached to the Activity, nothing to do here

        // Views are matched by identity against the stored fields; a click from any other view
        // only logs.
        if (v == mButtonGo) {
            // check/request required permissions
            mSoftOptInController.requestRequiredPermissions(getActivity(), mIsMiui);
        } else if (v == mButtonNotNow) {
            cancel();
        } else if (v == mTextWhyOverlay) {
            mSoftOptInController.showInfoDialog(getActivity(), R.string.infoflash_softoptin_why_overlay);
        } else if (v == mTextWhyAdid) {
            mSoftOptInController.showInfoDialog(getActivity(), R.string.infoflash_softoptin_why_adid);
        } else if (v == mTextWhyMiui) {
            mSoftOptInController.showInfoDialog(getActivity(), R.string.infoflash_softoptin_why_miui);
        } else {
            D360Logger.d(String.format("[%s#onClick()] Unrecognized view clicked!",
                    "SoftOptInPermissionsListFragment"));
        }

    }

    /**
     * Sets the initial icons without animation. The overlay check runs synchronously, while the
     * ads check runs in AdvertisingIdChecker with animate set to false. Icons are only ever
     * switched to the check mark here, never reset.
     */
    private void setupPermissionIcons() {

        if (getActivity() == null)
            return; // if Activity not longer attached - nothing to do here ...

        // Decoded once per call and shared by both icons, including the one set later by the async
        // checker.
        final Bitmap checkMark = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.green_checkmark);

        // Check Overlay permission
        if (mSoftOptInController.hasOverlayPermissionGranted(getActivity())) {
            mImageOverlay.setImageBitmap(checkMark);
        }

        // Check if opted-in for personalised ads
        new AdvertisingIdChecker(getActivity(), mSoftOptInController, mImageAdid, checkMark, false).execute();
    }

    /**
     * Called by the receiver after a grant. It fades in the check mark only on the icon that
     * matches the session state's last changed item, so the other icons keep their current image.
     * If that item is neither overlay nor ads, nothing changes.
     */
    void animateIcons() {

        if (getActivity() == null)
            return; // if Activity not longer attached - nothing to do here ...

        final SoftOptInSessionState sessionState = mSoftOptInController.getSoftOptInSessionState();
        // check/replace overlay icon
        final Bitmap checkMark = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.green_checkmark);

        // Animate gracefully for Overlay permission
        if (sessionState.getLastItemChanged().equals(SoftOptInSessionState.Item.OVERLAY_PERMISSION)) {
            fadeImageInImageView(getActivity(), mImageOverlay, checkMark);
        }

        if (sessionState.getLastItemChanged().equals(SoftOptInSessionState.Item.PERSONALISED_ADVERTS_OPT_IN)) {
            fadeImageInImageView(getActivity(), mImageAdid, checkMark);
        }
    }

    /**
     * Fades the view out, and only in onAnimationEnd swaps the bitmap and starts the fade-in, so
     * the new image never shows during the fade-out. It is static so AdvertisingIdChecker can call
     * it without a fragment.
     */
    public static void fadeImageInImageView(Activity activity, final ImageView imageView, final Bitmap newImage) {

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
        final Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setImageBitmap(newImage);
                imageView.startAnimation(fadeInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageView.startAnimation(fadeOutAnimation);

    }

    /**
     * Static and holding weak references, so a pending broadcast or the delayed runnable below
     * does not keep the activity or the fragment alive.
     */
    private static class FlowControlBroadcastReceiver extends BroadcastReceiver {

        private final WeakReference<Activity> mActivity;
        private final WeakReference<SoftOptInPermissionsListFragment> mFragment;
        private final boolean mIsMiui;

        FlowControlBroadcastReceiver(Activity activity, SoftOptInPermissionsListFragment fragment, boolean isMiui) {
            mActivity = new WeakReference<>(activity);
            mFragment = new WeakReference<>(fragment);
            mIsMiui = isMiui;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();

            // Intents without an action are dropped; any other action matches neither branch and
            // is ignored too.
            if (action == null)
                return; // unknown or no action broadcast -> skip

            if (action.equals(ACTION_PERMISSION_CHANGED)) {
                handlePermissionChange(intent);
            } else if (action.equals(ACTION_OPTIN_FLOW_FINISHED)) {
                handleFlowFinished();
            }

        }

        private void handlePermissionChange(Intent intent) {

            if (!intent.getBooleanExtra(EXTRA_PERMISSION_GRANTED, false)) {
                D360Logger.d(String.format("[%s#handlePermissionChange()] Requested permission not granted. Skipping!",
                        "SoftOptInPermissionsListFragment"));
                return; // permission not granted
            }

            // Both references are weak and may already be cleared when the broadcast arrives, for
            // example after the activity was destroyed.
            if (mFragment.get() == null || mActivity.get() == null) {
                D360Logger.d(String.format("[%s#handlePermissionChange()] Activity and/or it's fragment unavailable. Nothing to do here, skipping!",
                        "SoftOptInPermissionsListFragment"));
                return; // fragment not or not yet attached to an Activity
            }

            D360Logger.d(String.format("[%s#handlePermissionChange()] Requested permission granted!",
                    "SoftOptInPermissionsListFragment"));

            // Update permission icons
            mFragment.get().animateIcons();

            // Prevent multiple clicks on mButtonGo while the next request is pending
            final Activity activity = mActivity.get();
            mFragment.get().mButtonGo.setEnabled(false);

            // Request the next permission after a delay, then re-enable mButtonGo
            new Handler().postDelayed(new Runnable() {
                // The controller is fetched from Container again instead of through the fragment,
                // so the request still runs if the fragment is collected during the 1600 ms delay.
                // The activity was captured strongly when the grant arrived and is used as is.
                @Override
                public void run() {

                    ((SoftOptInController) Container.getInstance()
                            .get("com.zenleren.integration.infoflash.SoftOptInController"))
                            .requestRequiredPermissions(activity, mIsMiui);

                    // The button is re-enabled only if the fragment still exists; otherwise the
                    // disabled button goes away with its view.
                    if (mFragment.get() != null)
                        mFragment.get().mButtonGo.setEnabled(true);

                }
            }, 1600L);

        }

        private void handleFlowFinished() {

            // Skips when the activity is gone or already finishing, so no dialog fragment is shown
            // on an activity that is closing.
            if (mActivity.get() == null || mActivity.get().isFinishing())
                return; // Activity not available

            // start success dialog fragment
            final FragmentManager fragmentManager = mActivity.get().getFragmentManager();
            final SoftOptInSuccessDialogFragment fragment = new SoftOptInSuccessDialogFragment();
            // The success dialog's own button records the opt-in and finishes this activity.
            fragment.show(fragmentManager, "com.360dialog.infoflash.dialog.fragment");

        }

    }

    /**
     * Async check for Personalized ADS enabled.
     */
    private static class AdvertisingIdChecker extends AsyncTask<Void, Void, Boolean> {

        private final WeakReference<Activity> mActivity;
        private final WeakReference<ImageView> mAdIDImageView;
        private final SoftOptInController mSoftOptInController;
        private final Bitmap mCheckMark;
        /**
         * False when called from setupPermissionIcons, so the bitmap is set directly; true would
         * use fadeImageInImageView instead.
         */
        private final boolean mAnimate;

        AdvertisingIdChecker(Activity activity, SoftOptInController softOptInController, ImageView adIDImageView, Bitmap checkMark, boolean animate) {
            mActivity = new WeakReference<>(activity);
            mSoftOptInController = softOptInController;
            mAdIDImageView = new WeakReference<>(adIDImageView);
            mCheckMark = checkMark;
            mAnimate = animate;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs on a background thread; if the activity or image view is already collected, it
            // returns false without asking the controller, which leaves the icon unchanged.
            return (mActivity.get() != null && mAdIDImageView.get() != null) && mSoftOptInController.isOptedInForPersonalizedAds(mActivity.get().getApplicationContext());
        }

        @Override
        protected void onPostExecute(Boolean personalizedAdsEnabled) {

            super.onPostExecute(personalizedAdsEnabled);

            final Activity activity = mActivity.get();
            final ImageView imageView = mAdIDImageView.get();
            // The weak references are read again on the main thread because either may be cleared
            // while the background check ran. The Boolean comes from a primitive expression, so it
            // is never null here.
            if (personalizedAdsEnabled && activity != null && imageView != null) {
                if (mAnimate) {
                    fadeImageInImageView(activity, imageView, mCheckMark);
                } else {
                    imageView.setImageBitmap(mCheckMark);
                }
            }
        }
    }

}
