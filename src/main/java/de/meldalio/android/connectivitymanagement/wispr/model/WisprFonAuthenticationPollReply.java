/*
 * Simple XML binding for a gateway authentication poll reply. Its four elements are read from the
 * AuthenticationPollReply child of the WISPAccessGatewayParam root and exposed through
 * AuthenticationReply. It has the same shape as WisprFonAuthenticationReply except for the
 * enclosing element.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "WISPAccessGatewayParam")
public class WisprFonAuthenticationPollReply implements AuthenticationReply {

    private static final String PATH = "AuthenticationPollReply";

    /**
     * Required: Simple fails deserialization if MessageType or ResponseCode is missing under the
     * path.
     */
    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    /**
     * Optional; when absent the field keeps the int default 0, not DEFAULT_FON_ERROR_VALUE.
     */
    @Element(name = "FONResponseCode", required = false)
    @Path(PATH)
    private int mFonResponseCode;

    @Element(name = "ResponseCode")
    @Path(PATH)
    private int mResponseCode;

    /**
     * Optional; null when the reply has no LogoffURL.
     */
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
