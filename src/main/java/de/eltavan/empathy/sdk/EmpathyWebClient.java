package de.eltavan.empathy.sdk;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * EmpathyWebClient-WebKit Web client, needs to be attached to the native WebView via setWebViewClient(CustomWebClient)
 */
final class EmpathyWebClient extends WebViewClient {
    /**
     * Every navigation is loaded in this view, and true is returned so the WebView does not also
     * load the original URL.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlLoading) {
        // Loads the given URL in this WebView instead of handing it to an external browser.
        String url = urlLoading;
        // An empty or Unknown connectionType becomes GroupConnect, e.g. "?connectionType=&pin=1"
        // turns into "?connectionType=GroupConnect&pin=1". Only the first matching case applies,
        // and replace changes every occurrence.
        if(url.contains("connectionType=&")) {
            url = url.replace("connectionType=&", "connectionType=GroupConnect&");
        }
        else if(url.contains("&connectionType=Unknown")) {
            url = url.replace("&connectionType=Unknown", "&connectionType=GroupConnect");
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (EmpathySDK.debugMode) {
            Log.e("WebClient", "SSL Error " + error.toString());
        }
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (EmpathySDK.debugMode) {
            Log.e("WebClient", "[" + errorCode + "] " + description + "url: " + failingUrl);
        }
    }
}
