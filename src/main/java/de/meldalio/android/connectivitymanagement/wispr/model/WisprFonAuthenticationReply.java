/*
 * Simple XML binding for a gateway authentication reply that carries a FON response code. Its
 * fields come from the AuthenticationReply child of the WISPAccessGatewayParam root and are
 * returned unchanged through the AuthenticationReply accessors.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "WISPAccessGatewayParam")
public class WisprFonAuthenticationReply implements AuthenticationReply {

    /**
     * All four elements are looked up under this child element, so a document without it fails on
     * the required fields.
     */
    private static final String PATH = "AuthenticationReply";

    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    /**
     * Not required: a missing FONResponseCode leaves 0, which callers cannot tell apart from a 0
     * the gateway actually sent.
     */
    @Element(name = "FONResponseCode", required = false)
    @Path(PATH)
    private int mFonResponseCode;

    @Element(name = "ResponseCode")
    @Path(PATH)
    private int mResponseCode;

    @Element(name = "LogoffURL", required = false)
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
