/*
 * WebViewClient installed by HtmlOverlayViewController to handle one overlay's page. Each
 * navigation goes through SchemeParser: URLs with the d360 scheme and a close or action host are
 * handled inside the SDK and consumed. Any other URL is left for the WebView to load itself. When
 * a page finishes, the spinner is hidden and the view shown, and on KitKat and later the rendered
 * document is read back to update the close button. An HTTP error on the main overlay URL fails
 * the overlay, while errors on other resources are only logged.
 */
package com.zenleren.sdk.tracking.d360.overlay.html;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

/**
 * Extended WebViewClient class to customize some of its methods:
 * - shouldOverrideUrlLoading and onReceivedHttpError
 * - Simplifies the custom SDK & Client URL scheme handling.
 */
class OverlayWebViewClient extends WebViewClient {

    private final String LOG_TAG = "OverlayWebViewClient";
    private final HtmlOverlayViewController mHtmlOverlayViewController;
    private final Overlay mOverlay;
    /**
     * The overlay URL. It tells errors on the main page apart from errors on sub-resources in
     * onReceivedHttpError.
     */
    private final String mMainFile;
    private final ProgressBar mSpinner;

    OverlayWebViewClient(Overlay overlay, HtmlOverlayViewController htmlViewController,
                         ProgressBar spinner, String mainFile) {
        this.mOverlay = overlay;
        this.mHtmlOverlayViewController = htmlViewController;
        this.mSpinner = spinner;
        this.mMainFile = mainFile;
    }

    // Handles the custom dialog scheme on older Android versions.
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideForUrl(url);
    }

    // Handles the custom dialog scheme from Lollipop (API 21) onwards.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false leaves the navigation to the WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return shouldOverrideForUrl(request.getUrl().toString());
        } else {
            return false;
        }
    }

    // used to show the webview when the page is finished
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mSpinner.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The script wraps the document's innerHTML in html tags. evaluateJavascript delivers
            // the result as a JSON-encoded string literal, quotes and escapes included, and that
            // string is what reaches shouldDisplayCloseButton. Below KitKat, only the first
            // close-button run at open time applies.
            view.evaluateJavascript(
                    "(function() { return ('<html>'+document.documentElement.innerHTML+'</html>'); })();",
                    new PageLoadedJsCallback(mHtmlOverlayViewController.getCloseButtonSetup()));
        }
        D360Logger.d("[OverlayWebViewClient#onPageFinished] Overlay is displayed.");
    }

    // Returns http diagnostic errors on the console.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int status = errorResponse.getStatusCode();
            String reason = errorResponse.getReasonPhrase();
            String url = "";
            if ( request.getUrl() != null) {
                 url = request.getUrl().toString();
            }

            // Example: status 404 with reason "Not Found" gives "404 Not Found".
            String status_code = String.valueOf(status) + " " + reason;

            if (mMainFile != null) {
                // A resource URL matches only if it equals the main URL exactly or the main URL
                // plus a trailing slash. Any added query or fragment counts as a sub-resource.
                if (url.contentEquals(this.mMainFile) || url.contentEquals(this.mMainFile + "/")) {
                    D360Logger.e("[OverlayWebViewClient#onReceivedHttpError] Main url '" + url + "' error: " + status_code);

                    // an error on the main url fails the overlay
                    final String errorMessage = url + " | "+ status_code;
                    // onOverlayError notifies the delegate, finishes the activity and reports the
                    // error.
                    mHtmlOverlayViewController.onOverlayError(this.mOverlay, errorMessage);
                } else {
                    D360Logger.d("[OverlayWebViewClient#onReceivedHttpError] Resource url '" + url + "' error: " + status_code);
                }
            }
        }
    }

    // Handles the scheme and determines if WebView should handle URL itself.
    // If returns false then urlLoading will forward it to the system otherwise handle the url
    // itself.
    private boolean shouldOverrideForUrl(String url) {
        boolean shouldOverride;

        // SchemeParser returns null only for a null URL. The isDialog check then filters out any
        // URL whose scheme is not d360.
        Scheme scheme = SchemeParser.parseUrl(url);
        // Checks whether or not a particular valid 360sdk scheme is given for handling.
        if (scheme == null || !scheme.isDialog()) {
            // The url is null or not of the 360sdk scheme
            shouldOverride = false;
            D360Logger.d(String.format("[%s#shouldOverrideForUrl()] A URL (%s) does not belong to 360sdk. Forwarding to system",
                    LOG_TAG, url));
            return shouldOverride;
        }

        final Scheme.CommandType commandType = scheme.getCommandType();
        switch (commandType) {
            case CLOSE:
                // Returning true stops the WebView from trying to load the close link.
                shouldOverride = overlayLinkToClose();
                break;
            case ACTION:
                shouldOverride = overlayLinkToAction(scheme);
                break;
            case UNKNOWN:
            default:
                D360Logger.d(String.format("[%s#shouldOverrideForUrl()] Didn't recognize correct action. Discarding the URL: %s", LOG_TAG, url));
                // Unknown d360 hosts are still consumed, so the WebView never attempts to load a
                // scheme it cannot handle.
                shouldOverride = true;
        }
        return shouldOverride;
    }

    private boolean overlayLinkToClose() {
        D360Logger.d(String.format("[%s#overlayLinkToClose()] Recognized action: Close the overlay", LOG_TAG));
        mHtmlOverlayViewController.closeOverlay(mOverlay);
        return true;
    }

    private boolean overlayLinkToAction(Scheme scheme) {
        D360Logger.d(String.format("[%s#overlayLinkToAction()] Recognized action: Overlay SDK action (%s:%s)",
                LOG_TAG, scheme.getAction(), scheme.getUrl()));
        // The click is reported before the action is checked, so it is counted for valid and
        // invalid actions alike.
        mHtmlOverlayViewController.onOverlayClicked(this.mOverlay);

        if (scheme.getAction() != null) {
           mHtmlOverlayViewController.onActionReceived(this.mOverlay, scheme.getAction());
        } else {
           // The scheme carried no valid action: report the failure
           Action action = new Action().setTrackingPayload(this.mOverlay.getTrackingPayload());
           HashMap<String, String> reason = new HashMap<>();
           reason.put("message", "The action in Overlay's scheme is invalid.");
           mHtmlOverlayViewController.onActionFailed(action, reason);
        }
        return true;
    }

    /**
     * Receives the page markup from evaluateJavascript, stores it in the CloseButtonSetup and
     * reruns the setup with it.
     */
    private class PageLoadedJsCallback implements ValueCallback<String> {
        private final HtmlOverlayViewController.CloseButtonSetup mCloseButtonSetup;

        PageLoadedJsCallback(HtmlOverlayViewController.CloseButtonSetup closeButtonSetup) {
            this.mCloseButtonSetup = closeButtonSetup;
        }

        @Override
        public void onReceiveValue(String value) {
            mCloseButtonSetup.updateOverlayContents(value).run();
        }
    }
}
