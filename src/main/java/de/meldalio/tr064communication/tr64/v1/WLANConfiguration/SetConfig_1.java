/*
 * Builds the SOAP request that writes several WLAN settings at once on the first WLANConfiguration
 * service instance. Callers fill a SetConfig, and the constructor places it in Body under a
 * u:SetConfig element. SetConfig_2 to SetConfig_4 reuse this same SetConfig type for the other
 * instances.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetConfig_1 extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    /**
     * Every field is optional, so any field left null is omitted from the serialized request and
     * only the set fields are sent.
     */
    public static class SetConfig {
        @Element(name = "NewBeaconType", required = false)
        public String newBeaconType;

        @Element(name = "NewMaxBitRate", required = false)
        public String newMaxBitRate;

        @Element(name = "NewChannel", required = false)
        public String newChannel;

        @Element(name = "NewSSID", required = false)
        public String newSSID;

        @Element(name = "NewBasicEncryptionModes", required = false)
        public String newBasicEncryptionModes;

        @Element(name = "NewBasicAuthenticationMode", required = false)
        public String newBasicAuthenticationMode;

        @Element(name = "NewMacAddressControlEnabled", required = false)
        public String newMacAddressControlEnabled;
    }

    private static class Body {
        public Body(SetConfig setConfig) {
            this.setConfig = setConfig;
        }

        @Element(name = "SetConfig")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:1")
        SetConfig setConfig;
    }

    /**
     * The config object is stored by reference, so changes made to it before serialization still
     * appear in the request.
     */
    public SetConfig_1(SetConfig config) {
        super();
        this.body = new Body(config);
    }
}
