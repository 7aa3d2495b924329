package com.zenleren.sdk.tracking.d360.http;

import android.content.Context;
import android.os.Build;

import com.zenleren.sdk.utils.ConnectionInfo;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;
import com.zenleren.sdk.utils.RandomUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Concrete class to perform HTTP request and obtain their response.
 * <p>
 * This class uses Java's abstract {@link java.net.HttpURLConnection} internally.
 */
public class HttpExecutor {

    /**
     * Computed once from the first Context given and then shared by all instances.
     */
    private static String sCacheDir = null;
    private static final String LOG_PREFIX = "HttpExecutor";

    /**
     * getConnection opens a connection only while this is null. Later execute calls on the same
     * instance reuse the first connection whatever the request is.
     */
    private HttpURLConnection mHttpUrlConnection = null;
    private SSLSocketFactory mSSLSocketFactory = null;

    private final Context mContext;
    /**
     * getFinalConnection throws once count reaches this value. The first connection has count 0,
     * so at most 9 redirects are followed and a 10th one throws.
     */
    private final int REDIRECT_LIMIT_MAX = 10;

    public HttpExecutor(Context context, SSLSocketFactory socketFactory) {
        this.mContext = context;
        this.mSSLSocketFactory = socketFactory;
    }

    public static String getCacheDir(Context context) {
        if (sCacheDir == null) {
            sCacheDir = context.getCacheDir() + "/360dialog";
        }

        return sCacheDir;
    }

    /**
     * Returns the HttpUrlConnection instance that is to be handled in this class
     *
     * @return Current HttpUrlConnection object instance
     */
    public HttpURLConnection getHttpUrlConnection() {
        return mHttpUrlConnection;
    }

    /**
     * Sets the current HttpsUrlConnection being used for this HttpExecutor
     *
     * @param conn The connection to use
     * @return The current instance of HttpExecutor
     */
    public HttpExecutor setHttpUrlConnection(HttpURLConnection conn) {
        mHttpUrlConnection = conn;
        return this;
    }

    /**
     * Connects to the given URI and gathers both the response data that follows with the Request`s
     * redirects, if existing.
     *
     * @param request The HTTP request to be performed.
     * @return The contents of the HTTP response to the URI.
     */
    public Response execute(Request request) throws IOException {
        return this.execute(request, false);
    }

    /**
     * This method will do the same as {@link #execute(Request)}, but will attempt to download
     * the HTTP response into a local file if possible.
     * <p>
     * This method can be helpful when downloading large HTTP resources.
     *
     * @param request  The HTTP request for which local caching will be attempted
     * @param useCache  Whether or not the caching mechanism should be activated
     * @return  Same response as {@link #execute(Request)}, but instead of a virtual response,
     *          the data from the response can be obtained locally by using the {@code Response#getCachedContentPath()}
     *          method.
     */
    public Response execute(Request request, boolean useCache) throws IOException {
        Response response = null;
        HttpURLConnection connection = null;
        InputStream in = null;

        if (!ConnectionInfo.isConnected(mContext)) {
            D360Logger.d("[" + LOG_PREFIX + "#execute()] There is no active connection. Aborting the request");
            return null;
        }

        try {
            connection = this.getConnection(request);
        } catch (ProtocolException exc) {
            D360Logger.e("[" + LOG_PREFIX + "#execute()] Can't get connection. Message: " + exc.getMessage());
        }

        if (connection == null) {
            return null;
        }

        if (request.getMethod() != null) {
            try {
                // A rejected method is only logged, and the connection keeps its default method,
                // GET.
                connection.setRequestMethod(request.getMethod());
            } catch (ProtocolException exc) {
                D360Logger.e("[" + LOG_PREFIX + "#execute()] Can't use selected HTTP method: "
                        + request.getMethod() + ". Message: " + exc.getMessage());
            }
        }

        // Headers are applied when the connection is created and the method here, both before the
        // body is written, because a connection cannot be altered once its output stream is open.
        if (request.getPayload() != null) {
            this.sendRequestContents(connection, request);
        }

        try {
            in = new BufferedInputStream(connection.getInputStream());

            if (!useCache) {
                response = getRawContentsInResponse(connection, in);
            } else {
                response = getCachedContentsInResponse(connection, in);
            }
        } catch (IOException e) {
            D360Logger.d(String.format("[%s#execute()] Can't create InputStream!", LOG_PREFIX));
            response = new Response();
            response.setStatusCode(connection.getResponseCode());
            response.setHeaders(connection.getHeaderFields());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        response = this.checkForRedirects(connection, request, response);

        return response;
    }

    private Response getRawContentsInResponse(HttpURLConnection conn, InputStream in) {
        Response response = this.applyCommonResponseData(conn);

        byte[] contents = null;

        if (in != null) {
            try {
                byte[] buffer = new byte[4096];
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int bytesRead;

                while ((bytesRead = in.read(buffer)) > 0) {
                    out.write(buffer, 0, bytesRead);
                }

                contents = out.toByteArray();

                in.close();
            } catch (IOException e) {
                D360Logger.e("[" + LOG_PREFIX + "#getRawContentsInResponse()] IOException caught while converting the HTTP response. Message: " + e.getMessage());
            }
        }

        if (contents != null) {
            response.setContent(contents);
        }

        return response;
    }

    /**
     * Returns null if the cache directory cannot be used. If copying fails, the response is
     * returned without a cached content path.
     */
    private Response getCachedContentsInResponse(HttpURLConnection conn, InputStream in) {
        Response response = this.applyCommonResponseData(conn);
        boolean mustStore = true;

        String dir = HttpExecutor.getCacheDir(this.mContext);
        if (!this.warmCacheDir(dir)) return null;

        // Timestamp plus a random number makes two downloads unlikely to share a file name.
        String fileName = "dialog_download_" + DateUtil.currentTimestampAsString() + "_" + RandomUtil.getRandomNumber();
        String filePath = dir + "/" + fileName;

        OutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            byte[] buf = new byte[4096];
            int len;

            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            out.flush();
            out.close();
        } catch (IOException e) {
            D360Logger.e("[" + LOG_PREFIX + "#getCachedContentsInResponse()] Can't download the file");
            mustStore = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }

        if (mustStore) {
            response.setCachedContentPath(filePath);
        } else {
            new File(filePath).delete();
        }

        return response;
    }

