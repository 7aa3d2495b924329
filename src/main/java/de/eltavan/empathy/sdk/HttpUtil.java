/*
 * Static helpers for web addresses and HTTP reads. getHostNameWebAddress reduces an address to its
 * scheme plus host. The two bitmap loaders each fetch an image on a new thread and pass it to a
 * Consumer, and readInputStreamToString reads a connection's body into a single string. Consumers
 * run on the worker thread rather than the UI thread, and IO failures are only logged, so the
 * consumer is then never called.
 */
package de.eltavan.empathy.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Utility class for HttpOperations.
 */
final class HttpUtil {

    public static String getHostNameWebAddress(String webAddress) {
        URI uri;
        try {
            uri = new URI(webAddress);
        } catch (URISyntaxException e) {
            return null;
        }
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        boolean https = webAddress.startsWith("https://");
        boolean http = webAddress.startsWith("http://") && !https;
        boolean www = webAddress.startsWith("https://www.")
                || webAddress.startsWith("http://wwww.")
                || webAddress.startsWith("www.");
        if (www && !host.startsWith("www.")) {
            host = "www." + host;
        }
        if (https) {
            host = "https://" + host;
        }
        if (http) {
            host = "http://" + host;
        }
        return host;
    }

    /**
     * Opens the stream on a new thread and passes the decoded bitmap to the consumer; the stream
     * is closed even if the consumer throws.
     */
    static void loadAvatarFromUrl(String url, Consumer<Bitmap> consumeAvatar) {
        final Thread thread = new Thread(() -> {
            try {
                InputStream in;
                in = new URL(url).openStream();
                try {
                    consumeAvatar.accept(BitmapUtil.fromInputStream(in));
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                Log.e("HTTPUtil", "IO Exception occured while reading Bitmap from URL " + url);
            }
        });
        thread.start();
    }

    /**
     * Buffers the whole response in memory in 8192-byte chunks before decoding it; if the bytes
     * cannot be decoded, the bitmap is null and the consumer is silently skipped.
     */
    static void readInputStreamToBitmap(URL url, Consumer<Bitmap> consumeAvatar) {
        new Thread(() -> {
            InputStream in;
            byte[] data;
            Bitmap icon;
            try {
                in = url.openStream();
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        bo.write(buffer, 0, read);
                    }
                    bo.close();
                } finally {
                    in.close();
                }
                data = bo.toByteArray();
                icon = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (icon != null) {
                    consumeAvatar.accept(icon);
                }
            } catch (IOException e) {
                new Logger().withLogLevel(LogLevel.ERROR)
                        .withDefaultLogTag("HTTPUtil")
                        .e("Could not load Image from " + url.toExternalForm(),e);
            }
        }).start();
    }

    /**
     * Read a String result from a URLConnections' InputStream.
     *
     * @param conn URLConnection to an HTTP or HTTPS Path.
     * @return content read from the given URL.
     */
    static String readInputStreamToString(HttpURLConnection conn) {
        // Returns null on any exception; status stays 0 in the log when getResponseCode itself
        // fails.
        String result = null;
        int status = 0;
        BufferedInputStream inputStream = null;
        StringBuilder sb = new StringBuilder();
        try {
            status = conn.getResponseCode();
            inputStream = new BufferedInputStream(conn.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String inputStr;
            // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
            while ((inputStr = bufferedReader.readLine()) != null)
                sb.append(inputStr);
            result = sb.toString();
        } catch (Exception ex) {
            Log.e("EmpathySDK", "Error reading InputStream from " + conn.getURL().toString() + "\r\n" + "status " + status);
            Log.e("EmpathySDK", ex.getMessage());
        }
        if(inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.i("EmpathySDK", "Error closing InputStream from " + conn.getURL().toString());
            }
        }
        return result;
    }
}
