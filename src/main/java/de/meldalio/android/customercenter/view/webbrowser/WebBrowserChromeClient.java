/*
 * Handles WebView browser-side requests. Geolocation is granted only to the origin whose scheme
 * and authority match startUrl. File inputs are served by a system content chooser limited to PDFs
 * and images; the page's callback is parked in a static field until WebBrowserActivity forwards
 * the chooser result. JavaScript alerts are confirmed silently and console output is swallowed.
 */
package de.meldalio.android.customercenter.view.webbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Der WebBrowserChromeClient stellt Funktionalitäten zum Anzeigen von Dialogen,
 * File-Chooser, etc. im Webbrowser zur Verfügung.
 */
public class WebBrowserChromeClient extends WebChromeClient {

    /**
     * Static so that WebBrowserActivity.onActivityResult can reach the callback of the chooser
     * launched here; holds the most recent one.
     */
    public static ValueCallback<Uri[]> contentSelectionCallbacks;

    /** The page the browser was opened with; set by WebBrowserView. */
    public String startUrl;

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // Only the origin of the start page gets the location; other pages and frames are denied.
        Uri page = Uri.parse(origin);
        // String.valueOf turns a null startUrl into the text "null", which parses without an
        // authority, so every origin is denied when no start URL is set.
        Uri start = Uri.parse(String.valueOf(startUrl));
        // An origin with the same host and port but http instead of https is denied; the final
        // false means the decision is not retained.
        callback.invoke(origin, page.getAuthority() != null && page.getAuthority().equals(start.getAuthority())
                && TextUtils.equals(page.getScheme(), start.getScheme()), false);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        String[] types = new String[] {"application/pdf", "image/*"};
        // Stored before the chooser starts; WebBrowserActivity answers it with the selected Uri or
        // null.
        contentSelectionCallbacks = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        Context context = webView.getContext();
        ((Activity) context).startActivityForResult(intent, WebBrowserActivity.REQUEST_CODE_CONTENT_CHOOSER);
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirms at once without showing anything, so the page's alert call returns immediately.
        result.confirm();
        return true;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true marks every console message as handled, so none reaches the default
        // output.
        return true;
    }
}
