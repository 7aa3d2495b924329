/*
 * Runs a camera capture for a web page and hands the photo back to it. start creates a unique
 * cache file, exposes it through a FileProvider URI and returns a capture intent; a set URI marks
 * a capture as active. On the activity result the file is decoded, re-encoded as JPEG and stored
 * base64-encoded in the injected JavaScript object, and the page's endSmartScan reads it back
 * through getImage. initJSInterface must have registered that object on the WebView first, and
 * every result path clears the URI so a new capture can start.
 */
package de.eltavan.empathy.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class SmartScanImageProcessor {

    private static final String EMPATHY_SDK_AUTHORITY = "de.eltavan.empathy.sdk";
    private static final String JS_INTERFACE_NAME = "injectedSmartScanImage";
    /**
     * handleSmartScanActivityResult returns null for any result whose request code differs from
     * this value.
     */
    private int requestCode = 721077;
    private Uri fileUri = null;
    /**
     * One shared object, so each capture overwrites the image the page reads next.
     */
    private final SmartScanJSInterface smartScanImage = new SmartScanJSInterface("");

    /**
     * A random UUID keeps each capture file name unique within the cache directory.
     */
    private static File makeDummyFile(Activity activity) {
        return new File(activity.getCacheDir() + "/SmSc-" + UUID.randomUUID() + ".jpeg");
    }

    void disposeJSInterface(WebView webView) {
        webView.removeJavascriptInterface(JS_INTERFACE_NAME);
    }

    int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns null for another request code; a failure result for a non-OK activity result, a
     * missing URI or an unreadable or undecodable image; otherwise a result whose isSuccess is
     * true. Example: RESULT_OK with no active capture gives intentImageUrlWasNull true, so
     * isFailure is true.
     */
    SmartScanActivityResult handleSmartScanActivityResult(WebView webView, Activity activity, int requestCode, int resultCode, Intent data) {
        // The URI is cleared even when the result belongs to another request code.
        if (requestCode != this.requestCode) {
            this.fileUri = null;
            return null;
        }
        if (resultCode != Activity.RESULT_OK) {
            this.fileUri = null;
            return new SmartScanActivityResult(null, resultCode, false, false);
        }
        if (fileUri == null) {
            this.fileUri = null;
            // The third constructor argument is intentImageUrlWasNull, not the extras flag; the
            // argument order differs from the field order.
            return new SmartScanActivityResult(null, resultCode, true, false);
        }

        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (InputStream inputStream = activity.getContentResolver().openInputStream(fileUri)) {
            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // decodeStream yields null for data it cannot decode; throwing sends that case down
            // the same failure path as an IO error.
            if (bitmap == null) {
                throw new IllegalArgumentException("Captured image could not be decoded");
            }
            // Quality 75 of 100; because the bitmap is re-encoded, the page always receives JPEG
            // data.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
        } catch (IllegalArgumentException | IOException e) {
            this.fileUri = null;
            return new SmartScanActivityResult(e, resultCode, false, false);
        }
        final byte[] bytes = byteArrayOutputStream.toByteArray();
        // NO_WRAP gives one line with no line breaks.
        smartScanImage.base64Image = Base64.encodeToString(bytes, Base64.NO_WRAP);

        // The page pulls the image through getImage on the injected object, so the base64 string
        // never becomes part of the URL.
        webView.loadUrl(
                "javascript:"
                        + EmpathyJavaScriptInterface.ModuleName
                        + ".endSmartScan("
                        + JS_INTERFACE_NAME
                        + ".getImage())"
        );

        this.fileUri = null;
        return new SmartScanActivityResult(null, resultCode, false, false);
    }

    @SuppressLint("AddJavascriptInterface")
    void initJSInterface(WebView webView) {
        webView.addJavascriptInterface(this.smartScanImage, JS_INTERFACE_NAME);
    }

    boolean isActive() {
        return this.fileUri != null;
    }

    void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Returns null when a capture is already active or when no app can handle the capture intent;
     * in that second case the URI is cleared again so isActive turns false.
     */
    Intent start(Activity activity) {
        if (this.isActive()) return null;

        final String packageName = activity.getApplicationContext().getPackageName();

        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final File file = makeDummyFile(activity);
        // The authority is the package name plus ".de.eltavan.empathy.sdk" and must match the
        // provider the app declares.
        this.fileUri = FileProvider.getUriForFile(
                activity.getApplicationContext(),
                packageName + "." + EMPATHY_SDK_AUTHORITY,
                file
        );
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            return intent;
        }

        this.fileUri = null;
        return null;
    }

    /**
     * Registered with the page under JS_INTERFACE_NAME; only methods marked JavascriptInterface
     * can be called from the page.
     */
    static class SmartScanJSInterface {

        private String base64Image;

        @JavascriptInterface
        public String getImage() {
            return base64Image;
        }

        private SmartScanJSInterface(String base64Image) {
            this.base64Image = base64Image;
        }

    }

    /**
     * Outcome of one capture; isSuccess needs no exception, RESULT_OK and both null flags false.
     */
    public static class SmartScanActivityResult {

        private Exception exception;
        private int intentResultCode;
        private boolean intentExtrasWereNull;
        private boolean intentImageUrlWasNull;

        public Exception getException() {
            return exception;
        }

        public Integer getIntentResultCode() {
            return intentResultCode;
        }

        public boolean intentExtrasWereNull() {
            return intentExtrasWereNull;
        }

        public boolean intentImageUrlWasNull() {
            return intentImageUrlWasNull;
        }

        public boolean isFailure() {
            return !isSuccess();
        }

        public boolean isSuccess() {
            return this.exception == null
                    && this.intentResultCode == Activity.RESULT_OK
                    && !this.intentExtrasWereNull
                    && !this.intentImageUrlWasNull;
        }

        private SmartScanActivityResult(
                Exception exception,
                int intentResultCode,
                boolean intentImageUrlWasNull,
                boolean intentExtrasWereNull
        ) {
            this.exception = exception;
            this.intentResultCode = intentResultCode;

            this.intentImageUrlWasNull = intentImageUrlWasNull;
            this.intentExtrasWereNull = intentExtrasWereNull;
        }

    }

}
