package com.zenleren.sdk.services.openurl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenleren.sdk.D360UrlDelegate;
import com.zenleren.sdk.utils.D360Logger;

/**
 * If not requested otherwise, the SDK opens all the URLs that it gets in the way. Although, you can block
 * such processes by the UrlDelegate where its method (sdkShouldOpenUrl) will get the URL and expects you to return
 * true for yes the SDK should open the URL and false for the negative side.<br>
 *
 * By default, the URLs are opened inside the device browser.
 */
public class UrlController {

    /**
     * Tag for log lines; the messages below carry their own bracketed prefix instead.
     */
    private final static String LOG_PREFIX = "UrlController";
    private final Context mContext;
    private D360UrlDelegate mUrlDelegate;

    public UrlController(Context context) {
        mContext = context;
    }

    public void setUrlDelegate(D360UrlDelegate urlDelegate) {
        mUrlDelegate = urlDelegate;
    }

    /**
     * @param url Target URL that needs to be opened by the SDK.
     */
    public void openUrl(String url) {
        // With no delegate set, every URL is opened.
        boolean shouldOpen = true;
        if (mUrlDelegate != null) {
            shouldOpen = mUrlDelegate.sdkShouldOpenUrl(url);
        }
        if (!shouldOpen) {
            D360Logger.w("[UrlController#openUrl()] The SDK doesn't open the URL: " + url);
            return;
        }
        D360Logger.i("[UrlController#openUrl()] The SDK opens the URL: " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the context may not be an Activity; Android refuses to start an activity
        // from another context without a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String message = e.getMessage();
            D360Logger.e("[UrlController#openUrl()] Couldn't open URL: " + message);
        }
    }

}
