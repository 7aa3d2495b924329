package com.zenleren.sdk.tracking.d360.inapp;

import android.app.Activity;

import com.zenleren.sdk.D360InAppMessage;
import com.zenleren.sdk.D360InAppService;

/**
 * InAppController.setInAppDelegate passes the same instance on to its OverlayController.
 * InAppController itself calls none of these methods; it calls D360InAppServiceDelegate instead.
 * The methods take the public D360InAppMessage type, and in this package OverlayInAppMessage is
 * the subtype InAppController handles.
 */
public interface InAppDelegate {

    /**
     * Invoked after receiving a new InApp Message.
     * <p>
     * It provides an opportunity for the user to determine whether or not the new InApp Message should be displayed.
     *
     * @param message The received InApp Message. Message properties can be used to decide whether to display it or not
     * @return A {@link D360InAppService.DisplayChoice} choice describing whether the InApp should be displayed or not.
     */
    D360InAppService.DisplayChoice shouldDisplayInAppMessage(D360InAppMessage message);

    /**
     * Invoked every time an InApp Message is about to be shown.
     *
     * @param message The InApp message that'll be shown soon.
     */
    void beforeDisplayInAppMessage(D360InAppMessage message);

    /**
     * Invoked every time an InApp Message is dismissed.
     *
     * @param inAppMessage The inapp message that was dismissed.
     * @param reason       The reason why the inapp was dismissed.
     */
    void onInAppMessageDismissed(D360InAppMessage inAppMessage, D360InAppService.DismissReason reason);

    /**
     * Invoked when an InApp Message is opened.
     *
     * @param inAppMessage The inapp message that was opened.
     */
    void onInAppMessageOpened(D360InAppMessage inAppMessage);

    /**
     * Invoked when an InApp Message error occurs.
     *
     * @param inAppMessage The inapp message that triggered the error.
     * @param error        The reason that caused the error.
     */
    void onInAppMessageError(D360InAppMessage inAppMessage, String error);

    /**
     * Asks whether the InApp Message shall be dismissed.
     *
     * @param inAppMessage Delivered InApp payload.
     *
     * @return <code>true</code> or <code>false</code> whether the InApp shall be dismissed.
     */
     boolean shouldDismissInAppMessage(D360InAppMessage inAppMessage);

    /**
     * Provides an {@link Activity} for the {@link OverlayInAppMessage} to render in.
     *
     * @param inAppMessage The InApp Message that will be rendered
     */
    Activity getActivityToDisplayInAppMessage(D360InAppMessage inAppMessage);
}
