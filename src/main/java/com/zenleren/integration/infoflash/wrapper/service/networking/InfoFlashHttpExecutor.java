/*
 * Runs a Request over HttpURLConnection and turns the reply into a Response. execute first checks
 * connectivity, then gets a connection from getConnection: GET and HEAD go through
 * getFinalConnection, which connects and follows 301/302/303 replies by hand, while other methods
 * get an unconnected one from createConnection. execute then writes any payload and reads the
 * body, either into memory or into a file in the cache directory. Last, checkForRedirects marks
 * the response when the connection ended on another URL. The connection is kept in
 * mHttpUrlConnection, and once it is set, every later execute on the same instance reuses it
 * instead of opening a new one.
 */
package com.zenleren.integration.infoflash.wrapper.service.networking;

import android.content.Context;
import android.os.Build;

import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.utils.ConnectionInfo;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;
import com.zenleren.sdk.utils.RandomUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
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

public class InfoFlashHttpExecutor {

    /**
     * Used for the connectivity check and to locate the cache directory.
     */
    private final Context mContext;
    /**
     * Computed once from the first context given to getCacheDir and then shared by every instance.
     */
    private static String sCacheDir;
    private static final String LOG_PREFIX = "InfoFlashHttpExecutor";

    /**
     * getFinalConnection throws once its redirect count reaches this: starting from 0, nine
     * redirects are followed and the tenth throws.
     */
    private final int REDIRECT_LIMIT_MAX = 10;
    /**
     * Once non-null, getConnection returns this connection for every request, so a caller can
     * preset one through setHttpUrlConnection.
     */
    private HttpURLConnection mHttpUrlConnection = null;
    /**
     * When null, connections keep their default socket factory.
     */
    private SSLSocketFactory mSSLSocketFactory = null;

    public InfoFlashHttpExecutor(Context context, SSLSocketFactory sslSocketFactory) {
        mContext = context;
        mSSLSocketFactory = sslSocketFactory;
    }

    /**
     * Not synchronized; the first non-null computation wins and later contexts are ignored.
     */
    public static String getCacheDir(Context context) {
        if (sCacheDir == null) {
            sCacheDir = context.getCacheDir() + "/360dialog";
        }
        return sCacheDir;
    }
    public HttpURLConnection getHttpUrlConnection() {
        return mHttpUrlConnection;
    }

    public InfoFlashHttpExecutor setHttpUrlConnection(HttpURLConnection mHttpUrlConnection) {
        this.mHttpUrlConnection = mHttpUrlConnection;
        return this;
    }

    public Response execute(Request request) throws IOException {
        return execute(request, false);
    }

    /**
     * Returns null when there is no active network, no connection or the redirect limit is hit.
     * When continueThread is false the body is kept in memory; when true it is streamed to a file
     * in the cache directory.
     */
    public Response execute(Request request, boolean continueThread) throws IOException {
        // Returns null before any connection is opened when the device is offline.
        if (!ConnectionInfo.isConnected(mContext)) {
            D360Logger.d("[" + LOG_PREFIX + "#execute()] There is no active connection. Aborting the request");
            return null;
        }

        HttpURLConnection connection;
        try {
            connection = getConnection(request);
        } catch (ProtocolException exception) {
            D360Logger.e("[" + LOG_PREFIX + "#execute()] Can't get connection. Message: " + exception.getMessage());
            return null;
        }

        // Null when the URL is malformed or the connection could not be opened.
        if (connection == null) {
            return null;
        }

        // A GET or HEAD connection is already connected by the redirect check and has its method.
        if (request.getMethod() != null && !request.getMethod().equals(connection.getRequestMethod())) {
            try {
                connection.setRequestMethod(request.getMethod());
            } catch (ProtocolException ex) {
                D360Logger.e("[" + LOG_PREFIX + "#execute()] Can't use selected HTTP method: " + request.getMethod()
                        + ". Message: " + ex.getMessage());
            }
        }

        // The payload must be written before getInputStream, because reading the response sends
        // the request and the output stream can no longer be used.
        if (request.getPayload() != null) {
            sendRequestContents(connection, request);
        }

        // For error statuses HttpURLConnection throws here, and the IOException reaches the caller
        // instead of a Response.
        InputStream inputStream = new BufferedInputStream(connection.getInputStream());

        // continueThread selects the storage: false keeps the bytes in memory, true streams them
        // to a cache file.
        Response response = checkForRedirects(
                connection,
                request,
                (!continueThread) ? getRawContentsInResponse(connection, inputStream)
                                  : getCachedContentsInResponse(connection, inputStream)
        );

        return response;
    }

