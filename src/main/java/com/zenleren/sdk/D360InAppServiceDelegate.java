package com.zenleren.sdk;

import android.app.Activity;

/**
 * Called only through D360InAppService, which skips every callback when the message is null or no
 * delegate is set. In that case shouldDisplayInAppMessage yields null, shouldDismissInAppMessage
 * yields false and getActivityToDisplayInAppMessage yields null. The service's "opened" and
 * "error" events arrive here as afterDisplayInAppMessage and onInAppMessageDisplayFail.
 */
public interface D360InAppServiceDelegate {
    /**
     * Ask the delegate how to proceed with displaying the in-App message.
     * Called just before displaying new notification.
     *
     * @param inAppMessage received inApp message
     * @return choice on how to proceed with display of the message
     */
    D360InAppService.DisplayChoice shouldDisplayInAppMessage(D360InAppMessage inAppMessage);

    /**
     * Called just before displaying the in-App message
     *
     * @param inAppMessage in-App message being about to be displayed
     */
    void beforeDisplayInAppMessage(D360InAppMessage inAppMessage);

    /**
     * Called just after opening in-App message
     *
     * @param inAppMessage opened in-App message
     */
    void afterDisplayInAppMessage(D360InAppMessage inAppMessage);

    /**
     * Called just before dismissing the in-App message
     *
     * @param inAppMessage in-App message being about to be dismissed
     */
    boolean shouldDismissInAppMessage(D360InAppMessage inAppMessage);

    /**
     * Called when in-App message has been dismissed
     *
     * @param inAppMessage dismissed in-App message
     */
    void onInAppMessageDismissed(D360InAppMessage inAppMessage, D360InAppService.DismissReason reason);

    /**
     * Called when there was some error in displaying the message
     *
     * @param inAppMessage in-App message that failed to display
     */
    void onInAppMessageDisplayFail(D360InAppMessage inAppMessage, String error);


    /**
     * Return activity which would be used to display in-App message in.
     *
     * @param inAppMessage in-App message being about to be displayed
     * @return activity to use to display message in
     */
    Activity getActivityToDisplayInAppMessage(D360InAppMessage inAppMessage);
}
