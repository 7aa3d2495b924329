package com.zenleren.integration.infoflash.wrapper.service.bubble.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenleren.integration.infoflash.wrapper.service.networking.InfoFlashHttpExecutor;
import com.zenleren.integration.infoflash.wrapper.util.StringUtil;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.http.D360SSLSocketFactory;
import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BubbleActionPreloadTaskCallback downloads the image of a stored bubble action, saves it to the
 * internal storage and writes the image's path back into the action's payload.
 *
 */
public class BubbleActionPreloadTaskCallback implements SQLiteDatabaseController.TaskCallback<ActionGateway> {
    private final static String TAG = "BubbleActionPreloadTaskCallback";

    /**
     * Under this key the payload holds a JSON string that itself contains the action JSON, not a
     * nested object.
     */
    private final static String ACTION_PAYLOAD = "p";

    /**
     * ApplicationContext
     */
    private final Context mContext;

    /**
     * BubbleAction's RowID
     */
    private final long mRowId;

    /**
     * Constructor
     *
     * @param context
     *   ApplicationContext
     * @param rowId
     *   BubbleAction's RowID
     */
    public BubbleActionPreloadTaskCallback(Context context, long rowId) {
        mContext = context;
        mRowId = rowId;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void run(ActionGateway actionGateway) {
        // Make sure the place to save the image exists
        warmImagesDirectory();
        // If the row no longer exists, nothing is downloaded and nothing is written back.
        final ActionEntity actionEntity = actionGateway.findOneById(mRowId);

        File savedFile = null;
        String imageUrl;
        if (actionEntity != null) {
            try {
                imageUrl = getImageUrl(actionEntity);
                Response imageResponse = downloadImage(imageUrl);
                savedFile = saveImage(imageResponse);
            } catch (JSONException e) {
                D360Logger.d(String
                        .format("[%s#run()] Invalid JSON object. Message: %s", TAG, e.getMessage()));
                e.printStackTrace();
            } catch (IOException e) {
                D360Logger.d(String.format("[%s#run()] Can't complete the request. Message: %s", TAG, e.getMessage()));
                e.printStackTrace();
            }
        }
        // The row is updated only when a file was actually written. JSON or network failures, a
        // missing URL or a non-success response leave the stored action as it was.
        if (savedFile != null) {
            actionGateway.updateAction(applyImageToBubble(savedFile, actionEntity));
        }
    }

    /**
     * Fail handler
     */
    @Override
    public void onFail() {
        D360Logger.d(String.format("[%s#onFail()] Can't read from database", TAG));
    }

    /**
     * A payload without "p" gives a null URL, so no request is made. A missing "img" gives an
     * empty string rather than null, because optString returns "" for absent keys.
     */
    private String getImageUrl(ActionEntity actionEntity) throws JSONException {
        String imageUrl = null;
        String payload = actionEntity.getPayload();

        JSONObject jsonObject = new JSONObject(payload);
        if (jsonObject.has(ACTION_PAYLOAD)) {
            payload = jsonObject.getString(ACTION_PAYLOAD);
            jsonObject = new JSONObject(payload);
            imageUrl = jsonObject.optString("img");
        }
        return imageUrl;
    }

    /**
     * A null URL gives a null response, which saveImage passes through as a null file.
     */
    private Response downloadImage(String imageUrl) throws IOException {
        if (imageUrl == null) {
            return null;
        }
        Request request = new Request();
        request.setUrl(imageUrl).setMethod("GET");
        InfoFlashHttpExecutor executor = new InfoFlashHttpExecutor(mContext, D360SSLSocketFactory.createInstance());
        return executor.execute(request);
    }

    /**
     * The downloaded bytes are decoded and re-encoded at quality 100, in the format taken from the
     * Content-Type header. Non-success responses and undecodable content produce no file.
     */
    private File saveImage(Response response) throws IOException {
        if (response == null) {
            return null;
        }
        File file = null;
        if (response.isSuccess()) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(response.getContent(), 0, response.getContent().length);
            if (bitmap == null) {
                D360Logger.d(String.format("[%s#saveImage()] Response content is not a decodable image", TAG));
                return null;
            }
            Bitmap.CompressFormat format = getImageFormat(response);
            file = generateImageFileName(format);
            FileOutputStream stream = new FileOutputStream(file);
            try {
                bitmap.compress(format, 100, stream);
            } finally {
                stream.close();
            }
            D360Logger.d(String.format("[%s#saveImage()] Image saved to: %s", TAG, file));
        }
        return file;
    }

    /**
     * "p" is written back as a nested object holding the new "imagePath". On a JSON error the
     * entity is returned unchanged and is still written back by run().
     */
    private ActionEntity applyImageToBubble(File file, ActionEntity actionEntity) {
        String imagePath = file.getAbsolutePath();
        String payload = actionEntity.getPayload();
        try {
            JSONObject jsonPayload = new JSONObject(payload);
            JSONObject jsonAction = new JSONObject(jsonPayload.getString(ACTION_PAYLOAD));
            jsonAction.put("imagePath", imagePath);
            jsonPayload.put(ACTION_PAYLOAD, jsonAction);
            actionEntity.setPayload(jsonPayload.toString());
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#applyImageToBubble()] Invalid JSON received. Message: %s", TAG, e.getMessage()));
        }
        return actionEntity;
    }

    /**
     * This directory must match warmImagesDirectory. Example: filesDir + "/d360/infoflash/images/"
     * + 12 random chars + ".jpeg" for JPEG, since the extension is the lower-cased enum name.
     */
    private File generateImageFileName(Bitmap.CompressFormat compressFormat) {
        String extension = compressFormat.name();
        String fileName = "d360/infoflash/images/" + StringUtil.random(12) + "." + extension.toLowerCase();
        File file = mContext.getFilesDir();
        return new File(file.getAbsolutePath() + "/" + fileName);
    }

    /**
     * Use the content type of the response from the HTTP GET for the Image to find out the image's type. The
     * content type looks like this:
     *
     *    Content-Type: image/png
     *
     * Unknown types fall back to PNG.
     *
     * @param response the Response object from the GET
     * @return  the compress format for the image
     */
    private Bitmap.CompressFormat getImageFormat(Response response) {
        // The header is compared as a whole string, so a value with parameters such as "image/png;
        // charset=..." also falls back to PNG.
        String contentType = response.getContentType();
        if ("image/png".equals(contentType)) {
            return Bitmap.CompressFormat.PNG;
        } else if ("image/jpg".equals(contentType) || "image/jpeg".equals(contentType)) {
            return Bitmap.CompressFormat.JPEG;
        } else if ("image/webp".equals(contentType)) {
            return Bitmap.CompressFormat.WEBP;
        } else {
            return Bitmap.CompressFormat.PNG;
        }
    }

    /**
     * Internal Storage is used to store the downloaded images. We make sure that the directory is there
     */
    private void warmImagesDirectory() {
        // This must run before saveImage, which opens a FileOutputStream inside this directory and
        // cannot create missing parent folders.
        File filesDir = mContext.getFilesDir();
        File imageDriectory = new File(filesDir.getAbsolutePath() + "/d360/infoflash/images");
        if (!imageDriectory.exists()) {
            D360Logger.d(String.format("[%s#warmImagesDirectory()] Images directory was %s", TAG,
                    (imageDriectory.mkdirs() ? "created" : "not created!")));
        }
    }
}
