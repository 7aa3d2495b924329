/*
 * Bridges the SDK's in-app message controller and an app-supplied D360InAppServiceDelegate in both
 * directions. setInAppServiceDelegate registers this object as the controller's InAppDelegate and
 * stores the app delegate in the controller. Each callback therefore reads the app delegate back
 * from the controller instead of keeping its own copy. Each callback checks for a null message, a
 * null controller and a missing app delegate, logs an error and returns null, false or nothing
 * before forwarding. displayInAppMessage runs the other way: it hands a message to the controller
 * once the SDK reports it is initialised.
 */
package com.zenleren.sdk;

import android.app.Activity;

import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.tracking.d360.inapp.InAppController;
import com.zenleren.sdk.tracking.d360.inapp.InAppDelegate;
import com.zenleren.sdk.utils.D360Logger;

/**
 * In-App messaging service.
 */
public class D360InAppService implements InAppDelegate {
    /**
     * Put in brackets with the method name at the start of every log line, for example
     * [D360InAppService#displayInAppMessage()].
     */
    private final String LOG_PREFIX = "D360InAppService";

    /**
     * May be null; every method checks it before use, and being final it cannot be supplied later.
     */
    private final InAppController mInAppController;

    /**
     * Returned from shouldDisplayInAppMessage as the app delegate gave it; this class returns null
     * instead when it cannot ask the delegate.
     */
    public enum DisplayChoice {
        NOW,
        DISCARD,
        MANUAL
    }

    /**
     * Forwarded unchanged to the app delegate's onInAppMessageDismissed.
     */
    public enum DismissReason {
        USER_ENGAGED,
        USER_CLOSED
    }

