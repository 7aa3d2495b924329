package com.zenleren.sdk;

import androidx.core.app.NotificationCompat;

/**
 * Notification postprocessor
 */
public interface D360NotificationDecorator {
    /**
     * Notifications postprocess method
     *
     * @param notificationBuilder Built notification (using D360 SDK) which will be posted.
     * @param notification        Push notification being posted
     * @return Modified notificationBuilder
     */
    NotificationCompat.Builder decorate(NotificationCompat.Builder notificationBuilder, D360PushNotification notification);

}
