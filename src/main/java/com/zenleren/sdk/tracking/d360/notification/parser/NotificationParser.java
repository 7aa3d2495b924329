package com.zenleren.sdk.tracking.d360.notification.parser;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.zenleren.sdk.tracking.d360.notification.NotificationException;
import com.zenleren.sdk.tracking.d360.notification.model.Notification;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.RandomUtil;

import org.json.JSONObject;

/**
 * Parser implementation for extracting basic notification information from the payload.
 * Basic fields are:
 * - title
 * - body
 * - id
 * - small icon
 */
public class NotificationParser extends BaseParser {


    /**
     * Constantly defined fields..
     */
    private final static String TAG = "NotificationParser";

    public static final int TIMEOUT_NOT_SET = -1;

    private final static String ID = "id";
    private final static String TITLE = "title";
    private final static String BODY = "body";
    private final static String ICON = "icon";
    private final static String INBOX = "inbox";
    private final static String CHANNEL_ID = "channel_id";
    private final static String BADGE = "badge";
    private final static String TIMEOUT = "timeout";

    /**
     * Manifest meta-data keys for a declared notification icon; the SDK key takes precedence over
     * the Firebase one.
     */
    private final static String ICON_IDENTIFIER_SDK_DEFAULT = "com.zenleren.sdk.notification_icon";
    private final static String ICON_IDENTIFIER_FIREBASE_DEFAULT = "com.google.firebase.messaging.default_notification_icon";

    /**
     * Default notification channel ID given by the host app..
     */
    private String mDefaultNotificationChannelId = null;

    /**
     * Sets the default notification channel
     * @param mDefaultNotificationChannelId New default notification channel.
     */
    public void setDefaultNotificationChannelId(final String mDefaultNotificationChannelId) {
        this.mDefaultNotificationChannelId = mDefaultNotificationChannelId;
    }

    /**
     * Parses the given custom data.
     * @param customData The custom Data JSON
     * @param context The application's context.
     * @return The basic notification model.
     * @throws NotificationException When notification data extraction failed.
     */
    public Notification parse(final JSONObject customData, final Context context) throws NotificationException {

        JSONObject notificationJson = getNotificationDefinition(customData);
        if (notificationJson == null) {
            throw new NotificationException("Notification not found in given payload");
        }

        PackageManager packageManager = context.getPackageManager();
        // GET_META_DATA is needed so that applicationInfo.metaData is filled for the manifest icon
        // lookup.
        ApplicationInfo applicationInfo = getApplicationInfo(context, packageManager, PackageManager.GET_META_DATA);

        // Payload is here, awesome, let's start parsing..
        String title = notificationJson.optString(TITLE, null);
        String body = notificationJson.optString(BODY, null);
        String icon = notificationJson.optString(ICON, null);
        int smallIcon = 0;
        // getIdentifier yields 0 when no drawable matches, which triggers the fallbacks below.
        if (icon != null) {
            smallIcon = getSmallIconByResourceName(icon, context);
        }

        // optInt also gives 0 for a non-numeric value, and 0 is treated as "no id".
        int id = notificationJson.optInt(ID, 0);
        boolean inbox = notificationJson.optBoolean(INBOX, false);

        // Extracting the additional info for Android O+
        String channelId = null;
        int badge = -1;              // Default value is -1. Which means the number will show up, if it is not explicitly defined in the notification, packed in the payload.
        long timeout = 0L;             // Default is set to 0 to prevent timeout.
        // Below O, channelId stays null and badge and timeout keep their defaults, so the
        // missing-channel messages are logged on every such device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Channel ID check
            channelId = notificationJson.optString(CHANNEL_ID, null);
            // The payload channel is used only if it already exists on the device; otherwise the
            // host app's default, which may be null.
            channelId = selectNotificationChannel(context, channelId);

            // Application icon badge value
            badge = notificationJson.optInt(BADGE, -1);

            // Notification timeout value in ms
            timeout = notificationJson.optLong(TIMEOUT, 0);
        }

        // Fixes
        // Fix small icon if it is still 0...
        if (smallIcon == 0) {
            // Icon fallback order: payload drawable name, manifest meta-data, then the application
            // icon.
            smallIcon = getSmallIconByManifestSettings(applicationInfo);
        }

        // Fallback to app icon if there was no icon defined in the manifest file
        if (smallIcon == 0) {
            smallIcon = getSmallIconUsingApplicationIcon(applicationInfo);
        }

        // Title check
        if (title == null || title.isEmpty()) {
            // An empty title is replaced by the app label, which can still be null.
            title = getNotificationTitleFallbackText(packageManager, applicationInfo);
        }

        // Random ID if it is not given
        if (id == 0) {
            id = RandomUtil.getRandomNumber();
        }

