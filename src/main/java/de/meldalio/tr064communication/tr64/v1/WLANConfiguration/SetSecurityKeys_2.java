/*
 * Builds the SOAP request for the SetSecurityKeys action of WLANConfiguration service 2, which the
 * Simple XML framework serializes. The constructor copies the six key values from a SecurityKeys
 * model into SecKeys. Body wraps SecKeys in a u:SetSecurityKeys element, and that element sits
 * inside the s:Body of the s:Envelope root. No SOAP header is produced, so this form carries no
 * session ID.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The root is written as s:Envelope, with the s prefix bound to the SOAP envelope namespace, and
 * the Body and SetSecurityKeys elements nest under it.
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetSecurityKeys_2 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    /**
     * The constructor builds the whole object tree in one step, so body is never null on an
     * instance created here, even though the element is marked optional.
     */
    public SetSecurityKeys_2(SecurityKeys securityKeys) {
        super();
        this.body = new Body(securityKeys);
    }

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
         * Each getter is read exactly once, and a null securityKeys throws NullPointerException
         * here before any field is set.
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
         * The namespace URN ends in 2, which ties this element to version 2 of the
         * WLANConfiguration service.
         */
        @Element(name = "SetSecurityKeys")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:2")
        SecKeys securityKeys;

        public Body(SecurityKeys securityKeys) {
            this.securityKeys = new SecKeys(securityKeys);
        }
    }

}
