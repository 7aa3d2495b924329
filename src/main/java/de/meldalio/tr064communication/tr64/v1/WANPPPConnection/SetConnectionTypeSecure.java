/*
 * Builds the same SetConnectionType envelope as the plain request, but adds an s:Header that
 * carries a session ID. The constructor fills both parts independently. Body wraps the type string
 * under the u-prefixed action element, and Header wraps the sid in a dslf:SessionID element whose
 * s:mustUnderstand attribute is written as 1. getActionUrl returns the same action string as the
 * unsecured variant, so only the envelope content differs.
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
public class SetConnectionTypeSecure extends BaseRequest {

    public static String getActionUrl() {
        return "urn:dslforum-org:service:WANPPPConnection:1#SetConnectionType";
    }

    @Element(name = "Header", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Header header;

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public SetConnectionTypeSecure(String newConnectionType, String sid) {
        super();
        body = new Body(newConnectionType);
        header = new Header(sid);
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

        @Element(name = "SetConnectionType")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WANPPPConnection:1")
        ConnectionType connectionType;

        public Body(String newConnectionType) {
            super();
            connectionType = new ConnectionType(newConnectionType);
        }
    }

    public static class ConnectionType {
        @Element(name = "NewConnectionType")
        public String newConnectionType;

        public ConnectionType(String newConnectionType) {
            super();
            this.newConnectionType = newConnectionType;
        }
    }

    private static class SessionID {
        /**
         * Nothing assigns this field, so it stays null and Simple XML writes the annotation's
         * empty default 1 in its place.
         */
        @Attribute(name = "s:mustUnderstand", empty = "1")
        String mustUnderstand;

        /**
         * Serialized as the text of the SessionID element, so a sid of abc yields an element whose
         * content is exactly abc.
         */
        @Text
        public String sessionID;

        public SessionID(String sessionID) {
            super();
            this.sessionID = sessionID;
        }
    }

}
