/*
 * Converts a Notification model into a NotificationCompat.Builder, or returns null when the
 * validator rejects the model. build first sets text, small icon, timeout, badge, tap intent and
 * auto-cancel. It then adds styles: big text when there is a body, then the large icon, then a
 * big-picture style. Each setStyle call replaces the previous one, so the last style applied wins.
 * The PendingIntent it creates is also written back into the model, so the model's
 * getPendingIntent reports the tap action.
 */
package com.zenleren.sdk.tracking.d360.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenleren.sdk.tracking.d360.notification.builder.validator.NotificationValidator;
import com.zenleren.sdk.tracking.d360.notification.model.BigPicture;
import com.zenleren.sdk.tracking.d360.notification.model.Data;
import com.zenleren.sdk.tracking.d360.notification.model.LargeIcon;
import com.zenleren.sdk.tracking.d360.notification.model.Notification;
import com.zenleren.sdk.utils.D360Logger;

public class NotificationBuilder {


    private static final String TAG = "NotificationBuilder";

    /**
     * Decides whether a model can be shown at all; a rejection makes build return null.
     */
    private NotificationValidator mNotificationValidator;


    public NotificationBuilder() {
        mNotificationValidator = new NotificationValidator();
    }

    public NotificationCompat.Builder build(Notification notification, Context context) {

        if (!mNotificationValidator.validate(notification)) {
            D360Logger.d("[NotificationBuilder#build()] Invalid notification: " + notification);
            return null;
        }

        D360Logger.d("[NotificationBuilder#build()] Building a notification");

        NotificationCompat.Builder notificationBuilder;

        // The channel constructor is used only on Android O and above when a channel id exists;
        // otherwise the builder is made from the context alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification.getChannelId() != null) {
            D360Logger.d("[NotificationBuilder#build()] Using notification channel: " + notification.getChannelId());
            notificationBuilder = new NotificationCompat.Builder(context, notification.getChannelId());
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
        }

        if (notification.getTitle() != null) {
            notificationBuilder.setContentTitle(notification.getTitle());
        }

        // An empty body counts as no body, so neither content text nor a big-text style is set.
        if (notification.getBody() != null && !notification.getBody().isEmpty()) {
            notificationBuilder.setContentText(notification.getBody());
            notificationBuilder = addBigTextStyle(notification, notificationBuilder);
        }

        if (notification.getSmallIcon() > 0) {
            notificationBuilder.setSmallIcon(notification.getSmallIcon());
        }

        // A timeout of 0 or less, including the default, leaves the notification without an
        // automatic timeout.
        if (notification.getTimeout() > 0) {
            notificationBuilder.setTimeoutAfter(notification.getTimeout());
        }

        // The model's badge defaults to 0, which passes this check, so setNumber(0) is applied
        // unless a negative badge such as -1 is set.
        if (notification.getBadge() > -1) {
            notificationBuilder.setNumber(notification.getBadge());
        }

        PendingIntent pendingIntent = getPendingIntent(context, notification);

        if (pendingIntent != null) {
            notification.setPendingIntent(pendingIntent);
            notificationBuilder.setContentIntent(pendingIntent);
        }

        notificationBuilder.setAutoCancel(true);

        // The large icon is applied before the big-picture steps, so a big picture that has a
        // preview bitmap replaces it again in addBigPicturePreview.
        LargeIcon largeIcon = notification.getLargeIcon();
        if (largeIcon != null && largeIcon.getLargeIcon() != null) {
            notificationBuilder = addLargeIcon(notification, notificationBuilder);
        }

        BigPicture bigPicture = notification.getBigPicture();

        // addBigPicture sets a style that replaces the big-text style. addBigPicturePreview may
        // replace that style once more when both a preview bitmap and a large icon bitmap exist.
        if (bigPicture != null && bigPicture.getBigPictureBitmap() != null) {
            notificationBuilder = addBigPicture(notification, notificationBuilder);
            notificationBuilder = addBigPicturePreview(notification, notificationBuilder);
        }

