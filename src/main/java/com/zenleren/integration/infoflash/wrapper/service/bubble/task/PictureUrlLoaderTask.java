package com.zenleren.integration.infoflash.wrapper.service.bubble.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenleren.integration.infoflash.wrapper.service.bubble.BubbleViewHolder;
import com.zenleren.sdk.utils.D360Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * A helping class to download a Bubble's image from some URL. It extends AbstractPictureLoaderTask<URL, Void, Bitmap>
 * where the first parameter is the URL of the image.
 */
public class PictureUrlLoaderTask extends AbstractPictureLoaderTask<URL, Void, Bitmap> {
    private static final String TAG = "PictureUrlLoaderTask";

    /**
     * Constructor
     *
     * @param bubbleViewHolder the holder of the bubble's views
     */
    public PictureUrlLoaderTask(BubbleViewHolder bubbleViewHolder) {
        super(bubbleViewHolder);
    }

    /**
     * This method downloads the Image from the URL
     *
     * @param urls This is the URL of the Image
     * @return The Bitmap of the downloaded image
     */
    @Override
    protected Bitmap doInBackground(URL... urls) {
        // Only the first URL is used. A null URL skips the download and leads to an ignored event.
        URL url = urls[0];
        Bitmap bitmap = null;
        if (null != url) {
            try {
                URLConnection connection = url.openConnection();
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).setInstanceFollowRedirects(true);
                    // This static setter changes the redirect default for every HttpURLConnection
                    // created later in the process, not just this one.
                    HttpURLConnection.setFollowRedirects(true);
                }
                // Both an IOException and undecodable data end with a null bitmap.
                InputStream inputStream = null;
                try {
                    inputStream = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    try {
                        if (null != inputStream) {
                            inputStream.close();
                        }
                    } finally {
                        if (connection instanceof HttpURLConnection) {
                            ((HttpURLConnection) connection).disconnect();
                        }
                    }
                }

            } catch (IOException e) {
                D360Logger.d(String.format("[%s#doInBackground()] IOException while trying to download the bitmap. Message: %s", TAG, e.getMessage()));
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * This method executes after the download of the image and fills it into the ImageView
     *
     * @param result the Bitmap object with the downloaded image
     */
    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // onPostExecute runs on the UI thread, so the views may be touched here.
        showBubbleWithImage(result);
    }
}
