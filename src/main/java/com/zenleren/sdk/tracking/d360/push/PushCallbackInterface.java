/*
 * Host-app hooks for tapped pushes; a true result from dismissAction skips the SDK's inbox
 * handling.
 */
package com.zenleren.sdk.tracking.d360.push;

import android.content.Context;

import com.zenleren.sdk.tracking.d360.notification.model.Notification;

public interface PushCallbackInterface {

    void onPushNotificationTapped(Context context, String pushId);
    boolean dismissAction(Notification notification, String pushId);
}
