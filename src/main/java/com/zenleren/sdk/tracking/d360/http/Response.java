package com.zenleren.sdk.tracking.d360.http;

import com.zenleren.sdk.utils.D360Logger;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a Response coming from the API service.
 */
public class Response {
    private byte[] mContent;
    private String mCachedContentPath;
    private String mContentType;
    private Map<String, List<String>> mHeaders;
    /**
     * -1 means no status has been set. It lies outside 200..299, so isSuccess() is false until
     * setStatusCode is called.
     */
    private int mStatusCode = -1;
    private boolean mIsRedirected = false;
    private String mOriginalUrl;
    private String mTargetUrl;

    /**
     * The raw content, coming from the Response.
     *
     * @return Content as byte array
     */
    public byte[] getContent() {
        return mContent;
    }

    /**
     * Sets the raw content.
     *
     * @param content The raw content, coming from the Response.
     */
    public void setContent(byte[] content) {
        this.mContent = content;
    }

    /**
     * Sets a path to a locally cached file.
     *
     * @param cachedContentPath Absolute path to locally cached file.
     */
    public void setCachedContentPath(String cachedContentPath) {
        this.mCachedContentPath = cachedContentPath;
    }

    /**
     * Gets cached content path (when available).
     *
     * @return Absolute path to locally cached file. Could return null if none is available.
     */
    public String getCachedContentPath() {
        return mCachedContentPath;
    }

    /**
     * The content-type of the data received.
     *
     * @return Content-Type as String
     */
    public String getContentType() {
        return mContentType;
    }

    /**
     * Sets the content-type.
     *
     * @param contentType The content-type of the data received.
     */
    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }

    /**
     * The Headers, coming from the Response.
     *
     * @return Headers as a map. Can be null.
     */
    public Map<String, List<String>> getHeaders() {
        return mHeaders;
    }

    /**
     * Sets the Headers, coming from the Response.
     *
     * @param headers The Headers, coming from the Response.
     */
    public void setHeaders(Map<String, List<String>> headers) {
        this.mHeaders = headers;
    }

    /**
     * The status code, coming from the Response.
     *
     * @return Status code as Integer.
     */
    public int getStatusCode() {
        return mStatusCode;
    }

    /**
     * Sets the status code of the Response.
     *
     * @param statusCode The status code returned from the Response.
     */
    public void setStatusCode(int statusCode) {
        this.mStatusCode = statusCode;
    }

    /**
     * Determines if the Response was successful. Success codes go from 200 to 299.
     *
     * @return True if callback was success (statuscode >= 200 && statuscode <= 299)
     */
    public boolean isSuccess() {
        // The upper bound is exclusive. 299 succeeds and 300 does not, so 3xx codes and the
        // default -1 count as failures.
        return mStatusCode >= 200 && mStatusCode < 300;
    }

    /**
     * Determines if there's a redirection.
     *
     * @return True if there's a redirection and false otherwise.
     */
    public boolean isRedirected() {
        return mIsRedirected;
    }

    public void setRedirected(boolean redirected) {
        this.mIsRedirected = redirected;
    }

    public String getOriginalUrl() {
        return mOriginalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.mOriginalUrl = originalUrl;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.mTargetUrl = targetUrl;
    }

    @Override
    public String toString() {
        JSONObject responseAsJSON = new JSONObject();
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        try {
            // Encoding it as string. If content is not String, developer must handle its response manually.
            String content = getContent() != null ? new String(getContent()) : null;

            // JSONObject.put with a null value leaves that key out, so null headers, content type
            // or content are omitted rather than written as null.
            responseAsJSON.put("headers", getHeaders());
            responseAsJSON.put("content-type", getContentType());
            responseAsJSON.put("status-code", getStatusCode());
            responseAsJSON.put("content", content);

            // redirection_info is added only when the redirected flag is set. Original and target
            // URLs are ignored otherwise, even if they were set.
            if (isRedirected()) {

                JSONObject redirectionInfo = new JSONObject();
                redirectionInfo.put("original_url", getOriginalUrl());
                redirectionInfo.put("target_url", getTargetUrl());
                responseAsJSON.put("redirection_info", redirectionInfo);
            }

        } catch (JSONException e) {

            // Keys put before the failure are kept, so the returned string may hold only part of
            // the fields.
            D360Logger.e("[Response#toString()] Invalid response received. Can't create correct JSON object for presentation. Message: " + e.getMessage());
            e.printStackTrace();
        }

        // Null only when a JSONException aborts before status-code is stored. That key is always
        // added otherwise, so a normal call returns a non-empty JSON string.
        return responseAsJSON.length() > 0 ? responseAsJSON.toString() : null;
    }
}
