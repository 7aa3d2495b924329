/*
 * Builds a SetSSID request for WLAN service 3, with the new network name in the body and a session
 * ID in the SOAP header. The constructor builds both, so an instance can be serialized as soon as
 * it is created.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class SetSSID_3Secure extends BaseRequest {

    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Body", required = false)
    public Body body;

    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Header", required = false)
    public Header header;

    /**
     * name is written as the NewSSID text and sessionId as the SessionID text, without any checks.
     */
    public SetSSID_3Secure(String name, String sessionId) {
        this.body = new Body(name);
        this.header = new Header(sessionId);
    }

    private static class SessionID {
        /**
         * This field is never set, so Simple XML substitutes its empty value 1 when writing the
         * attribute.
         */
        @Attribute(name = "s:mustUnderstand",empty = "1")
        String mustUnderstand;

        @Text
        public String sessionID;

        public SessionID(String sessionID) {
            this.sessionID = sessionID;
        }
    }

    private static class Header {
        /**
         * SessionID is bound to the dslforum namespace through the dslf prefix, not to the
         * envelope namespace.
         */
        @Namespace(reference = "http://dslforum-org", prefix = "dslf")
        @Element(name = "SessionID")
        SessionID sessionID;

        public Header(String sessionId) {
            this.sessionID = new SessionID(sessionId);
        }
    }

    private static class NewSSID {
        @Element(name = "NewSSID")
        public String newSSID;

        private NewSSID(String ssid) {
            this.newSSID = ssid;
        }
    }

    private static class Body {
        /**
         * Carries the service 3 URN, which is the only difference among the four SetSSID session
         * request classes.
         */
        @Namespace(reference = "urn:dslforum-org:service:WLANConfiguration:3", prefix = "u")
        @Element(name = "SetSSID")
        NewSSID newSSID;

        public Body(String name) {
            this.newSSID = new NewSSID(name);
        }
    }

}
