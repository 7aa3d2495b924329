/*
 * Builds the SetUserName envelope plus an s:Header carrying a session ID. Body nests the name
 * under the u-prefixed action element exactly as the unsecured request does. Header nests the sid
 * in a dslf:SessionID element marked s:mustUnderstand. The constructor builds the two
 * independently, and getActionUrl returns the same action string as the plain variant.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetUserNameSecure extends BaseRequest {

    public static String getActionUrl() {
        return "urn:dslforum-org:service:WANPPPConnection:1#SetUserName";
    }

    @Element(name = "Header", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Header header;

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public SetUserNameSecure(String newUserName, String sid) {
        super();
        body = new Body(newUserName);
        header = new Header(sid);
    }

    /**
     * This class is private, yet Simple XML still serializes it by reflection through the public
     * header field.
     */
    private static class Header {
        @Element(name = "SessionID")
        @Namespace(prefix = "dslf", reference = "http://dslforum-org")
        SessionID sessionID;

        public Header(String sid) {
            super();
            sessionID = new SessionID(sid);
        }
    }

    public static class Body {

        @Element(name = "SetUserName")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WANPPPConnection:1")
        UserName userName;

        public Body(String newUserName) {
            super();
            userName = new UserName(newUserName);
        }

    }

    public static class UserName {

        @Element(name = "NewUserName")
        String newUserName;

        public UserName(String newUserName) {
            super();
            this.newUserName = newUserName;
        }

    }

    private static class SessionID {
        /**
         * Stays null because nothing assigns it, so Simple XML writes the annotation's empty value
         * 1.
         */
        @Attribute(name = "s:mustUnderstand", empty = "1")
        String mustUnderstand;

        /**
         * Holds the sid as the element text, so a sid of abc gives SessionID content abc.
         */
        @Text
        public String sessionID;

        public SessionID(String sessionID) {
            super();
            this.sessionID = sessionID;
        }
    }

}
