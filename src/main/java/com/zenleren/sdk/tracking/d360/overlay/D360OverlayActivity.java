/*
 * Shows one pending overlay in its own activity. The constructor gets the overlay controller
 * through the SDK core's service lookup. onCreate takes the overlay from saved state, or pops it
 * from that controller's pending map using the id in the launching intent, then chooses a view
 * controller by overlay type and hands the overlay to it. onDestroy and onBackPressed forward to
 * the same view controller. onSaveInstanceState stores the overlay so that a recreated activity
 * does not need the queue, which the first pop already emptied.
 */
package com.zenleren.sdk.tracking.d360.overlay;

import android.app.Activity;
import android.os.Bundle;

import com.zenleren.sdk.R;
import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.tracking.TrackingNetworkController;
import com.zenleren.sdk.tracking.d360.D360TrackingNetwork;
import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.utils.D360Logger;

public class D360OverlayActivity extends Activity {

    private OverlayViewController mOverlayViewController;
    private OverlayController mOverlayController;
    private Overlay mOverlay;
    private static final String EXTRA_OVERLAY = "overlay";
    private final String LOG_PREFIX = "D360OverlayActivity";

    /**
     * Runs at instantiation, before onCreate; if the SDK is not initialized, mOverlayController
     * stays null and onCreate finishes the activity.
     */
    public D360OverlayActivity() {
        if (SdkCore.getInstance().isInitialized()) {
            TrackingNetworkController trackingController = (TrackingNetworkController) SdkCore.getInstance().getService("TrackingNetworkController");
            D360TrackingNetwork mTrackingNetwork = (D360TrackingNetwork) trackingController.getTrackingNetwork("360 Tracking");
            mOverlayController = mTrackingNetwork.getOverlayController();
        } else {
            D360Logger.e("[" + LOG_PREFIX + "] Couldn't start Overlay Activity before SDK initialization.");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d360_overlay);
        // A recreated instance reuses the parcelled overlay, because popOverlayFromQueue removed
        // it from the pending map on first launch and asking again would return null.
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXTRA_OVERLAY)) {
            requestOverlay();
        } else {
            mOverlay = savedInstanceState.getParcelable(EXTRA_OVERLAY);
        }

        // When mOverlay is null, setupViewController calls finish() and leaves
        // mOverlayViewController null, so the else branch below also logs and finishes.
        setupViewController();
        if (mOverlayViewController != null && mOverlayController != null) {
            D360Logger.i("[D360OverlayActivity#handleLoadingOverlay()] Loading the overlay.");
            mOverlayViewController.onOverlayOpened(this, mOverlay);
        } else {
            if (mOverlayViewController == null)
                D360Logger.e("[D360OverlayActivity#onCreate()] Error: no OverlayViewController found");
            if (mOverlayController == null)
                D360Logger.e("[D360OverlayActivity#onCreate()] Error: no OverlayController found");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOverlayViewController != null && mOverlay != null) {
            mOverlayViewController.onOverlayClosed(this, mOverlay);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mOverlayViewController != null && mOverlay != null) {
            mOverlayViewController.onOverlayBackPressed(mOverlay);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Stored under EXTRA_OVERLAY so onCreate after recreation reads it instead of popping the
        // queue; a null mOverlay is stored as well, is restored as null and makes
        // setupViewController finish.
        bundle.putParcelable(EXTRA_OVERLAY, mOverlay);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Reads the id that OverlayController.showOverlay put in the launch intent; popping also
     * discards every other pending overlay and reports each one as an error event.
     */
    private void requestOverlay() {
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey(OverlayController.INTENT_EXTRA_OVERLAY_ID)) {
            String overlayId = getIntent().getStringExtra(OverlayController.INTENT_EXTRA_OVERLAY_ID);
            // the controller is missing when the SDK was not initialized; onCreate() handles that case
            if (mOverlayController != null) {
                mOverlay = mOverlayController.popOverlayFromQueue(overlayId);
            }
        } else {
            D360Logger.e("[D360OverlayActivity#requestOverlay()] Error: no Intent found");
        }
    }

    /**
     * OverlayFactory only builds a view controller for HTML overlays; any other type leaves the
     * field null, which onCreate treats as an error.
     */
    private void setupViewController() {
        if (mOverlay != null) {
            mOverlayViewController = OverlayFactory.getViewController(mOverlay.getType());
        } else {
            D360Logger.e("[D360OverlayActivity#setupViewController()] Error: no Overlay found");
            finish();
        }
    }
}
