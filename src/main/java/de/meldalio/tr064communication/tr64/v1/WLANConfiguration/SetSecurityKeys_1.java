/*
 * Builds a SetSecurityKeys request for WLAN service 1 without a session header. It copies four WEP
 * keys, a pre-shared key and a passphrase from a SecurityKeys model into the u:SetSecurityKeys
 * element of the body.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Sets Security Keys and Passphrase
 */
@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class SetSecurityKeys_1 extends BaseRequest {

    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Body", required = false)
    public Body body;

    /**
     * keys must not be null, because SecKeys calls its getters at once and a null argument throws
     * NullPointerException.
     */
    public SetSecurityKeys_1(SecurityKeys keys) {
        this.body = new Body(keys);
    }

    /**
     * Every element is optional, so a null value is left out of the XML. For example, if only the
     * pre-shared key and the passphrase are set, just NewPreSharedKey and NewKeyPassphrase are
     * written.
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
         * The values are copied at construction, so reassigning fields on the SecurityKeys object
         * later does not change this request.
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
         * The service 1 URN here makes the request address only the first WLAN service.
         */
        @Namespace(reference = "urn:dslforum-org:service:WLANConfiguration:1", prefix = "u")
        @Element(name = "SetSecurityKeys")
        SecKeys securityKeys;

        public Body(SecurityKeys keys) {
            this.securityKeys = new SecKeys(keys);
        }
    }

}
