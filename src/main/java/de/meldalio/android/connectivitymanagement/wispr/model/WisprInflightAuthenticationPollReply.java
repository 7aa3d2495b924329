/*
 * Simple XML binding for an authentication poll reply under
 * WISPAccessGatewayParam/AuthenticationPollReply, adding a reply message and an optional delay to
 * the common AuthenticationReply fields. It carries no FON code, so getFonResponseCode returns
 * DEFAULT_FON_ERROR_VALUE.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "WISPAccessGatewayParam")
public class WisprInflightAuthenticationPollReply implements AuthenticationReply{

    private static final String PATH = "AuthenticationPollReply";

    @Element(name = "MessageType")
    @Path(PATH)
    private int messageType;

    @Element(name = "ResponseCode")
    @Path(PATH)
    private int responseCode;

    /**
     * Required here, unlike in WisprHotspotAuthenticationReply: a poll reply without ReplyMessage
     * fails to deserialize.
     */
    @Element(name = "ReplyMessage")
    @Path(PATH)
    private String replyMessage;

    /**
     * Optional and 0 when absent; the raw integer from the XML is kept without any unit
     * conversion.
     */
    @Element(name = "Delay", required = false)
    @Path(PATH)
    private int delay;

    @Element(name="LogoffURL", required = false)
    @Path(PATH)
    private  String logoffUrl;

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public int getDelay() {
        return delay;
    }

    @Override
    public String getLogoffUrl() {
        return logoffUrl;
    }

    @Override
    public int getFonResponseCode() {
        return AuthenticationReply.DEFAULT_FON_ERROR_VALUE;
    }

    @Override
    public String toString() {
        // Leaves out the FON value, which is always -1 for this class.
        return MoreObjects.toStringHelper(this)
                .add("messageType", messageType)
                .add("responseCode", responseCode)
                .add("replyMessage", replyMessage)
                .add("delay", delay)
                .add("logoffUrl", logoffUrl)
                .toString();
    }
}
