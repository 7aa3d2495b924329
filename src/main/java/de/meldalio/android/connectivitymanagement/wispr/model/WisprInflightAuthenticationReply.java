/*
 * Simple XML binding for an authentication reply under WISPAccessGatewayParam/AuthenticationReply
 * that carries a login-results URL. It does not implement AuthenticationReply, so it cannot be
 * passed where that interface is expected and has no logoff URL or FON code.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "WISPAccessGatewayParam")
public class WisprInflightAuthenticationReply {


    private static final String PATH = "AuthenticationReply";

    /**
     * Every element in this class is required, so a reply lacking any of the four, LoginResultsURL
     * included, fails to deserialize.
     */
    @Element(name = "MessageType")
    @Path(PATH)
    private int messageType;

    @Element(name = "ResponseCode")
    @Path(PATH)
    private int responseCode;

    @Element(name = "ReplyMessage")
    @Path(PATH)
    private String replyMessage;

    @Element(name = "LoginResultsURL")
    @Path(PATH)
    private String loginResultsURL;

    public int getMessageType() {
        return messageType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public String getLoginResultsURL() {
        return loginResultsURL;
    }

    @Override
    public String toString() {
        // The log key is loginResultURL, without the plural.
        return MoreObjects.toStringHelper(this)
                .add("messageType", messageType)
                .add("responseCode", responseCode)
                .add("replyMessage", replyMessage)
                .add("loginResultURL", loginResultsURL)
                .toString();
    }
}
