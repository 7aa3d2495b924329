/*
 * Builds the SOAP envelope for the DeviceInfo SetProvisioningCode action, nesting s:Body, then
 * u:SetProvisioningCode, then a NewProvisioningCode element that holds the caller's code. The
 * constructor hands the code down through Body into ProvisioningCode, and getActionUrl supplies
 * the matching action string.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceInfo;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
/**
 * TR-064 object implementation
 */
public class SetProvisioningCode extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    /**
     * The code is stored unchanged, with no null or format check made here.
     */
    public SetProvisioningCode(String newProvisioningCode) {
        body = new Body(newProvisioningCode);
    }

    public static String getActionUrl() {
        // Example result: "urn:dslforum-org:service:DeviceInfo:1#SetProvisioningCode".
        return BaseResponseDeviceInfo.DEVICE_INFO_SERVICE + "SetProvisioningCode";
    }

    public static class ProvisioningCode {

        @Element(name = "NewProvisioningCode")
        public String newProvisioningCode;

        public ProvisioningCode(String newProvisioningCode) {
            this.newProvisioningCode = newProvisioningCode;
        }
    }

    public static class Body {
        /**
         * Only the wrapper element gets the u prefix; NewProvisioningCode inside it has no
         * namespace annotation.
         */
        @Namespace(reference = "urn:dslforum-org:service:DeviceInfo:1", prefix = "u")
        @Element(name = "SetProvisioningCode")
        ProvisioningCode provisioningCode;

        public Body(String newProvisioningCode) {
            provisioningCode = new ProvisioningCode(newProvisioningCode);
        }
    }

}