    /**
     * A null controller is accepted. The object is still built, and every later call logs and
     * returns early.
     */
    public D360InAppService(InAppController inAppController) {
        mInAppController = inAppController;

        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#setInAppDelegate()] Ignoring this call. SDK is not initialized.");
        }
    }

    /**
     * Set InApp service delegate
     * @param delegate InApp service delegate
     */
    public void setInAppServiceDelegate(D360InAppServiceDelegate delegate) {
        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#setInAppServiceDelegate()] InAppController is null.");
            return;
        }

        // A null delegate is skipped without a log, so passing null does not clear a delegate set
        // earlier.
        if (delegate != null) {
            // This object is registered before the app delegate is stored. The controller's
            // callbacks then pass through the checks below, which find the delegate in the
            // controller.
            mInAppController.setInAppDelegate(this);
            mInAppController.setInAppServiceDelegate(delegate);
        }
    }

    public void displayInAppMessage(D360InAppMessage message) {
        // Initialisation is checked before the controller, so an uninitialised SDK logs that
        // reason even when the controller is also null.
        if (!SdkCore.getInstance().isInitialized()) {
            D360Logger.e("[" + LOG_PREFIX + "#displayInAppMessage()] Couldn't displayInAppMessage before SDK initialisation.");
            return;
        }

        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#displayInAppMessage()] InAppController is null.");
            return;
        }

        // The message is not checked for null here; it is passed to the controller as given.
        mInAppController.openInAppMessage(message);
    }

    /* InAppDelegate methods */
    @Override public DisplayChoice shouldDisplayInAppMessage(D360InAppMessage message) {
        // Every failed check returns null, the same value an app delegate could return, so the
        // caller cannot tell the two cases apart.
        if (message == null) {
            D360Logger.e("[" + LOG_PREFIX + "#shouldDisplayInAppMessage()] InAppMessage is null.");
            return null;
        }

        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#shouldDisplayInAppMessage()] InAppController is null.");
            return null;
        }

        if (mInAppController.getInAppServiceDelegate() == null) {
            D360Logger.e("[" + LOG_PREFIX + "#shouldDisplayInAppMessage()] D360InAppServiceDelegate is not set.");
            return null;
        }

        // The delegate's choice, including null, goes back to the controller unchanged.
        return mInAppController.getInAppServiceDelegate().shouldDisplayInAppMessage(message);
    }

    @Override public void beforeDisplayInAppMessage(D360InAppMessage message) {
        if (message == null) {
            D360Logger.e("[" + LOG_PREFIX + "#beforeDisplayInAppMessage()] InAppMessage is null.");
            return;
        }

        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#beforeDisplayInAppMessage()] InAppController is null.");
            return;
        }

        if (mInAppController.getInAppServiceDelegate() == null) {
            D360Logger.e("[" + LOG_PREFIX + "#beforeDisplayInAppMessage()] D360InAppServiceDelegate is not set.");
            return;
        }

        mInAppController.getInAppServiceDelegate().beforeDisplayInAppMessage(message);
    }

    @Override public void onInAppMessageOpened(D360InAppMessage message) {
        if (message == null) {
            D360Logger.e("[" + LOG_PREFIX + "#onInAppMessageOpened()] InAppMessage is null");
            return;
        }

        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#onInAppMessageOpened()] InAppController is null.");
            return;
        }

        if (mInAppController.getInAppServiceDelegate() == null) {
            D360Logger.e("[" + LOG_PREFIX + "#onInAppMessageOpened()] D360InAppServiceDelegate is not set.");
            return;
        }

        // The controller's opened event reaches the app as afterDisplayInAppMessage.
        mInAppController.getInAppServiceDelegate().afterDisplayInAppMessage(message);
    }

    /**
     * Every failed check answers false.
     */
    @Override public boolean shouldDismissInAppMessage(D360InAppMessage message) {
        if (message == null) {
            D360Logger.e("[" + LOG_PREFIX + "#shouldDismissInAppMessage()] InAppMessage is null");
            return false;
        }

        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#shouldDismissInAppMessage()] InAppController is null.");
            return false;
        }

        if (mInAppController.getInAppServiceDelegate() == null) {
            D360Logger.e("[" + LOG_PREFIX + "#shouldDismissInAppMessage()] D360InAppServiceDelegate is not set.");
            return false;
        }

        return mInAppController.getInAppServiceDelegate().shouldDismissInAppMessage(message);
    }

    @Override public void onInAppMessageDismissed(D360InAppMessage message, DismissReason dismissReason) {
        if (message == null) {
            D360Logger.e("[" + LOG_PREFIX + "#onInAppMessageDismissed()] InAppMessage is null");
            return;
        }

        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#onInAppMessageDismissed()] InAppController is null.");
            return;
        }

        if (mInAppController.getInAppServiceDelegate() == null) {
            D360Logger.e("[" + LOG_PREFIX + "#onInAppMessageDismissed()] D360InAppServiceDelegate is not set.");
            return;
        }

        // dismissReason is passed on without a null check.
        mInAppController.getInAppServiceDelegate().onInAppMessageDismissed(message, dismissReason);
    }

    @Override public void onInAppMessageError(D360InAppMessage message, String errorMessage) {
        if (message == null) {
            D360Logger.e("[" + LOG_PREFIX + "#onInAppMessageError()] InAppMessage is null");
            return;
        }

        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#onInAppMessageError()] InAppController is null.");
            return;
        }

        if (mInAppController.getInAppServiceDelegate() == null) {
            D360Logger.e("[" + LOG_PREFIX + "#onInAppMessageError()] D360InAppServiceDelegate is not set.");
            return;
        }

        // The error callback reaches the app as onInAppMessageDisplayFail, with errorMessage as
        // the error text.
        mInAppController.getInAppServiceDelegate().onInAppMessageDisplayFail(message, errorMessage);
    }

    /**
     * Returns null on any failed check, as the other lookups here do.
     */
    @Override public Activity getActivityToDisplayInAppMessage(D360InAppMessage message) {
        if (message == null) {
            D360Logger.e("[" + LOG_PREFIX + "#getActivityToDisplayInAppMessage()] InAppMessage is null");
            return null;
        }

        if (mInAppController == null) {
            D360Logger.e("[" + LOG_PREFIX + "#getActivityToDisplayInAppMessage()] InAppController is null.");
            return null;
        }

        if (mInAppController.getInAppServiceDelegate() == null) {
            D360Logger.e("[" + LOG_PREFIX + "#getActivityToDisplayInAppMessage()] D360InAppServiceDelegate is not set.");
            return null;
        }

        return mInAppController.getInAppServiceDelegate().getActivityToDisplayInAppMessage(message);
    }
}
