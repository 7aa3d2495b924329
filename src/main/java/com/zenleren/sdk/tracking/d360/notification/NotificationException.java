/*
 * Checked exception that create declares for failures while turning a payload into a notification.
 */
package com.zenleren.sdk.tracking.d360.notification;

public class NotificationException extends Exception {

    public NotificationException(String message) {
        super(message);
    }
}
