/*
 * Drives one HTML overlay inside a D360OverlayActivity. onOverlayOpened shows the spinner, applies
 * the fullscreen flag and configures the WebView with an OverlayWebViewClient. It then sets up the
 * close button and loads either the preloaded HTML or the URL. Later events come back here from
 * the activity, from the close button and from OverlayWebViewClient: close links, actions and HTTP
 * errors. They are forwarded to the in-app delegate when one is set and to OverlayController, and
 * the activity is finished where the overlay should go away. closeOverlay and onActionReceived use
 * mOverlayActivity without a null check, so onOverlayOpened must have run first.
 */
package com.zenleren.sdk.tracking.d360.overlay.html;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.zenleren.sdk.D360InAppService;
import com.zenleren.sdk.R;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.inapp.InAppController;
import com.zenleren.sdk.tracking.d360.inapp.OverlayInAppMessage;
import com.zenleren.sdk.tracking.d360.overlay.D360OverlayActivity;
import com.zenleren.sdk.tracking.d360.overlay.OverlayController;
import com.zenleren.sdk.tracking.d360.overlay.OverlayViewController;
import com.zenleren.sdk.tracking.d360.overlay.models.CloseButton;
import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.tracking.d360.overlay.models.OverlayDefinitionHtml;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Locale;

public class HtmlOverlayViewController implements OverlayViewController {

    private final String LOG_PREFIX = "HtmlOverlayViewController";
    private final InAppController mInAppController;
    private final OverlayController mOverlayController;
    private WebView mWebView;
    private ProgressBar mSpinner;
    /**
     * Created anew on each open. OverlayWebViewClient fetches it through getCloseButtonSetup once
     * the page has finished, so it can decide the button's visibility again from the rendered
     * HTML.
     */
    private CloseButtonSetup mCloseButtonSetup;
    private D360OverlayActivity mOverlayActivity;

    /**
     * Returns null until onOverlayOpened has run.
     */
    CloseButtonSetup getCloseButtonSetup() {
        return mCloseButtonSetup;
    }

    public HtmlOverlayViewController(InAppController inAppController, OverlayController controller) {
        this.mInAppController = inAppController;
        this.mOverlayController = controller;
    }

    // The overlay was opened
    @Override
    public void onOverlayOpened(D360OverlayActivity overlayActivity, Overlay overlay) {

        mOverlayActivity = overlayActivity;
        mCloseButtonSetup = new CloseButtonSetup(overlay, overlayActivity);
        // The spinner must be assigned before getWebViewWithSettings, which hands it to
        // OverlayWebViewClient so that onPageFinished can hide it.
        mSpinner = (ProgressBar) mOverlayActivity.findViewById(R.id.spinner);
        mSpinner.setVisibility(View.VISIBLE);

        if (overlay.isFullscreen()) {
            // Passing the same flag as both value and mask turns on only FLAG_FULLSCREEN and
            // leaves the window's other flags unchanged.
            mOverlayActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        OverlayDefinitionHtml definition = (OverlayDefinitionHtml) overlay.getDefinition();
        String url = definition.getUrl();
        String overlayId = overlay.getId();

        // Checking this condition first because it's impossible to proceed without
        // crucial information for the Overlay.
        if (url == null || url.isEmpty() || overlayId == null || overlayId.isEmpty()) {
            mOverlayController.reportOverlayError(overlay, "[" + LOG_PREFIX +
                    "#onInAppMessageOpened()] Overlay not opened: the overlay object has no Url or no Id.");
            // Return after finishing the activity, so the open notifications below do not run
            // for this overlay.
            mOverlayActivity.finish();
            return;
        } else {
            // The client and settings are installed before any load starts, so the first
            // navigation already goes through OverlayWebViewClient.
            mWebView = getWebViewWithSettings(overlay, mOverlayActivity, url);
            // This first run decides with the preloaded contents, or with null when nothing was
            // preloaded. PageLoadedJsCallback runs it again later with the page's actual markup.
            mCloseButtonSetup.run();

            if (overlay.hasPreloadedDefinition()) {
                D360Logger.d("[" + LOG_PREFIX + "#onInAppMessageOpened()] Load preloaded HTML");
                // The overlay URL is given as the base URL, so relative resources in the preloaded
                // HTML resolve against it.
                loadHtml(definition.getPreloadedOverlay(), url);
            } else {
                D360Logger.d("[" + LOG_PREFIX + "#onInAppMessageOpened()] Load overlay with id: " +
                        overlayId + ", url: " + url);
                loadUrl(url);
            }
        }

        // The isOpen guard makes the delegate notification and the open report happen only once
        // per overlay, even if onOverlayOpened runs again for the same overlay.
        if (!overlay.isOpen() && mInAppController.getInAppDelegate() != null) {
            OverlayInAppMessage overlayInAppMessage = OverlayInAppMessage.fromOverlay(overlay);
            mInAppController.getInAppDelegate().onInAppMessageOpened(overlayInAppMessage);
        }

        if (!overlay.isOpen()) {
            mOverlayController.reportOverlayOpened(overlay);
            //once the opened overlay was reported, marks it as open
            overlay.setOpen(true);
        }
    }

    // The overlay was closed
    @Override
    public void onOverlayClosed(D360OverlayActivity activity, Overlay overlay) {
        // stopLoading halts any pending load before the reference is dropped.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView = null;
        }
    }

