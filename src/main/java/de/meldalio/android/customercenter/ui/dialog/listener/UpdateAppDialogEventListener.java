package de.meldalio.android.customercenter.ui.dialog.listener;

import android.content.Context;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.util.ShareUtil;

/**
 * This listener is used when creating an update alert dialog.
 * It has to be registered to the EventBus, so it can listen for a clicked button. If a corresponding event
 * is fired, it immediately unregisters and, on the positive button, opens the app store.
 */

public class UpdateAppDialogEventListener {

    private Context mContext;

    /**
     * Only the context is needed, because the store entry opened is this app's own package.
     */
    public UpdateAppDialogEventListener(final Context context) {

        mContext = context;
    }

    public void onEventMainThread(Bus.AlertDialogEvent.UpdateAppDialogEvent event) {
        // Unregister before acting so one dialog click triggers one store launch.
        EventBus.getDefault().unregister(this);
        // Only the positive button (type 1) opens the store for this app's own package name.
        if (event.getType() == 1) {
            ShareUtil.openAppStore(mContext, mContext.getPackageName());
        }
    }
}
