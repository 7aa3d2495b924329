package com.zenleren.sdk.tracking.d360.notification.parser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.d360.notification.NotificationException;
import com.zenleren.sdk.tracking.d360.notification.model.BigPicture;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DisplayUtil;

import org.json.JSONObject;

/**
 * Parser implementation for extracting big picture related information from the notification.
 */
public class BigPictureParser extends BaseParser {

    private final static String TAG = "BigPictureParser";
    private final static String BIG_PICTURE_URL = "big_picture";
    private final static String CONTENT_TITLE = "title";
    private final static String SUMMARY_TEXT = "rich_text";

    /**
     * Parses the given custom data.
     * @param customData The custom Data JSON
     * @param context The application's context.
     * @return The big picture model..
     * @throws NotificationException When notification extraction failed.
     */
    public BigPicture parse(final JSONObject customData, final Context context) throws NotificationException {

        JSONObject notificationJSON = getNotificationDefinition(customData);
        if (notificationJSON == null) {
            throw new NotificationException("Notification not found in given payload");
        }

        // The null fallback means a missing key gives null, so each field below is set only when
        // present.
        String pictureURL = notificationJSON.optString(BIG_PICTURE_URL, null);
        String contentTitle = notificationJSON.optString(CONTENT_TITLE, null);
        String summaryText = notificationJSON.optString(SUMMARY_TEXT, null);

        // Creating a new BigPicture model instance
        BigPicture bigPicture = new BigPicture();

        // Setting up the plain text values first..
        if (contentTitle != null) {
            bigPicture.setContentTitle(contentTitle);
        }

        if (summaryText != null) {
            bigPicture.setSummaryText(summaryText);
        }

        // Download starts here - only when there is a valid URL
        if (pictureURL != null && pictureURL.isEmpty() == false) {
            bigPicture.setPictureUrl(pictureURL);

            // Downloading the big picture..
            Bitmap bitmap = downloadBigPicture(bigPicture, context);
            if (bitmap != null) {
                // Setting the downloaded bitmap
                bigPicture.setBigPictureBitmap(bitmap);
                D360Logger.d("[" + TAG + "#" + "parse()] " + "BigPicture downloaded!");
            }

            // Fitting the bigpicture for large icon preview (no picture > show large icon)
            Bitmap largeIconPreview = cropForLargeIconPreview(bitmap);
            if (largeIconPreview != null) {
                bigPicture.setLargeIconPreview(largeIconPreview);
            }
        }
        else {
            D360Logger.d("[" + TAG + "#" + "parse()] " + "There is no valid big picture URL in the payload");
        }

        return bigPicture;
    }

    /**
     * Downloads the big picture based on the given URL.
     * @param model BigPicture model.
     * @param context Application's context
     * @return The downloaded, resampled and fitted bitmap, or null.
     */
    private Bitmap downloadBigPicture(BigPicture model, Context context) {

        // Null on the main thread or on a transport failure; the model then keeps only its URL.
        Response response = downloadPicture(context, model.getPictureUrl());
        if (response == null) {
            return null;
        }

        Bitmap bitmap = null;

        if (response.isSuccess()) {

            String filename = response.getCachedContentPath();

            // Calculating the big picture sizes according to resources and display properties
            DisplayUtil displayUtil = new DisplayUtil(context);
            int reqWidth = displayUtil.getWidth();

            // 16:9 rule applies here
            int reqHeight = (reqWidth * 9) / 16;

            // Resampling..
            if (filename != null) {
                bitmap = resampleDownloadedBitmap(filename, reqWidth, reqHeight);
            }

            // Cropping n fitting the bitmap.
            if (bitmap != null) {
                // Can return null when the bitmap has no config, which leaves the model without a
                // big picture.
                bitmap = cropAndFit(bitmap);
            }
        }

        if (bitmap != null) {
            model.setBigPictureBitmap(bitmap);
            D360Logger.d("[" + TAG + "#downloadBigPicture()] " + "BigPicture downloaded!");
        }
        else {
            D360Logger.e("[" + TAG + "#downloadBigPicture()] " + "Unable to set BigPicture bitmap");
        }

        return bitmap;
    }

    /**
     * Fits and crops the given bitmap.
     * @param bitmap Not fitted bitmap
     * @return Fitted bitmap
     */
    private Bitmap cropAndFit(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }

        // Fitting first
        if ((bitmap.getWidth() * 9) > (bitmap.getHeight() * 16)) {
            // 16:9 rule applies here
            bitmap = cropBitmap(bitmap, bitmap.getWidth(), ((bitmap.getWidth() * 9) / 16));
        }
        else if ((bitmap.getWidth() * 9) < (bitmap.getHeight() * 16)) {
            bitmap = cropBitmap(bitmap, ((bitmap.getHeight() * 16) / 9), bitmap.getHeight());
        }
        // Here we know that the aspect ratio rule is now complied.

        return bitmap;
    }

    /**
     * Transforms the bitmap.
     * @param bitmap Bitmap to transform.
     * @param newWidth New width in pixels.
     * @param newHeight New height in pixels.
     * @return Transformed bitmap.
     */
    private Bitmap cropBitmap(Bitmap bitmap, int newWidth, int newHeight) {

        Bitmap croppedBitmap = null;

        // A bitmap whose getConfig() is null cannot be redrawn into a matching canvas, so null is
        // returned.
        if (bitmap != null && bitmap.getConfig() != null) {

            croppedBitmap = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
            Canvas canvas = new Canvas(croppedBitmap);

            // Centers the source on the canvas; cropAndFit only passes sizes at least as large as
            // the source, so the offsets are never negative.
            int left = (newWidth - bitmap.getWidth()) / 2;
            int top = (newHeight - bitmap.getHeight()) / 2;

            canvas.drawBitmap(bitmap, left, top, null);
        }
        return croppedBitmap;
    }

    /**
     * Crops the given bitmap to prevent overlapping with the large icon.
     * @param bitmap Bitmap to crop
     * @return Cropped, fitted bitmap for large icon sized preview in the pull down area.
     */
    private Bitmap cropForLargeIconPreview(Bitmap bitmap) {

        // Bitmap sanity check
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }

        int x, y;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Takes the centered square with side min(width, height): 1600x900 gives x = 800 - 450 =
        // 350 and a 900x900 square.
        if (width >= height) {
            x = (width / 2) - (height / 2);
            y = 0;
            width = height;
        }
        else {
            x = 0;
            y = (height / 2) - (width / 2);
            height = width;
        }

        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }
}