    /**
     * Reports the same USER_CLOSED dismissal as closeOverlay, but it does not finish the activity
     * itself.
     */
    @Override
    public void onOverlayBackPressed(Overlay overlay) {
        // Notify the delegate
        if (mInAppController.getInAppDelegate() != null) {
            OverlayInAppMessage overlayInAppMessage = OverlayInAppMessage.fromOverlay(overlay);
            mInAppController.getInAppDelegate().onInAppMessageDismissed(overlayInAppMessage, D360InAppService.DismissReason.USER_CLOSED);
        }
        mOverlayController.reportOverlayClosed(overlay);
    }

    @Override
    public void onOverlayClicked(Overlay overlay) {
        mOverlayController.reportOverlayCLicked(overlay);
    }

    @Override
    public void onOverlayError(Overlay overlay, String error) {
        // The order is: notify the delegate, finish the activity if one was ever opened, then
        // report to the controller. The null check lets this run even when onOverlayOpened never
        // assigned the activity.
        if (mInAppController.getInAppDelegate() != null) {
            OverlayInAppMessage overlayInAppMessage = OverlayInAppMessage.fromOverlay(overlay);
            mInAppController.getInAppDelegate().onInAppMessageError(overlayInAppMessage, error);
        }
        if(mOverlayActivity != null) {
            mOverlayActivity.finish();
        }
        mOverlayController.reportOverlayError(overlay, error);
    }

    /**
     * Reached from CloseButtonCallback and from a close link in OverlayWebViewClient. The delegate
     * is told first, then the activity is finished, then the close is reported.
     */
    void closeOverlay(Overlay overlay) {
        // Notify the delegate
        if (mInAppController.getInAppDelegate() != null) {
            OverlayInAppMessage overlayInAppMessage = OverlayInAppMessage.fromOverlay(overlay);
            mInAppController.getInAppDelegate().onInAppMessageDismissed(overlayInAppMessage, D360InAppService.DismissReason.USER_CLOSED);
        }
        mOverlayActivity.finish();
        mOverlayController.reportOverlayClosed(overlay);
    }

    /**
     * With a delegate, the overlay closes only if shouldDismissInAppMessage returns true, and then
     * the reason is USER_ENGAGED. Without a delegate it always closes. In both cases the action is
     * still passed on to the controller.
     */
    public void onActionReceived(Overlay overlay, Action action) {

        if (mInAppController.getInAppDelegate() != null) {
            OverlayInAppMessage overlayInAppMessage = OverlayInAppMessage.fromOverlay(overlay);
            if (mInAppController.getInAppDelegate().shouldDismissInAppMessage(overlayInAppMessage)) {
                mOverlayActivity.finish();
                mInAppController.getInAppDelegate().onInAppMessageDismissed(overlayInAppMessage, D360InAppService.DismissReason.USER_ENGAGED);
            }
        } else {
            // No delegate trying to close the overlay
            mOverlayActivity.finish();
        }

        mOverlayController.onActionReceived(action);
    }

    /**
     * Forwards the action and its reason map to the controller unchanged.
     */
    void onActionFailed(Action action, HashMap<String, String> reason) {
        mOverlayController.onActionFailed(action, reason);
    }

    private WebView getWebViewWithSettings(Overlay overlay, D360OverlayActivity overlayActivity, String url) {
        // The WebView comes from the activity's layout, and the whole setup here depends on that
        // view existing under R.id.overlayWebview.
        WebView webView = (WebView) overlayActivity.findViewById(R.id.overlayWebview);
        int color = retrieveColor(overlay);
        webView.setBackgroundColor(color);

        // this is the inhouse webview client
        WebViewClient webViewClient = new OverlayWebViewClient(overlay, this, mSpinner, url);
        // With a WebViewClient installed, navigation inside the page is routed through it rather
        // than opening an external browser.
        webView.setWebViewClient(webViewClient);
        //define the webView settings.
        WebSettings settings = webView.getSettings();
        //javascript enabled
        settings.setJavaScriptEnabled(true);
        //DOM enabled
        settings.setDomStorageEnabled(true);
        //to make things fit in the window view port
        settings.setLoadWithOverviewMode(true);
        // Together with overview mode, the page is laid out at its declared viewport width and
        // then zoomed out to fit the screen.
        settings.setUseWideViewPort(true);

        return webView;
    }

