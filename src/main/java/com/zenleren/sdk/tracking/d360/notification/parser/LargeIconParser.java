package com.zenleren.sdk.tracking.d360.notification.parser;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.d360.notification.NotificationException;
import com.zenleren.sdk.tracking.d360.notification.model.LargeIcon;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONObject;

/**
 * Parser implementation for extracting large icon related information from notification.
 */
public class LargeIconParser extends BaseParser {

    private final static String TAG = "LargeIconParser";
    private final static String LARGE_ICON = "large_icon";

    /**
     * Parses the given custom data.
     * @param customData The custom Data JSON
     * @param context The application's context.
     * @return The large icon model.
     * @throws NotificationException When notification extraction failed.
     */
    public LargeIcon parse(final JSONObject customData, final Context context) throws NotificationException {

        JSONObject notificationJson = getNotificationDefinition(customData);
        if (notificationJson == null) {
            throw new NotificationException("Notification not found in given payload");
        }

        String largeIconURL = notificationJson.optString(LARGE_ICON, null);

        LargeIcon largeIcon = new LargeIcon();

        // An empty URL counts as missing; the model is then returned without a URL or bitmap.
        if (largeIconURL != null && largeIconURL.isEmpty() == false) {
            largeIcon.setLargeIconUrl(largeIconURL);
            // downloadLargeIcon returns null when the download could not start, so parse() can
            // return null here, not an empty model.
            largeIcon = downloadLargeIcon(context, largeIcon);
        }
        else {
            D360Logger.d("[" + TAG + "#" + "parse()] " + "There is no valid large icon URL in the payload");
        }

        return largeIcon;
    }

    /**
     * Downloads the large icon from remote server.
     * @param context The application's context.
     * @param largeIcon The model which will hold the large icon URL, cached and bitmap
     * @return The modified model of LargeIcon which holds the downloaded values.
     */
    private LargeIcon downloadLargeIcon(final Context context, final LargeIcon largeIcon) {

        Response response = downloadPicture(context, largeIcon.getLargeIconUrl());
        if (response == null) {
            // Null rather than the model, which makes parse() return null too.
            return null;
        }

        Bitmap bitmap = null;

        if (response.isSuccess()) {

            String filename = response.getCachedContentPath();

            // Calculating the large icon sizes according to resources and display properties
            Resources resources = context.getResources();
            // If the dimension lookup fails these stay 0, and resampleDownloadedBitmap returns
            // null, so no bitmap is set.
            int reqWidth = 0;
            int reqHeight = 0;

            try {
                // getDimension gives pixels as a float; the cast truncates the fraction.
                reqWidth = (int) resources.getDimension(android.R.dimen.notification_large_icon_width);
                reqHeight = (int) resources.getDimension(android.R.dimen.notification_large_icon_height);
            }
            catch (Resources.NotFoundException e) {
                D360Logger.e("[" + TAG + "#downloadLargeIcon()] " + "Unable to get requested notification large icon sizes. Message: " + e.getMessage());
            }

            // Resampling..
            if (filename != null) {
                bitmap = resampleDownloadedBitmap(filename, reqWidth, reqHeight);
            }
        }

        if (bitmap != null) {
            largeIcon.setLargeIcon(bitmap);
        }

        // Returned even without a bitmap, so the URL set by parse() is kept.
        return largeIcon;
    }
}
