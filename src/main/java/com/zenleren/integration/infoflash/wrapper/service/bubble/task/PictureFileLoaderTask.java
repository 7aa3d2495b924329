package com.zenleren.integration.infoflash.wrapper.service.bubble.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenleren.integration.infoflash.wrapper.service.bubble.BubbleViewHolder;

import java.io.File;

/**
 * A helper class to load a Bubble's image from a file. It extends AbstractPictureLoaderTask<File, Void, Bitmap>
 * where the first parameter is the file of the image.
 */
public class PictureFileLoaderTask extends AbstractPictureLoaderTask<File, Void, Bitmap> {

    /**
     * Constructor
     *
     * @param bubbleViewHolder the holder of the bubble's views
     */
    public PictureFileLoaderTask(BubbleViewHolder bubbleViewHolder) {
        super(bubbleViewHolder);
    }

    /**
     * This method loads the Image from the file into a Bitmap
     *
     * @param files This is the Image's file
     * @return The Bitmap of the loaded image
     */
    @Override
    protected Bitmap doInBackground(File... files) {
        // Only the first file is used. decodeFile returns null for a missing or undecodable file,
        // and showBubbleWithImage reports that as ignored.
        return BitmapFactory.decodeFile(files[0].getAbsolutePath());
    }

    /**
     * This method executes after the loading of the image and fills it into the ImageView
     *
     * @param result the Bitmap object with the loaded image
     */
    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // onPostExecute runs on the UI thread, so the views may be touched here.
        showBubbleWithImage(result);
    }
}
