/*
 * Builds the SOAP request for the SetSecurityKeys action of WLANConfiguration service 3. The
 * constructor copies the key values from a SecurityKeys model into SecKeys, and Body places
 * SecKeys in a u:SetSecurityKeys element under s:Body of the s:Envelope root. Simple XML
 * serializes the tree. This form has no header and so carries no session ID.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The s prefix on the root binds the SOAP envelope namespace that the Body element reuses.
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetSecurityKeys_3 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    /**
     * Body is always assigned here, so serialization always emits s:Body even though the element
     * is marked optional.
     */
    public SetSecurityKeys_3(SecurityKeys securityKeys) {
        super();
        this.body = new Body(securityKeys);
    }

    public static class SecKeys {
        /**
         * These elements are optional, as in the 2 and 4 variants. A null from any getter
         * leaves that element out of the serialized request.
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
         * Each of the six getters is called once and its result stored as is. A null securityKeys
         * throws NullPointerException on the first call.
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
         * The WLANConfiguration:3 URN selects service version 3. This is the only line that
         * differs from the version 2 and 4 bodies.
         */
        @Element(name = "SetSecurityKeys")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:3")
        SecKeys securityKeys;

        /**
         * A new SecKeys is created for each Body, so nothing is shared between requests.
         */
        public Body(SecurityKeys securityKeys) {
            this.securityKeys = new SecKeys(securityKeys);
        }
    }

}
