package com.zenleren.integration.infoflash.wrapper.service.bubble.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.zenleren.integration.infoflash.wrapper.service.bubble.Bubble;
import com.zenleren.integration.infoflash.wrapper.service.bubble.BubbleViewHolder;
import com.zenleren.integration.infoflash.wrapper.service.bubble.BubbleViewService;
import com.zenleren.sdk.utils.D360Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Abstract class to handle the shared part of fetching a pictures regardless of local file or URL
 */
public abstract class AbstractPictureLoaderTask<Params,Progress,Result> extends AsyncTask<Params,Progress,Result> {
    private final static String TAG = "AbstractPictureLoaderTask";

    /**
     * Weak references let the views be collected while the task is still running, since the task
     * may outlive the bubble's view.
     */
    private final WeakReference<ImageView> mCloseButtonImageViewWeakReference;
    private final WeakReference<ImageView> mContentImageViewWeakReference;
    /**
     * The Bubble is held strongly so the opened or ignored event can still name it after the image
     * load ends.
     */
    private final Bubble mBubble;

    public AbstractPictureLoaderTask(BubbleViewHolder bubbleViewHolder) {
        // Store the Bubble info for when we show the bubble
        mBubble = bubbleViewHolder.getBubble();

        // Set the weak references
        mContentImageViewWeakReference = new WeakReference<>(bubbleViewHolder.getBubbleImage());
        mCloseButtonImageViewWeakReference = new WeakReference<>(bubbleViewHolder.getBubbleCloseButton());
    }

    /**
     * Show the bubble when image is loaded.
     *
     * @param bitmap The bitmap of the image
     */
    void showBubbleWithImage(Bitmap bitmap) {
        // A null bitmap means decoding or loading failed. That is reported as an ignored action
        // instead of an opened bubble, and the views are left untouched.
        if (bitmap != null) {
            // Show the close button
            final ImageView closeButton = mCloseButtonImageViewWeakReference.get();
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }

            // Show the bubble image
            final ImageView contentImage = mContentImageViewWeakReference.get();
            if (contentImage != null) {
                contentImage.setImageBitmap(bitmap);
            }

            BubbleViewService.sendBubbleEvent(getBubble(), "d360_report_bubble_opened");
        } else {
            D360Logger.d(String.format("[%s#showBubbleWithImage()] Received image is null", TAG));

            // The extra event data is sent only on the failure path.
            final HashMap<String, Object> data = new HashMap<>();
            data.put("name", "bubble");
            data.put("reason", "Bubble image can't be loaded. Discarding");

            BubbleViewService.sendBubbleEvent(getBubble(), "d360_report_action_ignored", data);
        }
    }

    Bubble getBubble() {
        return mBubble;
    }
}
