/*
 * Handles one button click from an open-app-or-store dialog that arrives through the greenrobot
 * EventBus. The caller registers an instance with EventBus.getDefault(), and the first
 * OpenAppOrStoreDialogEvent it receives unregisters it, so each instance reacts to one click only.
 * Type 1 tracks the positive id and passes both the main and the alternative package name to
 * ShareUtil.openAppOrStoreWithAlternative. Type 2 only tracks the negative id.
 */
package de.meldalio.android.customercenter.ui.dialog.listener;

import android.content.Context;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.util.ShareUtil;

/**
 * This listener is used for the {@link Bus.AlertDialogEvent.OpenAppOrStoreDialogEvent}
 * and it is fired when user clicks on a positive or negative OpenAppOrStoreDialog button. With alternative app version support
 */

public class OpenAppOrStoreDialogWithAlternativeEventListener {

    private Context mContext;
    private String mAppPackageName;

    private String mPositiveTrackingId;
    private String mNegativeTrackingId;

    private String mAltAppPackageName;

    /**
     * This constructor leaves both tracking ids null, so either button passes null to trackEvent.
     */
    public OpenAppOrStoreDialogWithAlternativeEventListener(final Context context,
                                                            final String appPackageName,
                                                            final String altAppPackageName) {
        mContext = context;

        mAppPackageName = appPackageName;
        mAltAppPackageName = altAppPackageName;
    }

    public OpenAppOrStoreDialogWithAlternativeEventListener(final Context context,
                                                            final String appPackageName,
                                                            final String altAppPackageName,
                                                            final String positiveTrackingId,
                                                            final String negativeTrackingId) {
        mContext = context;

        mAppPackageName = appPackageName;
        mAltAppPackageName = altAppPackageName;

        mPositiveTrackingId = positiveTrackingId;
        mNegativeTrackingId = negativeTrackingId;
    }

    public void onEventMainThread(Bus.AlertDialogEvent.OpenAppOrStoreDialogEvent event) {
        // Unregistering before acting means later events of this class are no longer delivered to
        // this instance, whatever their type. Types other than 1 and 2 stop here with no further
        // effect.
        EventBus.getDefault().unregister(this);
        if (event.getType() == 1) {
            App.getModule().getTrackingManager().trackEvent(mPositiveTrackingId);
            ShareUtil.openAppOrStoreWithAlternative(mContext, mAppPackageName, mAltAppPackageName);
        } else if (event.getType() == 2) {
            App.getModule().getTrackingManager().trackEvent(mNegativeTrackingId);
        }
    }
}
