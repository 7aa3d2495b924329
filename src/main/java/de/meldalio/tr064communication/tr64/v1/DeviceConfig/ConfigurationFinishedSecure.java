/*
 * Builds the same ConfigurationFinished envelope as ConfigurationFinished and adds a header that
 * carries the session ID. The constructor always creates both body and header. Unlike GetState, a
 * null or empty session ID therefore still produces a SessionID element. Simple writes the header
 * entry as dslf:SessionID with s:mustUnderstand set to 1 and the ID as its text.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class ConfigurationFinishedSecure extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    @Element(name = "Header", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Header  header;

    public ConfigurationFinishedSecure(String sessionID) {
        this.body = new Body();
        // Unconditional, with no empty check on the session ID.
        this.header = new Header(sessionID);
    }

    private static class Header {
        @Element(name = "SessionID")
        @Namespace(reference = "http://dslforum-org", prefix = "dslf")
        SessionID sessionID;

        public Header(String sessionID) {
            this.sessionID = new SessionID(sessionID);
        }
    }

    private static class Body {
        @Element(name = "ConfigurationFinished")
        @Namespace(reference = "urn:dslforum-org:service:DeviceConfig:1", prefix = "u")
        String value = "";
    }

    private static class SessionID {
        /**
         * With empty set to 1, the attribute is written as mustUnderstand="1" while the field is
         * left null.
         */
        @Attribute(name = "s:mustUnderstand", empty = "1")
        String mustUnderstand;
        @Text
        public String sessionID;

        public SessionID(String sessionID) {
            this.sessionID = sessionID;
        }
    }
}
