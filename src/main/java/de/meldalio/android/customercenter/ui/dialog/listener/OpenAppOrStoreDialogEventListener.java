package de.meldalio.android.customercenter.ui.dialog.listener;

import android.content.Context;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.util.ShareUtil;

/**
 * This listener is used for the {@link Bus.AlertDialogEvent.OpenAppOrStoreDialogEvent}
 * and it is fired when user clicks on a positive OpenAppOrStoreDialog button
 */

public class OpenAppOrStoreDialogEventListener {

    private Context mContext;
    private String mAppPackageName;

    public OpenAppOrStoreDialogEventListener(final Context context, final String appPackageName) {

        mContext = context;
        mAppPackageName = appPackageName;
    }

    /**
     * Delivered on the main thread by EventBus because the method name is onEventMainThread.
     */
    public void onEventMainThread(Bus.AlertDialogEvent.OpenAppOrStoreDialogEvent event) {
        // Unregister before acting so each registration handles exactly one button click.
        EventBus.getDefault().unregister(this);
        // Only the positive button (type 1) opens the app or store; other types do nothing.
        if (event.getType() == 1) {
            ShareUtil.openAppOrStore(mContext, mAppPackageName);
        }
    }
}
