/*
 * Accepts a notification only when both its id and its small icon resource id are positive.
 */
package com.zenleren.sdk.tracking.d360.notification.builder.validator;

import com.zenleren.sdk.tracking.d360.notification.model.Notification;

public class NotificationValidator {

    public boolean validate(Notification notification) {
        return notification.getId() > 0 && notification.getSmallIcon() > 0;
    }
}
