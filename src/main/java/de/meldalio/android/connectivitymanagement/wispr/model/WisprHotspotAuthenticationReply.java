/*
 * Simple XML binding for a plain hotspot authentication reply under
 * WISPAccessGatewayParam/AuthenticationReply. Besides the AuthenticationReply fields it keeps an
 * optional reply message and redirection URL. The XML has no FON code, so getFonResponseCode
 * always reports DEFAULT_FON_ERROR_VALUE (-1).
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "WISPAccessGatewayParam")
public class WisprHotspotAuthenticationReply implements AuthenticationReply {

    private static final String PATH = "AuthenticationReply";

    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    @Element(name = "ResponseCode")
    @Path(PATH)
    private int mResponseCode;

    /**
     * ReplyMessage, LogoffURL and RedirectionURL are optional and stay null when absent; only
     * MessageType and ResponseCode must be present.
     */
    @Element(name = "ReplyMessage", required = false)
    @Path(PATH)
    private String mReplyMessage;

    @Element(name = "LogoffURL", required = false)
    @Path(PATH)
    private String mLogoffUrl;

    @Element(name = "RedirectionURL", required = false)
    @Path(PATH)
    private String mRedirectionUrl;

    @Override
    public int getMessageType() {
        return mMessageType;
    }
    /**
     * A constant -1 rather than a parsed value, which sets this reply apart from the FON replies,
     * where a missing code reads as 0.
     */
    @Override
    public int getFonResponseCode() {
        return DEFAULT_FON_ERROR_VALUE;
    }

    @Override
    public int getResponseCode() {
        return mResponseCode;
    }
    public String getReplyMessage() {
        return mReplyMessage;
    }
    @Override
    public String getLogoffUrl() {
        return mLogoffUrl;
    }

    public String getRedirectionUrl() {
        return mRedirectionUrl;
    }

    @Override
    public String toString() {
        // Includes the fixed FON value so log lines share the FON reply classes' keys.
        return MoreObjects.toStringHelper(this)
                .add("messageType", mMessageType)
                .add("responseCode", mResponseCode)
                .add("replyMessage", mReplyMessage)
                .add("logoffUrl", mLogoffUrl)
                .add("redirectionUrl", mRedirectionUrl)
                .add("getFonResponseCode", getFonResponseCode())
                .toString();
    }
}
