/*
 * Holds one HTTP call's URL, method, payload, timeout and headers as a mutable value, filled
 * through chained setters that each return the same instance.
 */
package com.zenleren.sdk.tracking.d360.http;

import java.util.HashMap;

public class Request {
    private String mUrl;
    private String mMethod;
    private String mPayload;
    private int mTimeoutMilliseconds;
    private HashMap<String, String> mHeaders;

    /**
     * The header map is created here so addHeader needs no null check; the other fields stay null,
     * and the timeout 0, until set.
     */
    public Request() {
        this.mHeaders = new HashMap<>();
    }

    public String getUrl() {
        return this.mUrl;
    }

    public Request setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    public String getMethod() {
        return this.mMethod;
    }

    public Request setMethod(String method) {
        this.mMethod = method;
        return this;
    }

    public String getPayload() {
        return this.mPayload;
    }

    public Request setPayload(String payload) {
        this.mPayload = payload;
        return this;
    }

    public int getTimeoutMilliseconds() {
        return this.mTimeoutMilliseconds;
    }

    public Request setTimeoutMilliseconds(int timeout) {
        this.mTimeoutMilliseconds = timeout;
        return this;
    }

    /**
     * Adding an existing key replaces its earlier value.
     */
    public Request addHeader(String key, String value) {
        this.mHeaders.put(key, value);
        return this;
    }

    /**
     * Returns the stored map itself, so a caller's changes alter this request.
     */
    public HashMap<String, String> getHeaders() {
        return this.mHeaders;
    }
}
