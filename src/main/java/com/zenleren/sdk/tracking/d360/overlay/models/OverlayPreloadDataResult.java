/*
 * Mutable holder for a preload outcome: the loaded data, an error message and a base URL, each
 * null until its setter is called.
 */
package com.zenleren.sdk.tracking.d360.overlay.models;

public class OverlayPreloadDataResult {
    private String mData;
    private String mErrorMessage;
    private String mBaseUrl;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }
}
