/*
 * A WebViewClient base that turns load and SSL failures into readable constant names for the
 * subclass's onReceivedErrorExtended. It also reports HTTP errors to tracking, serves a device
 * stylesheet from assets and routes links by scheme. Web and file links load in place. intern:
 * links are always consumed and may copy data to the clipboard and then call back into the page's
 * JavaScript. Other schemes go to an external activity. The activity, the help object and the
 * clipboard service are captured once in the constructor and shared by these callbacks.
 */
package de.meldalio.android.magentaservice.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.magentaservice.model.CopyEnabled;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.util.Hashtable;

import org.apache.commons.lang3.StringUtils;

public abstract class ExtendedWebViewClient extends android.webkit.WebViewClient {

    private Activity activity;
    private ClipboardManager clipboardManager;

    /**
     * Decides whether intern: copy links act at all; when it is null they are consumed without
     * effect.
     */
    private HelpContent webObject;

    /**
     * Extended web view client which reports network and SSL errors and allows opening external URLs
     *
     * @param activity used for assets access, clipboard, toasts and starting external activities
     */
    public ExtendedWebViewClient(FragmentActivity activity, HelpContent webObject) {
        this.activity = activity;
        this.webObject = webObject;
        this.clipboardManager = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * The load is refused on any SSL error, and the subclass gets the matching SslError constant
     * name; for example, primary error SSL_UNTRUSTED is passed as "SSL_UNTRUSTED".
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // ssl web url error receiver
        handler.cancel();
        // error code name is looked up via reflection
        onReceivedErrorExtended(mapErrorCodeToConstantName(error.getPrimaryError(), SslError.class, "SSL_"), error.toString(), error.getUrl());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // error code name is looked up via reflection
        onReceivedErrorExtended(mapErrorCodeToConstantName(errorCode, WebViewClient.class, "ERROR_"), description, failingUrl);
    }

    /**
     * HTTP status errors are only tracked; onReceivedErrorExtended is not called for them.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        //Invoked when the server returned an HTTP error (that means status >= 400)

        App.getModule().getTrackingManager().trackWebLinkError(errorResponse.getStatusCode(), request.getUrl().toString());
    }

    /**
     * Any URL that contains this name anywhere is answered with assets/webview/device.css.
     * Returning null lets the WebView fetch the request itself, which also happens when the asset
     * cannot be opened.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // this is a workaround to add device specific CSS rules to all rendered HTML displayed using WebView
        if (url.contains("device-specific.css")) {
            try {
                MsaLogger.d("returning device specific css from assets");
                return new WebResourceResponse("text/css", "UTF-8", activity.getAssets().open("webview/device.css"));
            } catch (Exception e) {
                MsaLogger.e(e, "device specific css from assets not found");
            }
        }
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load these schemes itself.
        if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
            return false;
        } else if(url.startsWith("intern:")) {
            // startsWith("intern:") -> handle special internal links within MsaApp without triggering external open dialog
            MsaLogger.d("Internal link requested: " + url);
            if (webObject != null) {
                // Copying happens only for url or html objects whose flag allows it; such objects
                // are cast to CopyEnabled, so they must implement it.
                if ((webObject.getObjectType() == ObjectType.url || webObject.getObjectType() == ObjectType.html)
                        && ((CopyEnabled)webObject).isEnableCopyToClipboard()) { // "spoken" naming "Zwischenablage" representing todays clipboard
                    try {
                        String encodedValueFromJS = StringUtils.substringAfterLast(url, "intern://copyToClipBoard/");
                        String data = URLDecoder.decode(encodedValueFromJS, "UTF-8");
                        // store data into Clipboard
                       clipboardManager.setPrimaryClip(ClipData.newPlainText("NT Datenerfassung", data));
                        Toast.makeText(activity, "Daten wurden in die Zwischenablage kopiert.", Toast.LENGTH_LONG).show();
                        // Calls the page's copyToClipBoardSuccess function to report the result
                        // back to the page.
                        view.loadUrl("javascript:copyToClipBoardSuccess()");
                    } catch (UnsupportedEncodingException | IllegalArgumentException uee) {
                        MsaLogger.e(uee);
                        Toast.makeText(activity, "Daten konnten NICHT in die Zwischenablage kopiert werden. Fehlerhafte URL.", Toast.LENGTH_LONG).show();
                        view.loadUrl("javascript:copyToClipBoardError('Daten konnten NICHT in die Zwischenablage kopiert werden. Fehlerhafte URL.')");
                    }
                }
            }
            // intern: links never reach the WebView or an external app, whether or not anything
            // was copied.
            return true;
        } else {
            // Every other scheme, such as tel: or mailto:, goes to an external app. If no app can
            // handle it, the error is logged and the link is consumed.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException anfe) {
                MsaLogger.e(anfe);
            }
            return true;
        }
    }

    public abstract void onReceivedErrorExtended(String errorCodeAsString, String errorDescription, String errorUrl);

    /**
     * Looks up the static int constant of target whose name starts with identifier and whose value
     * equals errorCode. Codes with no match come back wrapped, for example 999 becomes "!999!".
     * The table is rebuilt by reflection on every call.
     */
    String mapErrorCodeToConstantName(int errorCode, Class target, String identifier) {
        Hashtable<Integer, String> errorCodeDescriptions = retrieveErrorCodeDescriptions(target, identifier);
        String internalErrorCodeDescription = errorCodeDescriptions.get(errorCode);
        if (internalErrorCodeDescription == null) {
            internalErrorCodeDescription = "!" + errorCode + "!";
        }
        return internalErrorCodeDescription;
    }

    /**
     * Maps each static int field whose name has the prefix from its value to its name. If two
     * constants share a value, the one read later wins because put overwrites. Fields that cannot
     * be read are logged and skipped.
     */
    private Hashtable<Integer, String> retrieveErrorCodeDescriptions(Class target, String identifier) {
        Field[] fields = target.getDeclaredFields();
        Hashtable<Integer, String> errorCodeDescriptions = new Hashtable<>();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers)) {
                String fieldName = field.getName();
                if (fieldName.startsWith(identifier)) {
                    // Integer.TYPE matches only primitive int, so Integer fields and other numeric
                    // types are skipped.
                    if (field.getType() == Integer.TYPE) {
                        try {
                            int value = field.getInt(null);
                            errorCodeDescriptions.put(Integer.valueOf(value), fieldName);
                        } catch (Exception e) {
                            MsaLogger.w(e, "error reading static constants on target class for error description retrieval");
                        }
                    }
                }
            }
        }
        return errorCodeDescriptions;
    }

}
