package com.zenleren.sdk;

import android.app.PendingIntent;

import org.json.JSONObject;

/**
 * 360dialog SDK push notification message
 */
public interface D360PushNotification {

    /**
     * @return PendingIntent which would be executed after notification has been 'clicked' on
     */
    PendingIntent getPendingIntent();

    /**
     * Id for the current notification
     *
     * @return notification id
     */
    int getId();

    /**
     * Notification channel
     *
     * @return channel id
     */
    String getChannelId();

    /**
     * Notification icon resource
     *
     * @return notification icon resourceId
     */
    int getIconResourceId();

    /**
     * Notification title
     *
     * @return notification title
     */
    String getTitle();

    /**
     * Notification body text
     *
     * @return body text
     */
    String getBody();

    /**
     * Notification's badge number
     *
     * @return notification badge number
     */
    int getBadge();

    /**
     * @return notification payload
     */
    JSONObject getPayload();

    /**
     * Notification timeout
     *
     * @return timeout
     */
    long getTimeout();
}