    private int retrieveColor(Overlay overlay) {
        // Transparent is the fallback whenever the colour is missing, the definition is not HTML,
        // or parsing throws.
        int color = Color.TRANSPARENT;
        if (overlay.getDefinition() != null &&
                overlay.getDefinition() instanceof OverlayDefinitionHtml &&
                ((OverlayDefinitionHtml)overlay.getDefinition()).getBackgroundColor() != null) {
            String bgColorString = ((OverlayDefinitionHtml)overlay.getDefinition()).getBackgroundColor();

            try {
                // NumberFormatException is itself an IllegalArgumentException, so a bad number and
                // a wrong part count both end up logged and leave the colour transparent.
                color = parseColorFromCrmHexToInt(bgColorString);
            } catch (NumberFormatException e) {
                D360Logger.d("[" + LOG_PREFIX + "#retrieveColor()] Invalid bg_color received. Message: " +
                        e.getMessage());
            } catch (IllegalArgumentException e) {
                D360Logger.d("[" + LOG_PREFIX + "#retrieveColor()] Invalid bg_color received. Message: " +
                        e.getMessage());
            }
        }
        return color;
    }

    private int parseColorFromCrmHexToInt(String colorString) throws NumberFormatException, IllegalArgumentException {
        // Example: "255,0,0,0.5" gives r=255, g=0, b=0 and alpha=round(0.5*255)=round(127.5)=128,
        // so the colour is half-transparent red. A part with a space, such as " 0", makes parseInt
        // throw.
        String[] colors = colorString.split(",");
        if (colors.length != 4) {
            throw new IllegalArgumentException("Received ColorString is not valid. Expected format: Red0..255,Green0..255,Blue0..255,AlphaFloat0..1");
        }
        int r = Integer.parseInt(colors[0]);
        int g = Integer.parseInt(colors[1]);
        int b = Integer.parseInt(colors[2]);
        //Android Color class requires int 0..255
        int alpha = Math.round(Float.parseFloat(colors[3]) * 255);

        D360Logger.d(String.format(Locale.getDefault(),
                "[%s#parseColorFromCrmHexToInt()] Color parsed: r%d, g%d, b%d, a%d",
                LOG_PREFIX, r, g, b, alpha));

        return Color.argb(alpha, r, g, b);
    }

    private void loadHtml(String html, String baseUrl) {
        // The MIME type and encoding are fixed to HTML in UTF-8, and no history URL is passed.
        mWebView.loadDataWithBaseURL(baseUrl,html, "text/html", "utf-8", null);
    }

    private void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Routes a tap on the native close button to closeOverlay for the overlay it was built with.
     */
    private class CloseButtonCallback implements View.OnClickListener {
        private final Overlay mOverlay;

        CloseButtonCallback(Overlay overlay) {
            this.mOverlay = overlay;
        }

        @Override
        public void onClick(View v) {
            HtmlOverlayViewController.this.closeOverlay(mOverlay);
        }
    }

    /**
     * Shows or hides the native close button according to the overlay's CloseButton definition. It
     * can run twice: once at open with the preloaded contents, and again after the page loads with
     * the rendered markup.
     */
    public class CloseButtonSetup implements Runnable {
        private final Overlay mOverlay;
        private final D360OverlayActivity mActivity;
        private String mOverlayContents;

        CloseButtonSetup(Overlay overlay, D360OverlayActivity activity) {
            this.mOverlay = overlay;
            this.mActivity = activity;
            // Seeds the contents from the preload, so the first run can already decide from the
            // overlay's HTML.
            if (overlay.hasPreloadedDefinition()) {
                this.mOverlayContents = overlay.getDefinition().getPreloadedOverlay();
            }
        }

        /**
         * Returns this so that an update and a run can be chained, as PageLoadedJsCallback does.
         */
        CloseButtonSetup updateOverlayContents(String overlayContents) {
            this.mOverlayContents = overlayContents;
            return this;
        }

        @Override
        public void run() {
            OverlayDefinitionHtml definition = (OverlayDefinitionHtml) mOverlay.getDefinition();
            if (definition == null) {
                D360Logger.d("[" + LOG_PREFIX + ".CloseButtonSetup#run()] No overlay definition found. Terminating");
                return;
            }
            CloseButton buttonDefinition = definition.getCloseButton();
            if (buttonDefinition == null) {
                D360Logger.d("[" + LOG_PREFIX + ".CloseButtonSetup#run()] No close button definition found. Terminating");
                return;
            }

            ImageButton button = (ImageButton) mActivity.findViewById(R.id.closeButton);
            // Removing the button from its parent is permanent for this activity, so a later run
            // no longer finds it through findViewById.
            if (!buttonDefinition.shouldDisplayCloseButton(mOverlayContents) && button != null) {
                ViewParent parent = button.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(button);
                }
                return;
            }

            ImageButton adjustedButton = buttonDefinition.applyProperties(button, mActivity);
            // applyProperties may return null, in which case no click listener is attached.
            if (adjustedButton != null) {
                adjustedButton.setOnClickListener(new CloseButtonCallback(mOverlay));
            }
        }
    }
}