    /**
     * Converts the InputStream content to a byte array and sets it to the Response object
     *
     * @param connection HttpURLConnection instance
     * @param inputStream The InputStream instance the server's response
     *
     * @return Response with the content set, or null if no InputStream was given
     */
    private Response getRawContentsInResponse(HttpURLConnection connection, InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }

        // Status, headers and content type are read before the body, so they are set even when
        // reading the body fails.
        Response response = applyCommonResponseData(connection);

        byte[] body = null;
        try {
            final byte[] buffer = new byte[4096];
            int len;
            ByteArrayOutputStream contentBytes = new ByteArrayOutputStream();
            // The loop ends when read returns -1 at the end of the stream.
            while ((len = inputStream.read(buffer)) > 0) {
                contentBytes.write(buffer, 0, len);
            }
            body = contentBytes.toByteArray();
        } catch (IOException e) {
            D360Logger.e("[" + LOG_PREFIX + "#getRawContentsInResponse()] IOException caught while converting the HTTP response. Message: " + e.getMessage());
        } finally {
            closeQuietly(inputStream);
        }

        // After an IOException the response is still returned, with headers and status but no
        // content.
        if (body != null) {
            response.setContent(body);
        }

        return response;
    }

    /**
     * Streams the body into a new file under the cache directory; the path is set on the response
     * only after the whole body was written.
     */
    private Response getCachedContentsInResponse(HttpURLConnection connection, InputStream inputStream) {
        Response response = applyCommonResponseData(connection);

        String filePath = getCacheDir(mContext);
        // Fails when the path exists as a plain file or mkdirs fails, and the stream is closed
        // before returning null.
        if (!warmCacheDir(filePath)) {
            closeQuietly(inputStream);
            return null;
        }

        // The timestamp plus a random number gives each download its own name, so concurrent
        // downloads don't write to one file.
        String fileName = "dialog_download_" + DateUtil.currentTimestampAsString() + "_" + RandomUtil.getRandomNumber();
        filePath += "/" + fileName;

        boolean transferComplete = false;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            byte data[] = new byte[4096];
            int count;
            while ((count = inputStream.read(data)) != -1) {
                fos.write(data, 0, count);
            }

            fos.flush();
            fos.close();

            transferComplete = true;
        } catch (IOException ioe) {
            D360Logger.e("[" + LOG_PREFIX + "#getCachedContentsInResponse()] Can't download the file");
        } finally {
            // Covers the error path; on success the stream is already closed, and closing a closed
            // stream has no effect.
            closeQuietly(fos);
            closeQuietly(inputStream);
        }

        if (transferComplete) {
            response.setCachedContentPath(filePath);
        }

        return response;
    }

    private boolean warmCacheDir(String cacheDir) {
        File file = new File(cacheDir);

        // True when the directory exists or was created; false if a non-directory occupies the
        // path.
        return (file.exists()) ? file.isDirectory() : file.mkdirs();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private Response applyCommonResponseData(HttpURLConnection connection) {
        Response response = new Response();
        response.setContentType(connection.getContentType());
        response.setHeaders(connection.getHeaderFields());
        response.setOriginalUrl(connection.getURL().toString());

        try {
            // On failure the status code stays unset and the response is still returned.
            response.setStatusCode(connection.getResponseCode());
        } catch (IOException e) {
            D360Logger.e("[" + LOG_PREFIX + "#applyCommonResponseData()] Can't obtain the HTTP response code. Message: " + e.getMessage());
            e.printStackTrace();
        }

        return response;
    }

    private HttpURLConnection getConnection(Request request) throws ProtocolException {
        if (getHttpUrlConnection() == null) {
            HttpURLConnection connection;

            // Only GET and HEAD go through the redirect check, because it calls getResponseCode,
            // which sends the request; a method with a body must write it first.
            if (request.getMethod().contentEquals("GET") || request.getMethod().contentEquals("HEAD")) {
                connection = getFinalConnection(request.getUrl(), request, 0);
            } else {
                connection = createConnection(request);
            }

            setHttpUrlConnection(connection);
        }

        return getHttpUrlConnection();
    }

    /**
     * Builds an unconnected connection from request's URL, headers, timeout and method. Returns
     * null for a malformed URL or when openConnection fails; if only setRequestMethod fails, the
     * connection is returned with the method unset.
     */
    private HttpURLConnection createConnection(Request request) {
        URL urlCopier = null;

        try {
            urlCopier = new URL(request.getUrl());
        } catch (MalformedURLException e) {
            D360Logger.e("[" + LOG_PREFIX + "#createConnection()] Incorrect URL given. Can't continue with the request. Message: " + e.getMessage());
            return null;
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) urlCopier.openConnection();

            // applying the request headers
            if (!request.getHeaders().isEmpty()) {
                for (Map.Entry<String, String> headers : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(headers.getKey(), headers.getValue());
                }
            }

            connection.setConnectTimeout(request.getTimeoutMilliseconds());
            // Lets the connection follow redirects itself; HttpURLConnection does not follow
            // redirects that switch between http and https.
            connection.setInstanceFollowRedirects(true);

            // The factory applies only to HTTPS connections; plain HTTP ignores it.
            if (mSSLSocketFactory != null && connection instanceof HttpsURLConnection) {
                connection = applySSLSocketSetting((HttpsURLConnection) connection, mSSLSocketFactory);
            }

            connection.setRequestMethod(request.getMethod());
        } catch (IOException e) {
            D360Logger.e("[" + LOG_PREFIX + "#createConnection()] Unable to open URL connection. Message: " + e.getMessage());
        }

        return connection;
    }


    /**
     * Recursively obtains the final connection in case of HTTP redirects
     *
     * @param url New location string obtained from the "Location" header. Found only in response to 30x responses
     * @param request client created Request object
     * @param retCount redirect count (max: REDIRECT_LIMIT_MAX)
     *
     * @return A final HttpURLConnection instance if exists
     * @throws ProtocolException if the redirect limit is reached
     */
    private HttpURLConnection getFinalConnection(String url, Request request, int retCount) throws ProtocolException {
        D360Logger.d("[" + LOG_PREFIX + "#getFinalConnection()] Request url: " + url);
        HttpURLConnection connection;

        if (retCount == 1) {
            D360Logger.d("[" + LOG_PREFIX + "#getFinalConnection()] Is redirected " + retCount + " time.");
        } else if (retCount > 1) {
            D360Logger.d("[" + LOG_PREFIX + "#getFinalConnection()] Is redirected " + retCount + " times.");
        }

        // Checked before opening a connection, so the call at the limit opens nothing.
        if (retCount >= REDIRECT_LIMIT_MAX) {
            throw new ProtocolException("Too many redirects");
        }

        connection = createConnection(request);
        if (connection != null) {
            int status;
            try {
                status = connection.getResponseCode();
                D360Logger.d("[" + LOG_PREFIX + "#getFinalConnection()] Connection status: " + status);
            } catch (IOException ex) {
                D360Logger.e("[" + LOG_PREFIX + "#getFinalConnection()] Can't obtain the HTTP response code. Message: " + ex.getMessage());
                // The connection is returned as is, and execute's later getInputStream decides
                // whether the request succeeds.
                return connection;
            }

            // Only 301, 302 and 303 are followed here; any other status, including 307 and 308,
            // returns this connection.
            if (status == HttpURLConnection.HTTP_MOVED_PERM
                    || status == HttpURLConnection.HTTP_MOVED_TEMP
                    || status == HttpURLConnection.HTTP_SEE_OTHER
            ) {
                retCount++;
                String locationUrl = connection.getHeaderField("Location");
                if (locationUrl == null) {
                    return connection;
                }
                try {
                    // Resolves a relative Location against the current URL, for example "/b" on a
                    // URL with path "/a/x" becomes the same host with path "/b".
                    locationUrl = new URL(connection.getURL(), locationUrl).toString();
                } catch (MalformedURLException e) {
                    D360Logger.e("[" + LOG_PREFIX + "#getFinalConnection()] Incorrect redirect location. Message: " + e.getMessage());
                    return connection;
                }
                // The redirect response is dropped before the next connection is opened.
                connection.disconnect();
                // Keeps request's URL in sync, since createConnection and later checkForRedirects
                // read it from request.
                request.setUrl(locationUrl);

                return getFinalConnection(locationUrl, request, retCount);
            }
        }

        return connection;
    }

    private HttpsURLConnection applySSLSocketSetting(HttpsURLConnection connection, SSLSocketFactory sslSocketFactory) {
        // Below API 16 the factory is not set and the connection keeps its default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            D360Logger.d("[InfoFlashHttpExecutor#" + "applySSLSocketSettings()" + "] Can't apply TLSv1.1+ on API level < 16");
        } else {
            D360Logger.d("[InfoFlashHttpExecutor#" + "applySSLSocketSettings()" + "] Applying internal SSLSocketFactory to the HTTPS connection");
            connection.setSSLSocketFactory(sslSocketFactory);
        }

        return connection;
    }

    /***
     * Used to handle HTTP POST url with contents inside
     *
     * @param connection Real HTTP connection instance
     * @param request The Request instance that contains the payload
     */
    private void sendRequestContents(HttpURLConnection connection, Request request) {
        if (request.getPayload() != null) {
            connection.setDoOutput(true);

            // getBytes uses the platform's default charset, and the byte length becomes the fixed
            // Content-Length.
            byte[] jsonContents = request.getPayload().getBytes();
            // Must be set before getOutputStream; the body is then streamed without being buffered
            // by the connection.
            connection.setFixedLengthStreamingMode(jsonContents.length);

            OutputStream os = null;
            try {
                os = new BufferedOutputStream(connection.getOutputStream());
            } catch (Exception e) {
                D360Logger.e("[" + LOG_PREFIX + "#sendRequestContents()] Failed to open output stream. Message: " + e.getMessage());
                e.printStackTrace();
            }

            byte buffer[] = new byte[4096];
            int bytesReaded;

            InputStream is = new ByteArrayInputStream(jsonContents);

            // If the output stream could not be opened nothing is written, and execute still goes
            // on to read the response.
            if (os != null) {
                try {
                    while ((bytesReaded = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesReaded);
                    }

                    os.flush();
                    os.close();
                } catch (IOException e) {
                    D360Logger.e("[" + LOG_PREFIX + "#sendRequestContents()] Can't write to the output stream. Message: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Checks for HTTP redirects done by the server and notifies the client about this
     *
     * @param connection HttpURLConnection object built for this request
     * @param request Request instance created by the client
     * @param response Response instance that's filled with response data (headers/content)
     * @return Response instance with additional data about the given redirect(s)
     */
    private Response checkForRedirects(HttpURLConnection connection, Request request, Response response) {
        if (connection == null || connection.getURL() == null) {
            return null;
        }

        String currentUrl = connection.getURL().toString();

        // request's URL already holds the last Location followed by getFinalConnection, so a
        // difference here comes from redirects the connection followed on its own.
        if (!currentUrl.equals(request.getUrl())) {
            response.setRedirected(true);
            // Replaces the original URL that applyCommonResponseData took from the connection's
            // final URL.
            response.setOriginalUrl(request.getUrl());
            response.setTargetUrl(currentUrl);
        }

        return response;
    }
}
