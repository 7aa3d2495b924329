/*
 * Opens an in-app message on request. It checks that the message, the service delegate and the
 * overlay controller are all present, fires the service delegate's before-display callback, and
 * passes the message's stored action to the action controller. It also keeps the in-app delegate
 * and hands the same one to the overlay controller. The service delegate must be set before
 * opening, or the open call logs an error and returns.
 */
package com.zenleren.sdk.tracking.d360.inapp;

import com.zenleren.sdk.D360InAppMessage;
import com.zenleren.sdk.D360InAppServiceDelegate;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.overlay.OverlayController;
import com.zenleren.sdk.utils.D360Logger;

public class InAppController {

    private final String LOG_PREFIX = "InAppController";
    private OverlayController mOverlayController;
    private final ActionController mActionController;
    private InAppDelegate mInAppDelegate;
    private D360InAppServiceDelegate mInAppServiceDelegate;

    public InAppController(OverlayController overlayController, ActionController actionController) {
        mOverlayController = overlayController;
        mActionController = actionController;
    }

    public void setInAppServiceDelegate(D360InAppServiceDelegate delegate) {
        mInAppServiceDelegate = delegate;
    }

    public D360InAppServiceDelegate getInAppServiceDelegate() {
        return mInAppServiceDelegate;
    }

    public void setInAppDelegate(InAppDelegate inAppDelegate) {
        mInAppDelegate = inAppDelegate;
        // When the overlay controller is null, only this class keeps the delegate.
        if (mOverlayController != null)
            mOverlayController.setInAppDelegate(inAppDelegate);
    }

    public InAppDelegate getInAppDelegate() {
        return mInAppDelegate;
    }


    /**
     * Each missing piece ends the call with a logged error and no callback; because the checks run
     * in this order, a null message is reported before a missing delegate.
     */
    public void openInAppMessage(D360InAppMessage inAppMessage) {
        if (inAppMessage == null) {

            D360Logger.e("[" + LOG_PREFIX + "#openInAppMessage()] InAppMessage is null");
            return;
        }

        if (mInAppServiceDelegate == null) {

            D360Logger.e("[" + LOG_PREFIX + "#openInAppMessage] " + "D360InAppServiceDelegate is not set.");
            return;
        }

        if (mOverlayController == null) {

            D360Logger.e("[" + LOG_PREFIX + "#openInAppMessage] " + "OverlayController is null.");
            return;
        }

        // Only overlay messages are handled; any other subclass is logged as unknown and nothing
        // is called.
        if (inAppMessage instanceof OverlayInAppMessage) {

            OverlayInAppMessage overlayInAppMessage = (OverlayInAppMessage) inAppMessage;

            // Execute 'before InApp display' callback.
            mInAppServiceDelegate.beforeDisplayInAppMessage(overlayInAppMessage);

            // The InApp's original action is handed to the action controller.
            Action action = overlayInAppMessage.getAction();

            // The before-display callback has already run here, so a message without an action
            // still notifies the delegate but dispatches no action.
            if (action != null)
                mActionController.onActionReceived(action, ActionChannel.DISPLAY_CHOICE_MANUAL);
            else
                D360Logger.e("[" + LOG_PREFIX + "#openInAppMessage()] Unable to get the InApp's original action");


        } else {

            D360Logger.e("[" + LOG_PREFIX + "#openInAppMessage()] Type of InAppMessage is unknown.");
        }
    }
}
