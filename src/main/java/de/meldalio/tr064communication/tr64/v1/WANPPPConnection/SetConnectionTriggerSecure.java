/*
 * Builds the same SetConnectionTrigger request as SetConnectionTrigger but adds an s:Header
 * carrying a session ID. Serializing writes s:Header with dslf:SessionID, then s:Body with
 * u:SetConnectionTrigger and NewConnectionTrigger. The constructor fills both parts, and
 * getActionUrl returns the same action URL as the plain variant, so only the header tells the two
 * apart on the wire.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Sets mode of connection establishment.
 */
@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class SetConnectionTriggerSecure extends BaseRequest {

    @Element(name = "Header", required = false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    public Header header;

    @Element(name = "Body", required = false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    /**
     * Both arguments are stored as given; neither is checked for null or format.
     */
    public SetConnectionTriggerSecure(String trigger, String sessionID) {
        body = new Body(trigger);
        header = new Header(sessionID);
    }

    /**
     * Retrieves the action url for the current request.
     * @return The action url belonging to the request.
     */
    public static String getActionUrl() {
        return "urn:dslforum-org:service:WANPPPConnection:1#SetConnectionTrigger";
    }

    public static class Body {
        public Body(String trigger) {
            this.connectionTrigger = new ConnectionTrigger(trigger);
        }

        @Element(name = "SetConnectionTrigger")
        @Namespace(prefix="u", reference="urn:dslforum-org:service:WANPPPConnection:1")
        ConnectionTrigger connectionTrigger;
    }

    public static class ConnectionTrigger {
        public ConnectionTrigger(String newConnectionTrigger) {
            this.newConnectionTrigger = newConnectionTrigger;
        }

        @Element(name = "NewConnectionTrigger")
        public String newConnectionTrigger;
    }

    /**
     * Places SessionID in the dslf namespace; its text is the session ID given to the constructor.
     */
    private static class Header {
        @Element(name = "SessionID")
        @Namespace(prefix="dslf", reference="http://dslforum-org")
        SessionID sessionID;

        public Header(String sessionID) {
            this.sessionID = new SessionID(sessionID);
        }
    }

    private static class SessionID {
        public SessionID(String sessionID) {
            this.sessionID = sessionID;
        }

        @Text
        public String sessionID;

        /**
         * This field is never assigned here, so it stays null and its written value comes from the
         * annotation's empty value, 1.
         */
        @Attribute(empty="1", name = "s:mustUnderstand")
        String mustUnderstand;
    }
}