        return notificationBuilder;
    }

    /**
     * Returns null when the model has no data JSON, and build then sets no content intent.
     */
    private PendingIntent getPendingIntent(Context context, Notification notification) {

        PendingIntent pendingIntent = null;
        Intent launchIntent = getAppLaunchIntent(context);
        Data data = notification.getData();

        if (launchIntent != null && data != null && data.getData() != null) {
            // The data JSON reaches the launched activity as the string extra "d360", and the
            // receiving code must parse it back.
            launchIntent.putExtra("d360", notification.getData().getData().toString());
            // NEW_TASK is needed to start an activity from a non-activity context; together with
            // CLEAR_TASK it clears the app's existing task so the launched activity starts fresh.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The notification id is the request code, so each id gets its own PendingIntent.
            // FLAG_CANCEL_CURRENT discards an earlier one for the same id so its old extras are
            // not reused, and FLAG_IMMUTABLE stops the sender from altering the intent.
            pendingIntent = PendingIntent.getActivity(context, notification.getId(), launchIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        return pendingIntent;
    }

    /**
     * When the package manager is missing or the app has no launcher activity, a MAIN/HOME intent
     * limited to this package is built by hand, so the result is never null.
     */
    private Intent getAppLaunchIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        Intent launchIntent = null;

        if (pm != null) {
            D360Logger.d("[NotificationBuilder#getAppLaunchIntent()] Attaching default launch intent from PackageManager to a notification");
            launchIntent = pm.getLaunchIntentForPackage(packageName);
        }

        if (launchIntent == null) {
            D360Logger.d("[NotificationBuilder#getAppLaunchIntent()] Launch intent not attached. Creating one manually");
            launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_HOME);
            launchIntent.setPackage(packageName);
        }

        return launchIntent;
    }

    /**
     * Lets the expanded notification show the whole body instead of one truncated line.
     */
    private NotificationCompat.Builder addBigTextStyle(Notification notification, NotificationCompat.Builder notificationBuilder) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(notificationBuilder);
        bigTextStyle.bigText(notification.getBody());

        notificationBuilder.setStyle(bigTextStyle);

        return notificationBuilder;
    }

    /**
     * Summary text, when present, also overwrites the collapsed content text that was set from the
     * body. Otherwise the body becomes the summary: for example, an empty summary with body "Hi"
     * gives summary "Hi", and the content text stays "Hi".
     */
    private NotificationCompat.Builder addBigPicture(Notification notification, NotificationCompat.Builder notificationBuilder) {

        BigPicture bigPicture = notification.getBigPicture();

        if (bigPicture != null) {
            D360Logger.d("[NotificationBuilder#addBigPicture()] Adding a big picture to a notification");

            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();


            if (bigPicture.getBigPictureBitmap() != null) {
                bigPictureStyle.bigPicture(bigPicture.getBigPictureBitmap());
            }


            if (bigPicture.getContentTitle() != null && !bigPicture.getContentTitle().isEmpty()) {
                bigPictureStyle.setBigContentTitle(bigPicture.getContentTitle());
            }

            if (bigPicture.getSummaryText() != null && !bigPicture.getSummaryText().isEmpty()) {
                bigPictureStyle.setSummaryText(bigPicture.getSummaryText());
                notificationBuilder.setContentText(bigPicture.getSummaryText());

                D360Logger.d("[NotificationBuilder#addBigPicture()] BigPicture.summaryText used as notification's body");
            } else {
                bigPictureStyle.setSummaryText(notification.getBody());
                D360Logger.d("[NotificationBuilder#addBigPicture()] No summary text for big picture. Using default Notification.body as notification's body");
            }

            notificationBuilder.setStyle(bigPictureStyle);
        }

        return notificationBuilder;
    }

    private NotificationCompat.Builder addLargeIcon(Notification notification, NotificationCompat.Builder notificationBuilder) {

        LargeIcon largeIcon = notification.getLargeIcon();

        if (largeIcon != null) {
            D360Logger.d("[NotificationBuilder#addLargeIcon()] Adding large icon to a notification");
            notificationBuilder.setLargeIcon(largeIcon.getLargeIcon());
        }

        return notificationBuilder;
    }

    /**
     * Uses the preview bitmap as the collapsed large icon. When the model also has a large icon,
     * it builds a new BigPictureStyle with that icon as the expanded large icon. This new style
     * replaces the one from addBigPicture, so it has no big content title, and its summary is the
     * raw summary text with no fallback to the body.
     */
    private NotificationCompat.Builder addBigPicturePreview(Notification notification, NotificationCompat.Builder notificationBuilder) {

        LargeIcon largeIcon = notification.getLargeIcon();
        BigPicture bigPicture = notification.getBigPicture();

        if (bigPicture != null && bigPicture.getLargeIconPreview() != null) {
            notificationBuilder.setLargeIcon(bigPicture.getLargeIconPreview());

            if (largeIcon != null && largeIcon.getLargeIcon() != null) {

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

                bigPictureStyle.bigLargeIcon(largeIcon.getLargeIcon());
                bigPictureStyle.bigPicture(bigPicture.getBigPictureBitmap());
                bigPictureStyle.setSummaryText(bigPicture.getSummaryText());

                notificationBuilder.setStyle(bigPictureStyle);
            }
        }

        return notificationBuilder;
    }
}
