/*
 * Turns a JSON push payload into a Notification model and then posts it to, or cancels it from,
 * the system NotificationManager. create runs four parsers over the same payload: the notification
 * parser yields the model, and the big-picture, large-icon and data parsers attach their parts to
 * it. showNotification hands the model to NotificationBuilder, lets an optional decorator adjust
 * or replace the result, and posts it under the notification's id. The default channel id is not
 * kept here; it is forwarded to the notification parser.
 */
package com.zenleren.sdk.tracking.d360.notification;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.zenleren.sdk.D360NotificationDecorator;
import com.zenleren.sdk.tracking.d360.notification.builder.NotificationBuilder;
import com.zenleren.sdk.tracking.d360.notification.model.BigPicture;
import com.zenleren.sdk.tracking.d360.notification.model.Data;
import com.zenleren.sdk.tracking.d360.notification.model.LargeIcon;
import com.zenleren.sdk.tracking.d360.notification.model.Notification;
import com.zenleren.sdk.tracking.d360.notification.parser.BigPictureParser;
import com.zenleren.sdk.tracking.d360.notification.parser.DataParser;
import com.zenleren.sdk.tracking.d360.notification.parser.LargeIconParser;
import com.zenleren.sdk.tracking.d360.notification.parser.NotificationParser;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONObject;

public class NotificationController {

    public static final String TAG = "NotificationController";

    /**
     * All four parsers read the same payload; only the notification parser also receives the
     * default channel id.
     */
    private NotificationParser mNotificationParser;
    private DataParser mDataParser;
    private BigPictureParser mBigPictureParser;
    private LargeIconParser mLargeIconParser;


    private NotificationBuilder mNotificationBuilder;
    /**
     * Optional; while it is null, the builder from NotificationBuilder is posted unchanged.
     */
    private D360NotificationDecorator mCustomNotificationDecorator;

    public NotificationController() {
        mNotificationParser = new NotificationParser();
        mDataParser = new DataParser();
        mBigPictureParser = new BigPictureParser();
        mLargeIconParser = new LargeIconParser();

        mNotificationBuilder = new NotificationBuilder();
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public NotificationController setCustomNotificationDecorator(D360NotificationDecorator customNotificationDecorator) {
        mCustomNotificationDecorator = customNotificationDecorator;
        return this;
    }

    public void setDefaultNotificationChannelId(String defaultNotificationChannelId) {
        mNotificationParser.setDefaultNotificationChannelId(defaultNotificationChannelId);
    }

    /**
     * The main parse runs first because its Notification is the object the other three parts are
     * attached to. Any NotificationException thrown while parsing reaches the caller, and no
     * partly built notification is returned.
     */
    public Notification create(JSONObject payload, Context context) throws NotificationException {

        Notification notification = mNotificationParser.parse(payload, context);

        BigPicture bigPicture = mBigPictureParser.parse(payload, context);
        notification.setBigPicture(bigPicture);

        LargeIcon largeIcon = mLargeIconParser.parse(payload, context);
        notification.setLargeIcon(largeIcon);

        Data data = mDataParser.parse(payload);
        notification.setData(data);

        return notification;
    }

    /**
     * The decorator's return value replaces the default builder, so a decorator may modify and
     * return the same builder or supply a different one.
     */
    private NotificationCompat.Builder buildNotification(Notification notification, Context context) {
        NotificationCompat.Builder notificationBuilder = mNotificationBuilder.build(notification, context);
        if (mCustomNotificationDecorator != null) {
            notificationBuilder = mCustomNotificationDecorator.decorate(notificationBuilder, notification);
        }

        return notificationBuilder;
    }

    public void showNotification(Notification notification, Context context) {

        NotificationCompat.Builder notificationBuilder = buildNotification(notification, context);

        // An invalid notification yields no builder; nothing to show then
        if (notificationBuilder == null) {
            return;
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // getSystemService may return null, and then nothing is posted and nothing is logged.
        if (notificationManager != null) {
            try {
                // Posting under the model's id means a later notification with the same id
                // replaces the earlier one; dismissNotification cancels by that same id. An
                // IllegalArgumentException from build or notify is logged and not rethrown.
                notificationManager.notify(notification.getId(), notificationBuilder.build());
            } catch (IllegalArgumentException illegalArgumentException) {
                D360Logger.e("Unable to display notification! Message: " + illegalArgumentException.getMessage());
                illegalArgumentException.printStackTrace();
            }
        }
    }

    /**
     * Ids of zero or below are ignored, which matches the validator's rule that only notifications
     * with a positive id are ever shown.
     */
    public static void dismissNotification(Context context, int notificationId) {
        if (notificationId > 0) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }
}
