package com.zenleren.sdk;

import android.app.NotificationChannel;
import android.os.Bundle;

import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.tracking.d360.push.PushController;
import com.zenleren.sdk.utils.BundleUtil;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONObject;

/**
 *  @exclude
 * A simple naming wrapper around the PushController to put all push tracking calls under a
 * D360.push.method name.
 */
public class D360PushService
{
    /**
     * Push origin to pass when the payload comes from an Activity's Intent.
     */
    public final String PUSH_ORIGIN_ACTIVITY = "Activity.getIntent";
    /**
     * Push origin to pass when the payload comes from the push provider's message listener.
     */
    public final String PUSH_ORIGIN_MESSAGE_LISTENER = "PushProvider.onMessageReceived";
    /**
     * Used only as a log tag.
     */
    private final String TAG = D360PushService.class.getSimpleName();

    /**
     * The token is forwarded only after init. Before init the call is logged and dropped, not
     * queued.
     */
    public void registerPushToken(String token)
    {
        if (SdkCore.getInstance().isInitialized()) {
            PushController pushController = SdkCore.getInstance().get360NetworkPushController();
            if (pushController != null) {
                pushController.registerPushToken(token);
            }
        } else {
            D360Logger.e("[D360PushService#registerPushToken()] Couldn't call registerPushToken() before SDK initialisation.");
        }
    }

    /**
     * Handles a push payload from a push callback.
     * Method called from either PushProvider.onMessageReceived or Activity.getIntent().
     * Pass one of the constants PUSH_ORIGIN_ACTIVITY or PUSH_ORIGIN_MESSAGE_LISTENER depending on where
     * you call this method from.
     *
     * @param pushPayload A JSONObject of the contents of your push's extras.
     * @return true if the JSONObject is a compatible payload, otherwise false.
     */
    public boolean handlePushPayload(JSONObject pushPayload, String pushOrigin)
    {
        // This check must come first. get360NetworkPushController looks up the service container,
        // and that container exists only between init() and sdkShutdown().
        if (!SdkCore.getInstance().isInitialized()) {
            D360Logger.e("[D360PushService#handlePushPayload(JSONObject)] Couldn't call handlePushPayload(JSONObject) before SDK initialisation.");
            return false;
        }

        PushController pushController = SdkCore.getInstance().get360NetworkPushController();
        // Null when the tracking controller has no network named "360 Tracking". Callers get
        // false, the same result as an incompatible payload.
        if (pushController == null) {
            D360Logger.e("[D360PushService#handlePushPayload(JSONObject)] PushController is null.");
            return false;
        }

        return pushController.handlePushPayload(pushPayload, pushOrigin);
    }

    /**
     * Handles a push payload from a push callback.
     * Method called from either PushProvider.onMessageReceived or Activity.getIntent().
     * Pass one of the constants PUSH_ORIGIN_ACTIVITY or PUSH_ORIGIN_MESSAGE_LISTENER depending on where
     * you call this method from.
     *
     * @param pushExtras A Bundle containing the contents of your push's extras.
     * @return true if the JSONObject is a compatible payload, otherwise false.
     */
    public boolean handlePushPayload(Bundle pushExtras, String pushOrigin)
    {
        // Checked here as well so the Bundle is not converted when the call would be rejected
        // anyway. The JSONObject overload checks again.
        if (!SdkCore.getInstance().isInitialized()) {
            D360Logger.e("[D360PushService#handlePushPayload(Bundle)] Couldn't call handlePushPayload(Bundle) before SDK initialisation.");
            return false;
        }
        return handlePushPayload(BundleUtil.getBundleAsJSONObject(pushExtras), pushOrigin);
    }

    /**
     * Allows you to modify a push notification before it is displayed.
     *
     * @param decorator Your decorator.
     */
    public void setNotificationDecorator(D360NotificationDecorator decorator)
    {
        // Before init the call is logged and dropped. Later, a missing push controller makes it a
        // silent no-op.
        if (!SdkCore.getInstance().isInitialized()) {
            D360Logger.e("[D360PushService#setNotificationDecorator()] Couldn't call setNotificationDecorator before SDK initialisation.");
            return;
        }
        PushController pushController = SdkCore.getInstance().get360NetworkPushController();
        if (pushController != null) {
            pushController.setNotificationDecorator(decorator);
        }
    }

    /**
     * Same rules as setNotificationDecorator: logged and dropped before init, silently ignored
     * without a push controller.
     */
    public void registerDefaultNotificationChannel(NotificationChannel channel)
    {
        if (!SdkCore.getInstance().isInitialized()) {
            D360Logger.e("[D360PushService#setDefaultNotificationChannel()] Couldn't call setDefaultNotificationChannel before SDK initialisation.");
            return;
        }
        PushController pushController = SdkCore.getInstance().get360NetworkPushController();
        if (pushController != null) {
            pushController.registerDefaultNotificationChannel(channel);
        }
    }

    /**
     * Only passes the signal on to the push controller. The same init and null rules apply.
     */
    public void notificationChannelsUpdated()
    {
        if (!SdkCore.getInstance().isInitialized()) {
            D360Logger.e("[D360PushService#deleteNotificationChannel()] Couldn't call deleteNotificationChannel before SDK initialisation.");
            return;
        }
        PushController pushController = SdkCore.getInstance().get360NetworkPushController();
        if (pushController != null) {
            pushController.notificationChannelsUpdated();
        }
    }

}