    /**
     * False when the path exists as a plain file or mkdirs fails.
     */
    private boolean warmCacheDir(String dir) {
        File folder = new File(dir);

        if (folder.exists()) {
            return folder.isDirectory();
        }

        return folder.mkdirs();
    }

    private Response applyCommonResponseData(HttpURLConnection conn) {
        Response response = new Response();

        response.setContentType(conn.getContentType());
        response.setHeaders(conn.getHeaderFields());
        response.setOriginalUrl(conn.getURL().toString());

        try {
            response.setStatusCode(conn.getResponseCode());
        } catch (IOException exc) {
            D360Logger.e("[" + LOG_PREFIX + "#applyCommonResponseData()] Can't obtain the HTTP response code. Message: " + exc.getMessage());
            exc.printStackTrace();
        }

        return response;
    }

    /**
     * request.getMethod() must not be null here. Only GET and HEAD go through the manual redirect
     * handling; other methods get a single plain connection.
     */
    private HttpURLConnection getConnection(Request request) throws ProtocolException {
        if (this.getHttpUrlConnection() == null) {
            if (request.getMethod().contentEquals("GET") || request.getMethod().contentEquals("HEAD")) {
                this.setHttpUrlConnection(this.getFinalConnection(request.getUrl(), request, 0));
            } else {
                this.setHttpUrlConnection(this.createConnection(request));
            }
        }

        return this.getHttpUrlConnection();
    }

    private HttpURLConnection createConnection(Request request) {
        URL _baseUrl = null;

        try {
            _baseUrl = new URL(request.getUrl());
        } catch (MalformedURLException e) {
            D360Logger.e("[" + LOG_PREFIX + "#createConnection()] Incorrect URL given. Can't continue with the request. Message: " + e.getMessage());
        }

        HttpURLConnection urlConnection = null;

        if (_baseUrl != null) {
            try {
                urlConnection = (HttpURLConnection) _baseUrl.openConnection();
                urlConnection.setConnectTimeout(request.getTimeoutMilliseconds());
                urlConnection.setInstanceFollowRedirects(true);
                for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                    urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }

                // The custom factory is used only for HTTPS connections and only when one was
                // supplied. Otherwise the platform default factory stays in place.
                if ((this.mSSLSocketFactory != null) && (urlConnection instanceof HttpsURLConnection)) {
                    urlConnection = this.applySSLSocketSetting((HttpsURLConnection) urlConnection, this.mSSLSocketFactory);
                }
            } catch (IOException exc) {
                D360Logger.e("[" + LOG_PREFIX + "#createConnection()] Unable to open URL connection. Message: " + exc.getMessage());
            }
        }