        // Creating the notification model
        Notification notification = new Notification();

        // Setting the channel to the final
        if (channelId != null) {
            notification.setChannelId(channelId);
        }
        else {
            D360Logger.w("[" + TAG + "#" + "parse()] " + "Channel ID is not set. On devices running Android O and later this will result in discarding the notification by the system!");
            D360Logger.d("[" + TAG + "#" + "parse()] " + "Channel ID is not set on the device running Android API " + Build.VERSION.SDK_INT);
        }

        if (title != null) {
            notification.setTitle(title);
        }

        if (body != null) {
            notification.setBody(body);
        }

        // Small icon
        if (smallIcon > 0) {
            notification.setSmallIcon(smallIcon);
        }

        // Only positive ids are stored; a negative payload id is neither replaced nor set.
        if (id > 0) {
            notification.setId(id);
        }

        notification.setInbox(inbox);
        notification.setBadge(badge);
        notification.setTimeout(timeout);

        return notification;

    }

    /**
     * Gets the notification's title if the JSON derived title was empty.
     * @param packageManager Application's package manager
     * @param applicationInfo Application's info
     * @return Detected title's String value.
     */
    private String getNotificationTitleFallbackText(final PackageManager packageManager, final ApplicationInfo applicationInfo) {
        // The non-localized label is used only when the package manager gives no label.
        CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
        if (applicationLabel != null) {
            return applicationLabel.toString();
        }
        else {
            return (applicationInfo.nonLocalizedLabel != null ? applicationInfo.nonLocalizedLabel.toString() : null);
        }
    }

    /**
     * Parses the small icon by its resource name from the notification. Concatenates and finds the resource identifier.
     * @param iconName Icon's identifier.
     * @param context Application's context
     * @return Detected resource id.
     */
    private int getSmallIconByResourceName(final String iconName, final Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        // The payload value is looked up as a drawable name in the app's own package; 0 when
        // nothing matches.
        return resources.getIdentifier(iconName, "drawable", packageName);
    }

    /**
     * Gets the small icon (notification icon) from the manifest settings.
     * @param applicationInfo Application info.
     * @return Resource ID if it is found, 0 if it was not set.
     */
    private int getSmallIconByManifestSettings(final ApplicationInfo applicationInfo) {

        // Base values are 0s each
        int sdkDeclaredIcon = 0;
        int firebaseDeclaredIcon = 0;

        // metaData is null when the manifest declares no meta-data, and both icons then stay 0.
        if (applicationInfo.metaData != null) {
            // Small icon settings is not NULL
            sdkDeclaredIcon = applicationInfo.metaData.getInt(ICON_IDENTIFIER_SDK_DEFAULT);
            firebaseDeclaredIcon = applicationInfo.metaData.getInt(ICON_IDENTIFIER_FIREBASE_DEFAULT);
        }

        // Return SDK specific notification icon first..
        return sdkDeclaredIcon != 0 ? sdkDeclaredIcon : firebaseDeclaredIcon;
    }

    /**
     * Gets the application's icon resource ID for the notifications.
     * @param applicationInfo Application's info.
     * @return Resource's ID
     */
    private int getSmallIconUsingApplicationIcon(final ApplicationInfo applicationInfo) {
        // 0 when the application declares no icon, and the small icon is then left unset.
        return applicationInfo.icon;
    }

    /**
     * Gets the details of the application registered to the Android OS.
     * @param context Application's context.
     * @param packageManager Application's package manager.
     * @param additionalFlags Specific flags for query.
     */
    private ApplicationInfo getApplicationInfo(final Context context, final PackageManager packageManager, final int additionalFlags) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), additionalFlags);
        }
        catch (PackageManager.NameNotFoundException e) {
            D360Logger.e("[" + TAG + "#getApplicationInfo()] " + "Unable to get the ApplicationInfo instance");
        }
        // Null when the package name is not found.
        return applicationInfo;
    }

    /**
     * Gets the notification channel ID from the given custom data and default set argument of setDefaultNotificationChannelId().
     * @return The channel ID which will be used to send out the message.
     */
    private String selectNotificationChannel(final Context context, final String channelIdFromCustomData) {
        // Only called on O and later, where getNotificationChannel exists. Returns the default
        // unless the payload names a registered channel.
        NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        String selectedNotificationChannelId = mDefaultNotificationChannelId;
        NotificationChannel notificationChannel = null;
        if (channelIdFromCustomData != null) {
            notificationChannel = notificationManager.getNotificationChannel(channelIdFromCustomData);
        }
        if (notificationChannel != null) {
            selectedNotificationChannelId = notificationChannel.getId();
        }
        return selectedNotificationChannelId;
    }

}
