package de.meldalio.android.customercenter.ui.dialog.listener;

import android.content.Context;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.util.ShareUtil;

/**
 * This listener is used for the {@link Bus.AlertDialogEvent.MaintenanceModeActiveEvent} and it is fired,
 * when user clicks on a positive CallDialog button
 */

public class CallDialogEventListener {

    /**
     * Held for the listener's whole lifetime and used only when the positive button event arrives.
     */
    private Context mContext;
    private String mPhoneNumber;


    public CallDialogEventListener(final Context context, final String phoneNumber) {

        mContext = context;
        mPhoneNumber = phoneNumber;
    }

    public void onEventMainThread(Bus.AlertDialogEvent.MaintenanceModeActiveEvent event) {
        // Unregister first so this listener reacts to one click only and is not delivered later
        // dialog events.
        EventBus.getDefault().unregister(this);
        // Type 1 is the positive button; any other type just closes without calling.
        if (event.getType() == 1) {
            ShareUtil.call(mContext, mPhoneNumber);
        }
    }
}