        return urlConnection;
    }

    /**
     * Follows 301, 302 and 303 redirects, updating the request URL each time, and returns the
     * connection to the final location.
     *
     * @param url The URL being requested
     * @param count The number of redirects followed so far
     * @return The final connection, or null if it could not be opened
     * @throws ProtocolException when REDIRECT_LIMIT_MAX redirects are reached
     */
    private HttpURLConnection getFinalConnection(String url, Request request, int count) throws ProtocolException {
        D360Logger.d("[" + LOG_PREFIX + "#getFinalConnection()] Request url: " + url);
        int connectionStatus;

        if (count == 1) {
            D360Logger.d("[" + LOG_PREFIX + "#getFinalConnection()] Is redirected " + count + " time.");
        } else if (count > 1) {
            D360Logger.d("[" + LOG_PREFIX + "#getFinalConnection()] Is redirected " + count + " times.");
        }

        if (count >= this.REDIRECT_LIMIT_MAX) {
            throw new ProtocolException("Too many redirects");
        }

        HttpURLConnection urlConnection = this.createConnection(request);

        if (urlConnection != null) {
            try {
                connectionStatus = urlConnection.getResponseCode();
                D360Logger.d("[" + LOG_PREFIX + "#getFinalConnection()] Connection status: " + connectionStatus);

                // These error codes will be a clear indication that we were redirected to another
                // location that we'll now consume.
                // Is this proper for err 300 and 307?
                if (connectionStatus == HttpURLConnection.HTTP_MOVED_PERM ||
                        connectionStatus == HttpURLConnection.HTTP_MOVED_TEMP ||
                        connectionStatus == HttpURLConnection.HTTP_SEE_OTHER) {
                    String newUrl = urlConnection.getHeaderField("Location");
                    urlConnection.disconnect();
                    // This mutates the caller's Request, so afterwards request.getUrl() holds the
                    // redirect target.
                    request.setUrl(newUrl);

                    // Now that we have a clear value for the redirection URL, attempt another reading.
                    urlConnection = getFinalConnection(newUrl, request, ++count);
                }
            } catch (ProtocolException exc) {
                throw exc;
            } catch (IOException exc) {
                D360Logger.e("[" + LOG_PREFIX + "#getFinalConnection()] Can't obtain the HTTP response code. Message: " + exc.getMessage());
            }
        }

        return urlConnection;
    }

    private HttpsURLConnection applySSLSocketSetting(HttpsURLConnection baseConnection, SSLSocketFactory socketFactory) {
        HttpsURLConnection connection = baseConnection;

        // On API levels below 16 the TLSv1.2 factory is not applied, and the connection keeps the
        // default factory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            D360Logger.d("[" + LOG_PREFIX + "#applySSLSocketSettings()] Applying internal SSLSocketFactory to the HTTPS connection");
            connection.setSSLSocketFactory(socketFactory);
        } else {
            D360Logger.d("[" + LOG_PREFIX + "#applySSLSocketSettings()] Can't apply TLSv1.1+ on API level < 16");
        }

        return connection;
    }

    private void sendRequestContents(HttpURLConnection conn, Request request) {
        // In here we send the payload contents to the target.
        if (request.getPayload() == null) {
            return;
        }

        conn.setDoOutput(true);
        // The fixed length must be the byte count, not the string length. Android's default
        // charset is UTF-8, so "é" counts as 2 bytes.
        byte[] payloadBytes = request.getPayload().getBytes();
        conn.setFixedLengthStreamingMode(payloadBytes.length);
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(conn.getOutputStream());
        } catch (Exception e) {
            D360Logger.e("[" + LOG_PREFIX + "#sendRequestContents()] Failed to open output stream. Message: " + e.getMessage());
            e.printStackTrace();
        }

        byte[] buffer = new byte[4096];
        int bytesRead;
        InputStream in = new ByteArrayInputStream(payloadBytes);
        try {
            // If the output stream could not be opened, the body is skipped and the request
            // continues without it.
            if (out != null) {
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            D360Logger.e("[" + LOG_PREFIX + "#sendRequestContents()] Can't write to the output stream. Message: " + e.getMessage());
        }
    }

    /**
     * Flags a redirect when the connection's final URL differs from request.getUrl(). Since manual
     * redirects already rewrote the request URL, only redirects followed inside HttpURLConnection
     * are flagged. Returns null, discarding the response, when the connection has no URL.
     */
    private Response checkForRedirects(HttpURLConnection connection, Request request, Response response) {
        if (connection == null || connection.getURL() == null) {
            return null;
        }

        String lastUrl = connection.getURL().toString();

        if (response != null && !lastUrl.equals(request.getUrl())) {
            response.setRedirected(true);
            response.setOriginalUrl(request.getUrl());
            response.setTargetUrl(lastUrl);
        }

        return response;
    }

}
