/*
 * Builds a SetSecurityKeys request for WLAN service 1 that also carries a session ID in the SOAP
 * header. The body copies four WEP keys, a pre-shared key and a passphrase from a SecurityKeys
 * model, and the header wraps the session ID in a dslf:SessionID element. The constructor creates
 * both parts together, so every instance is ready to serialize.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Sets Security Keys and Passphrase
 */
@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class SetSecurityKeys_1Secure extends BaseRequest {

    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Body", required = false)
    public Body body;

    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Header", required = false)
    public Header header;

    /**
     * keys must be non-null, since SecKeys reads its getters at once. The sessionId is stored as
     * the header text without any check.
     */
    public SetSecurityKeys_1Secure(SecurityKeys keys, String sessionId) {
        this.body = new Body(keys);
        this.header = new Header(sessionId);
    }

    private static class SessionID {
        /**
         * Nothing assigns this field, so it stays null and Simple XML writes its empty value 1 as
         * the s:mustUnderstand attribute.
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
         * The dslf prefix binds SessionID to the dslforum namespace, which is distinct from the s
         * prefix used for the envelope, header and body.
         */
        @Namespace(reference = "http://dslforum-org", prefix = "dslf")
        @Element(name = "SessionID")
        SessionID sessionID;

        public Header(String sessionId) {
            this.sessionID = new SessionID(sessionId);
        }
    }

    /**
     * All six elements are optional, so any null value is omitted. For example, if only the four
     * WEP keys are set, the pre-shared key and passphrase elements are not written at all.
     */
    public static class SecKeys {
        @Element(name = "NewWEPKey0", required = false)
        public String newWEPKey0;
        @Element(name = "NewWEPKey1", required = false)
        public String newWEPKey1;
        @Element(name = "NewWEPKey2", required = false)
        public String newWEPKey2;
        @Element(name = "NewWEPKey3", required = false)
        public String newWEPKey3;
        @Element(name = "NewPreSharedKey", required = false)
        public String newPreSharedKey;
        @Element(name = "NewKeyPassphrase", required = false)
        public String newKeyPassphrase;

        /**
         * A null keys argument throws NullPointerException at the first getter call. Non-null
         * values are copied once here, so later reassignments on the model are not seen by this
         * request.
         */
        public SecKeys(SecurityKeys keys) {
            this.newWEPKey0 = keys.getNewWEPKey0();
            this.newWEPKey1 = keys.getNewWEPKey1();
            this.newWEPKey2 = keys.getNewWEPKey2();
            this.newWEPKey3 = keys.getNewWEPKey3();
            this.newPreSharedKey = keys.getNewPreSharedKey();
            this.newKeyPassphrase = keys.getNewKeyPassphrase();
        }
    }

    public static class Body {
        /**
         * The service 1 URN selects the first WLAN service, matching SetSecurityKeys_1 but with a
         * session header added.
         */
        @Namespace(reference = "urn:dslforum-org:service:WLANConfiguration:1", prefix = "u")
        @Element(name = "SetSecurityKeys")
        SecKeys securityKeys;

        public Body(SecurityKeys keys) {
            this.securityKeys = new SecKeys(keys);
        }
    }

}
