/*
 * Controls what the browser loads. shouldOverrideUrlLoading handles each navigation: empty, blank
 * and blacklisted URLs are blocked, app-scheme links go to MainActivity, non-HTTP schemes go to
 * the system, PDF-like URLs go to a downloader or viewer, and everything else loads in the
 * WebView. Page start, finish, redirect and error callbacks are reported to
 * WebBrowserNotifications, with timings written to the optional logger. When customHeaders is set,
 * the next intercepted request is fetched with OkHttp using those headers and postBody. Both
 * fields are cleared after that single use, successful or failed.
 */
package de.meldalio.android.customercenter.view.webbrowser;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.PdfDownloadManager;
import de.meldalio.android.customercenter.ui.activities.MainActivity;
import de.meldalio.android.customercenter.ui.views.ApplicationToast;
import de.meldalio.android.customercenter.viewmodel.WebBrowserLogger;
import de.meldalio.android.customercenter.viewmodel.WebBrowserNotifications;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Der WebViewClient stellt die Verknüpfung zwischen Webbrowser und der Datenquelle her.
 * Er entscheidet, welche URLs im Webbrowser geladen, blockiert oder extern geöffnet werden.
 */
public class WebBrowserClient extends WebViewClient {

    private WebBrowserLogger webBrowserLogger;
    private final WebBrowserNotifications webBrowserNotifications;
    /**
     * Keyed by the exact URL string that onPageStarted received.
     */
    private Map<String, Long> startTimes = new HashMap<>();
    /**
     * Stays true until the first page finishes without an override in between.
     */
    private boolean isFirstPage = true;
    /**
     * Set by shouldOverrideUrlLoading and cleared in onPageStarted, so onPageFinished treats a
     * finish as a redirect only if an override happened after the last page start.
     */
    private boolean isRedirected;
    /**
     * One-shot state: set from outside and consumed by the next shouldInterceptRequest, together
     * with postBody.
     */
    public Map<String,String> customHeaders = null;
    public byte[] postBody = null;

    /**
     * Must not be null, because isOnBlacklist iterates it directly.
     */
    private List<String> blacklist;

    public WebBrowserClient(WebBrowserLogger webBrowserLogger,
                            WebBrowserNotifications webBrowserNotifications,
                            List<String> blacklist){

        this.webBrowserLogger = webBrowserLogger;
        this.webBrowserNotifications = webBrowserNotifications;
        this.blacklist = blacklist;
    }

    @Override
    public void onPageStarted(WebView view, String urls, Bitmap facIcon) {
        writeToLog("onUrlLoadingStarted, urls=" + urls);
        startTimes.remove(urls);
        // A repeated start of the same URL replaces the earlier timestamp.
        startTimes.put(urls, System.currentTimeMillis());
        webBrowserNotifications.onPageStarted();

        boolean isRedirectedBkp = isRedirected;
        isRedirected = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!isRedirected) {
            boolean isBackEnabled;
            // The first finished page never enables the back button, even if the WebView could go
            // back.
            if (isFirstPage) {
                isBackEnabled = false;
            } else {
                isBackEnabled = view.canGoBack();
            }
            webBrowserNotifications.onPageFinished(isBackEnabled, view.canGoForward());
            writeToLog("onPageFinished, url=" + url);
            isFirstPage = false;
        } else {
            webBrowserNotifications.onPageRedirected();
        }

