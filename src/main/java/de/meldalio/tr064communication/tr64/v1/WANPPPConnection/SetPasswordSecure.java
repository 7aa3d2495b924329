/*
 * Builds the SetPassword envelope with an added s:Header holding a session ID. The constructor
 * creates Body, which wraps the password under the u-prefixed action element, and Header, which
 * wraps the sid in a dslf:SessionID element. The two are independent, so their order in the
 * constructor does not matter. getActionUrl is identical to the plain SetPassword one, so the
 * header is the only difference in the request built here.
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
public class SetPasswordSecure extends BaseRequest {

    public static String getActionUrl() {
        return "urn:dslforum-org:service:WANPPPConnection:1#SetPassword";
    }

    @Element(name = "Header", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Header header;

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public SetPasswordSecure(String newPassword, String sid) {
        super();
        this.body = new Body(newPassword);
        this.header = new Header(sid);
    }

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
        @Element(name = "SetPassword")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WANPPPConnection:1")
        Password password;

        public Body(String newPassword) {
            super();
            password = new Password(newPassword);
        }
    }

    public static class Password {
        @Element(name = "NewPassword")
        String newPassword;

        public Password(String newPassword) {
            super();
            this.newPassword = newPassword;
        }
    }

    private static class SessionID {
        /**
         * Nothing assigns this field, so Simple XML substitutes the empty default and writes
         * s:mustUnderstand as 1.
         */
        @Attribute(name = "s:mustUnderstand", empty = "1")
        String mustUnderstand;

        /**
         * The sid becomes the SessionID element's text, and a null sid is passed through without a
         * check.
         */
        @Text
        public String sessionID;

        public SessionID(String sessionID) {
            super();
            this.sessionID = sessionID;
        }
    }
}
