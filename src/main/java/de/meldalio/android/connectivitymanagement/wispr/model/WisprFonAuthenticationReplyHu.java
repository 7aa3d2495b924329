/*
 * Simple XML binding shaped like WisprFonAuthenticationReply, except that getLogoffUrl returns the
 * AbortLoginURL element instead of LogoffURL, so callers receive that URL through the common
 * AuthenticationReply interface.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;

public class WisprFonAuthenticationReplyHu implements AuthenticationReply {

    private static final String PATH = "AuthenticationReply";

    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    /**
     * Optional; 0 when the element is missing.
     */
    @Element(name = "FONResponseCode", required = false)
    @Path(PATH)
    private int mFonResponseCode;

    /**
     * Required, as MessageType is.
     */
    @Element(name = "ResponseCode")
    @Path(PATH)
    private int mResponseCode;

    /**
     * Read from AbortLoginURL, not LogoffURL; the field feeds getLogoffUrl, but its XML source
     * differs. Null when absent.
     */
    @Element(name = "AbortLoginURL", required = false)
    @Path(PATH)
    private String mLogoffUrl;

    @Override
    public int getMessageType() {
        return mMessageType;
    }
    @Override
    public int getFonResponseCode() {
        return mFonResponseCode;
    }

    @Override
    public int getResponseCode() {
        return mResponseCode;
    }
    @Override
    public String getLogoffUrl() {
        return mLogoffUrl;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("messageType", mMessageType)
                .add("responseCode", mResponseCode)
                .add("logoffUrl", mLogoffUrl)
                .add("getFonResponseCode", mFonResponseCode)
                .toString();
    }
}
