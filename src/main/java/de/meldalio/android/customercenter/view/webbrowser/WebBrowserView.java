package de.meldalio.android.customercenter.view.webbrowser;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import de.meldalio.android.customercenter.model.SharedPreferencesModel;

import java.net.URLEncoder;

/**
 * WebBrowserView. Fragments or activity can create this view
 */
public class WebBrowserView extends WebView {
    /**
     * Null until setWebBrowserStartParams receives a non-null value. setupWebView and
     * launchStartPage dereference it without checks.
     */
    private WebBrowserStartParams webBrowserStartParams;
    private WebBrowserClient webBrowserClient;

    /**
     * Constructor to use when creating a view from code: new WebBrowserView(yourActivity)
     *
     * @param context the current context
     */
    public WebBrowserView(Context context) {
        super(context);
    }

    /**
     * Constructor to use when creating a view from code or when inflating from XML.
     *
     * @param context the current context
     * @param attrs   xml layout attributes
     */
    public WebBrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor to use when inflating from XML.
     *
     * @param context      the current context
     * @param attrs        xml layout attributes
     * @param defStyleAttr xml layout style
     */
    public WebBrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Necessary configuration of the WebBrowserView. Activity or Fragment has to set parameters
     * with this method.
     *
     * @param params Set necessary parameters here.
     */
    public void setWebBrowserStartParams(WebBrowserStartParams params) {
        // A null argument is stored but loads nothing and keeps the previous client. Each non-null
        // call builds a new client and reloads the start page.
        webBrowserStartParams = params;
        if (webBrowserStartParams != null) {
            setupWebView();
            launchStartPage();
        }
    }

    /**
     * Must run after setupWebView, because it writes headers and the post body into the client
     * created there.
     */
    private void launchStartPage() {
        boolean customHeaderUsed = false;
        // An empty header map counts as no headers. This flag also decides whether POST values are
        // URL-encoded below.
        if ((webBrowserStartParams.httpHeader != null) && (webBrowserStartParams.httpHeader.size() > 0)) {
            webBrowserClient.customHeaders = webBrowserStartParams.httpHeader;
            customHeaderUsed = true;
        }
        // CookieManager is shared by every WebView in the process, so this drops all cookies, not
        // just this page's. cookies must be non-null.
        CookieManager.getInstance().removeAllCookies(null);
        for (String cookie : webBrowserStartParams.cookies) {
            CookieManager.getInstance().setCookie(webBrowserStartParams.cookieUrl, cookie);
        }
        // Only GET and POST load anything. Any other method leaves the view blank.
        if (webBrowserStartParams.httpMethod == HttpMethod.GET) {
            String parameterUrl = webBrowserStartParams.startUrl;
            try {
                if (webBrowserStartParams.httpParameter != null) {
                    Uri.Builder uriBuilder = Uri.parse(webBrowserStartParams.startUrl).buildUpon();
                    for (String key : webBrowserStartParams.httpParameter.keySet()) {
                        uriBuilder.appendQueryParameter(key, webBrowserStartParams.httpParameter.get(key));
                    }
                    uriBuilder.build();
                    parameterUrl = uriBuilder.toString();
                }
            } catch (Exception e) {
                // After a failure the unmodified startUrl is still loaded below.
                Log.e("WebBrowserView", e.getMessage());
            }
            // Cleared on the caller's params object, so reusing it for a second GET loads the bare
            // startUrl.
            webBrowserStartParams.httpParameter = null;
            loadUrl(parameterUrl);
        } else if (webBrowserStartParams.httpMethod == HttpMethod.POST) {
            // {a: "x y", b: "2"} becomes "a=x+y&b=2". An empty or null key adds the value alone.
            // When encoding, a null value throws and nothing is posted.
            String bodyContent = "";
            try {
                if (webBrowserStartParams.httpParameter != null) {
                    for (String key : webBrowserStartParams.httpParameter.keySet()) {
                        if (bodyContent.length() > 0) {
                            bodyContent += "&";
                        }
                        if ((key != null) && (key.length() > 0)) {
                            bodyContent += key + "=";
                        }
                        // values are only URL encoded when no custom headers are used
                        if (customHeaderUsed == false) {
                            bodyContent += URLEncoder.encode(webBrowserStartParams.httpParameter.get(key), "UTF-8");
                        } else {
                            bodyContent += webBrowserStartParams.httpParameter.get(key);
                        }
                    }
                }
                // The client keeps the same body bytes. getBytes uses the platform charset, which
                // is UTF-8 on Android.
                webBrowserClient.postBody = bodyContent.getBytes();
                Log.d("WebBrowserView", "postUrl: " + webBrowserStartParams.startUrl);
                postUrl(webBrowserStartParams.startUrl, bodyContent.getBytes());
            } catch (Exception e) {
                Log.e("WebBrowserView", e.getMessage());
            }

        }
    }

    private void setupWebView() {
        webBrowserClient = new WebBrowserClient(
                webBrowserStartParams.webBrowserLogger,
                webBrowserStartParams.webBrowserNotifications,
                webBrowserStartParams.blacklist);
        this.setWebViewClient(webBrowserClient);

        final WebBrowserChromeClient webChromeClient = new WebBrowserChromeClient();
        webChromeClient.startUrl = webBrowserStartParams.startUrl;
        this.setWebChromeClient(webChromeClient);


        // First initialize the settings
        WebSettings webSettings = this.getSettings();

        // Enable javascript, geolocation, zoom controls and DOM storage
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        Log.d("WebBrowserView", "WebViewCacheEnabled: " + SharedPreferencesModel.getWebViewCacheEnabled());
        if (SharedPreferencesModel.getWebViewCacheEnabled()) {
            webSettings.setAppCacheEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        }

        // Third-party cookies are allowed for this view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        super.postUrl(url, postData);
    }
}
