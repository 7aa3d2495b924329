/*
 * Builds the SetSecurityKeys SOAP request for WLANConfiguration service 3 together with a session
 * header. The constructor fills the body and header in one call. Body holds the six key values
 * copied from a SecurityKeys model, under u:SetSecurityKeys in the version 3 namespace. Header
 * holds a dslf:SessionID element whose text is the session ID and whose s:mustUnderstand attribute
 * comes out as 1. Simple XML writes both under the s:Envelope root.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetSecurityKeys_3Secure extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;
    /**
     * The Header element is declared optional, but it is set on every instance built through the
     * constructor, so it is always serialized.
     */
    @Element(name = "Header", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Header header;

    /**
     * The order of the two assignments has no effect on the output, because the element layout
     * comes from the annotations and not from the order of assignment.
     */
    public SetSecurityKeys_3Secure(SecurityKeys securityKeys, String sessionID) {
        super();
        this.body = new Body(securityKeys);
        this.header = new Header(sessionID);
    }

    private static class SessionID {
        /**
         * The field is never given a value, so Simple XML falls back to empty = "1" and always
         * writes s:mustUnderstand="1". The s: prefix is part of the literal attribute name and
         * relies on the envelope namespace declared on the root.
         */
        @Attribute(name = "s:mustUnderstand", empty = "1")
        String mustUnderstand;
        /**
         * The session ID becomes the text content of the SessionID element. For "abc" the element
         * reads `<dslf:SessionID s:mustUnderstand="1">abc</dslf:SessionID>`.
         */
        @Text
        public String sessionID;

        public SessionID(String sessionID) {
            this.sessionID = sessionID;
        }
    }

    private static class Header {
        /**
         * The dslf prefix is declared on this element, so it is in scope only for SessionID and
         * its contents.
         */
        @Element(name = "SessionID")
        @Namespace(prefix = "dslf", reference = "http://dslforum-org")
        SessionID sessionID;

        public Header(String sessionID) {
            this.sessionID = new SessionID(sessionID);
        }
    }
        
    public static class SecKeys {
        /**
         * Here the keys are optional, as in SetSecurityKeys_3, so a null value just omits its
         * element.
         */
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
         * The values are copied at construction, so later edits to the SecurityKeys object are not
         * reflected. A null argument throws NullPointerException.
         */
        public SecKeys(SecurityKeys securityKeys) {
            this.newWEPKey0 = securityKeys.getNewWEPKey0();
            this.newWEPKey1 = securityKeys.getNewWEPKey1();
            this.newWEPKey2 = securityKeys.getNewWEPKey2();
            this.newWEPKey3 = securityKeys.getNewWEPKey3();
            this.newPreSharedKey = securityKeys.getNewPreSharedKey();
            this.newKeyPassphrase = securityKeys.getNewKeyPassphrase();
        }
    }

    public static class Body {
        /**
         * The URN ending in 3 ties the action to version 3 of the service, the same as in
         * SetSecurityKeys_3.
         */
        @Element(name = "SetSecurityKeys")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:3")
        SecKeys securityKeys;

        public Body(SecurityKeys securityKeys) {
            this.securityKeys = new SecKeys(securityKeys);
        }
    }

}
