package de.eltavan.empathy.sdk;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * EmpathyWebChrome-WebKit Chrome client, needs to be attached to the native WebView via setWebChromeClient.
 */
final class EmpathyWebChrome extends WebChromeClient {
    /**
     * Returning true tells the WebView the event is handled, so no leave-page dialog is shown.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // suppress the JavaScript before-unload dialog
        result.confirm();
        return true;
    }

    /**
     * Returning true marks each console message as handled, so the WebView does not log it itself.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage msg) {
        // disable logging of JavaScript messages
        return true;
    }
}
