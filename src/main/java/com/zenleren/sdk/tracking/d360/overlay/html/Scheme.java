package com.zenleren.sdk.tracking.d360.overlay.html;

import android.net.Uri;

import com.zenleren.sdk.tracking.d360.action.models.Action;

/**
 * Class Scheme is responsible for storing the deep link which is opened by Overlay SDK
 */
public class Scheme {

    // Constant var
    public static final String HOST = "d360";

    // Private attributes
    private Action mAction;
    private String mUrl;
    private CommandType mCommandType;
    private boolean mIsDialog;

    // Constructor creates only new instance with Url link
    public Scheme(String url) {
        // The url must not be null, since Uri.parse rejects null. SchemeParser only builds a
        // Scheme from a non-null URL.
        this.mUrl = url;
        setIsDialog(url);
    }

    // Gets the deep link
    public String getUrl() {
        return mUrl;
    }

    // Gets the action sent by the overlay
    public Action getAction() {
        return mAction;
    }

    // Sets the action sent by the overlay
    public Scheme setAction(Action mAction) {
        this.mAction = mAction;
        return this;
    }

    public CommandType getCommandType() {
        return mCommandType;
    }

    public Scheme setCommandType(CommandType commandType) {
        this.mCommandType = commandType;
        return this;
    }

    public boolean isDialog() {
        return mIsDialog;
    }

    private void setIsDialog(String url) {
        mIsDialog = false;
        Uri parsedUrl = Uri.parse(url);

        if(parsedUrl != null && parsedUrl.getScheme() != null) {
            // True only when the URL scheme equals "d360" exactly. The comparison is
            // case-sensitive, so "D360:" does not match.
            mIsDialog = HOST.contentEquals(parsedUrl.getScheme());
        }
    }

    /**
     * Enums
     */
    public enum CommandType {
        ACTION,
        CLOSE,
        UNKNOWN
    }
}