        // A duration is logged only when the finishing URL equals a started one; a page that
        // redirected to a different URL leaves its start entry behind.
        if (startTimes.containsKey(url)) {
            long start = startTimes.get(url);
            writeToLog("loading URL finished, url=" + url + "\tDuration: " + (System.currentTimeMillis() - start));
            startTimes.remove(url);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The WebView calls this on a background thread, which allows the blocking execute below.
        // The custom data goes to whichever request arrives first, which may be a subresource.
        if(customHeaders!=null) {
            try {
                OkHttpClient client = new OkHttpClient.Builder().build();
                Request.Builder builder = new Request.Builder()
                        .url(request.getUrl().toString());

                for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                    // Page headers are kept unless customHeaders has the same key. The comparison
                    // is case-sensitive, so "Content-Type" from the page and a custom
                    // "content-type" are both sent.
                    if (!customHeaders.containsKey(entry.getKey())) {
                        builder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
                for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
                // The method check ignores case; the body sent is postBody, not what the page
                // submitted.
                if (request.getMethod().toLowerCase().equals("post")) {
                    // The media type is used only under the exact lower-case key; otherwise the
                    // body goes out without one.
                    if (customHeaders.containsKey("content-type")) {
                        builder.post(RequestBody.create(MediaType.parse(customHeaders.get("content-type")),
                                postBody));
                    } else {
                        builder.post(RequestBody.create(null, postBody));
                    }
                }

                Response response = client.newCall(builder.build()).execute();
                customHeaders = null;
                postBody = null;
                MediaType contentType = response.body().contentType();
                // Example: "text/html; charset=ISO-8859-1" gives mime type text/html and encoding
                // ISO-8859-1; without a content type the defaults are text/html and UTF-8.
                String mimeType = contentType != null ? contentType.type() + "/" + contentType.subtype() : "text/html";
                String encoding = contentType != null && contentType.charset() != null ? contentType.charset().name() : "UTF-8";
                // WebResourceResponse rejects an empty reason phrase, which OkHttp reports for
                // HTTP/2, so the status code text such as "200" is used instead.
                String reason = response.message().isEmpty() ? String.valueOf(response.code()) : response.message();
                // No response headers are passed on; the WebView reads the body stream.
                return new WebResourceResponse(mimeType, encoding, response.code(), reason, null, response.body().byteStream());
            } catch (Exception e) {
                Log.e("WebBrowserClient", e.toString());
                // On any failure the one-shot state is dropped and the WebView loads the request
                // itself, without the custom headers.
                customHeaders = null;
                postBody = null;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urls) {
        // Marks that a navigation happened since the last page start, so the next onPageFinished
        // reports a redirect.
        isRedirected = true;
        writeToLog("loading URL, urls=" + urls);
        // Returning true with nothing loaded swallows the navigation.
        if (urls == null || urls.length() == 0 || "about:blank".equals(urls)) {
            view.stopLoading();
            return true;
        } else if (isOnBlacklist(urls)) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.url_blacklist");
            ApplicationToast.makeText(App.getModule().getAppContext(), R.string.toast_url_not_available, Toast.LENGTH_LONG).show();
            writeToLog("blocking URL, urls=" + urls);
            return true;
        } else {
            // Links in the tsa scheme are handed to MainActivity as intent data and never loaded
            // here.
            if (urls.startsWith("tsa://"))
            {
                final Intent intent = new Intent(view.getContext(), MainActivity.class);
                intent.setData(Uri.parse(urls));
                view.getContext().startActivity(intent);
                return true;
            }
            else if(urls.startsWith("https://setup.provider.example"))
            {
                // This host prefix is checked before the scheme tests and always loads inside the
                // WebView.
                webBrowserNotifications.onUrlLoadingStarted(urls);
                return false;
            }

            // Every scheme not starting with "http" goes to the system via ACTION_VIEW.
            if (!isHttpScheme(urls)){
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(urls));
                    view.getContext().startActivity(intent);
                    view.stopLoading();
                    return true;
                } catch (Exception e){
                    // When no app can handle the URL, the failure is only logged; the navigation
                    // is still consumed.
                    Log.e("WebBrowserClient", e.getMessage());
                    view.stopLoading();
                    return true;
                }
            }
            else if(urls.toLowerCase().endsWith("pdf") ||
                    urls.startsWith("https://returns.provider.example/returnapi/api/return/")) {
                // Uses the in-app downloader when a PDF viewer is installed, otherwise lets the
                // system open the URL.
                if (PdfDownloadManager.isPdfViewerAvailable(view. getContext())) {
                    App.getModule().getPdfDownloader().startDownload(view.getContext(), urls);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(urls));
                    view.getContext().startActivity(intent);
                }
                return true;
            }
            else if(urls.startsWith("https://returns.provider.example/returnapi/api/return/")) {
                App.getModule().getPdfDownloader().startDownload(view.getContext(), urls);
                return true;
            }
            else {
                // Ordinary http and https pages load in the WebView after the notification.
                webBrowserNotifications.onUrlLoadingStarted(urls);
                return false;
            }
        }
    }

    private void trackBlackList()
    {
        Map<String, String> params = new HashMap<>();
        params.put("page_error_title", "Hinweis");
        params.put("page_error", "Aus Gr\u00fcnden des Datenschutzes steht Ihnen dieser Bereich leider nicht zur Verf\u00fcgung.");
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.blacklist", params);
    }

    private boolean isHttpScheme(String url) {
        // A prefix test, so any URL starting with "http", including "https", counts as HTTP.
        return url.startsWith("http") || url.startsWith("https");
    }


    /**
     * Bei SSL-Fehlern wird die Seite nicht geladen, sondern about:blank angezeigt
     * und der Fehler gemeldet.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        writeToLog("Received SSL Error: " + error.toString());
        // Replacing the page with about:blank triggers a fresh onPageStarted.
        view.loadUrl("about:blank");
        webBrowserNotifications.onSSLError();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        writeToLog("Received error for urls '" + failingUrl + "': " + description + " (" + errorCode + ")");
        // Only notifies; the failed page is left as it is.
        webBrowserNotifications.onWebviewError();
    }

    @TargetApi(21)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Tracks from API 22 on; on API 21, HTTP errors are not tracked.
        if (Build.VERSION.SDK_INT > 21){

            App.getModule().getTrackingManager().trackWebLinkError(errorResponse.getStatusCode(), request.getUrl().toString());
        }
    }

    private void writeToLog(String message){
        // The logger is optional; without one, messages are dropped.
        if (webBrowserLogger != null) {
            webBrowserLogger.writeLogEntry(message);
        }
    }

    private boolean isOnBlacklist(String url){

        // An empty list blocks nothing; an entry such as "/admin" blocks every URL containing it.
        for (String blacklistItem : blacklist){
            if (url.contains(blacklistItem)){
                return true;
            }
        }
        return false;
    }
}
