package com.zenleren.sdk.tracking.d360.notification.parser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.zenleren.sdk.tracking.d360.http.D360SSLSocketFactory;
import com.zenleren.sdk.tracking.d360.http.HttpExecutor;
import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.utils.D360Logger;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for notification system parsers.
 */
class BaseParser {

    private final static String TAG = "BaseParser";

    /**
     * Extracts notification definition JSON from the given custom Data JSON.
     * @param customData The custom data which is received with the push notification.
     * @return Extracted notification JSON.
     */
    JSONObject getNotificationDefinition(final JSONObject customData) {
        // Stays null when "notification" is missing or is not a JSON object; the subclass parse()
        // methods throw NotificationException on null.
        JSONObject notification = null;
        try {
            notification = customData.getJSONObject("notification");
        }
        catch (JSONException e) {
            D360Logger.e("Unable to extract notification from given payload");
        }
        return notification;
    }

    /**
     * Downloads the picture associated with the given URL.
     * @param context The application's context.
     * @param pictureURL The picture's URL.
     * @return Downloaded content's Response object.
     */
    Response downloadPicture(final Context context, final String pictureURL) {

        // Checking the thread related issues
        // The method is blocking in its nature. Cannot do in main thread.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            // Returning null here makes the callers treat the picture as absent rather than block
            // the UI thread.
            D360Logger.e("[" + TAG + "#downloadPicture()] " + "Attempt to start downloading in a main thread. Escaping the method!");
            return null;
        }

        // Stays null when the executor cannot be built or execute() throws; callers then keep the
        // model without a bitmap.
        Response response = null;

        // Creating the request..
        Request request = new Request();
        // setMethod() returns the request itself, so the URL setter can be chained on it.
        request.setMethod("GET").setUrl(pictureURL);

        // Creating the HttpExecutor instance
        try {
            HttpExecutor executor = new HttpExecutor(context, new D360SSLSocketFactory());
            response = executor.execute(request, true);
        }
        catch (NoSuchAlgorithmException | KeyManagementException | IOException e) {
            // Do not handle these exceptions.
            D360Logger.e("[" + TAG + "#downloadPicture()] Unable to download the picture. Message: " + e.getMessage());
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Calculates the sample size for the downloaded picture based on the given width and height parameters.
     * @param options Decoder options
     * @param reqWidth Requested with in pixels.
     * @param reqHeight Requested height in pixels.
     * @return Sample size
     */
    private int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {

        // The decoder treats an inSampleSize below 1 as 1, so returning 0 means the image is
        // decoded at full size.
        if (options == null) {
            return 0;
        }

        if (reqHeight < 1 || reqWidth < 1) {
            return 0;
        }

        // Example: 4000x3000 with 1080x607 requested gives half sizes 2000x1500; the loop goes 1
        // -> 2 and stops at 2000/2 = 1000, so the result is 2000x1500.
        int inSampleSize = 1;
        final int originalHeight = options.outHeight;
        final int originalWidth = options.outWidth;

        // h and j = originalHeight and originalWidth divided by 2..

        if (originalHeight > reqHeight || originalWidth > reqWidth) {

            // Testing the halved sizes means the final sample size always leaves both decoded
            // sides at least as large as requested.
            int h = originalHeight / 2;
            int j = originalWidth / 2;

            // Calculate a inSampleSize that is a power of 2 - the decoder will try to use the largest
            // inSampleSize value that is a power of 2 and keeps both height
            // and width larger than the requested height and width.
            while ((h / inSampleSize) > reqHeight && (j / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Resamples the bitmap based on the requested width and height.
     * @param filename Downloaded file's path.
     * @param reqWidth Requested width in pixels.
     * @param reqHeight Requested height in pixels.
     * @return Resampled bitmap.
     */
    Bitmap resampleDownloadedBitmap(final String filename, final int reqWidth, final int reqHeight) {

        // A null path or a non-positive size means no bitmap at all.
        if (filename == null || reqWidth < 1 || reqHeight  < 1) {
            return null;
        }

        final File downloadedFile = new File(filename);
        if (downloadedFile.exists() == false) {
            return null;
        }

        // Decoding only the bounds of the saved file
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels, and decodeFile
        // returns null here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(downloadedFile.getPath(), options);

        // Sample size
        Bitmap bitmap = null;
        if (reqWidth > 0 && reqHeight > 0) {
            // Calculates the sample size first..
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Must be reset, or the second decode would again return only bounds and no pixels.
            options.inJustDecodeBounds = false;
            // Null when the file cannot be decoded as an image.
            bitmap = BitmapFactory.decodeFile(downloadedFile.getPath(), options);
        }

        return bitmap;
    }

}
