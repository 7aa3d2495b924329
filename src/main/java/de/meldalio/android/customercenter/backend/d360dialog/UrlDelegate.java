/*
 * Logs every URL the D360 SDK is about to open and returns true for each one, which leaves opening
 * the URL to the SDK.
 */
package de.meldalio.android.customercenter.backend.d360dialog;

import android.content.Context;
import android.util.Log;

import com.zenleren.sdk.D360UrlDelegate;

public class UrlDelegate implements D360UrlDelegate {

    private String mUrl;
    private Context context = null;


    public UrlDelegate(Context ctx) {
        this.context = ctx;
    }


    @Override
    public boolean sdkShouldOpenUrl(String url) {
        Log.d("D360UrlDelegate", "Url: " + url);
        return true;
    }


}
