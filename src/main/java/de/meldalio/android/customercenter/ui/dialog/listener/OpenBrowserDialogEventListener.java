/*
 * Reacts once to a browser dialog click posted on the greenrobot EventBus. After the caller
 * registers it, the first OpenBrowserDialogEvent unregisters it. Type 1 then tracks the positive
 * id and opens url through ShareUtil, type 2 tracks only the negative id, and any other type does
 * nothing more.
 */
package de.meldalio.android.customercenter.ui.dialog.listener;

import android.content.Context;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.util.ShareUtil;

/**
 * This listener is used for the {@link Bus.AlertDialogEvent.OpenBrowserDialogEvent}
 * and it is fired when user clicks on a positive or negative BrowserDialog button
 */

public class OpenBrowserDialogEventListener {

    private Context mContext;
    private String url;
    private String mPositiveTrackingId;
    private String mNegativeTrackingId;


    public OpenBrowserDialogEventListener(final Context context,
                                          final String url,
                                          final String positiveTrackingId,
                                          final String negativeTrackingId) {

        mContext = context;
        this.url = url;
        mPositiveTrackingId = positiveTrackingId;
        mNegativeTrackingId = negativeTrackingId;
    }

    public void onEventMainThread(Bus.AlertDialogEvent.OpenBrowserDialogEvent event) {
        // Unregistering first stops a repeated or late event from tracking again or opening the
        // browser a second time.
        EventBus.getDefault().unregister(this);
        if (event.getType() == 1) {
            App.getModule().getTrackingManager().trackEvent(mPositiveTrackingId);
            ShareUtil.openBrowser(mContext, url);
        }
        else if (event.getType() == 2) {
            App.getModule().getTrackingManager().trackEvent(mNegativeTrackingId);
        }
    }
}
