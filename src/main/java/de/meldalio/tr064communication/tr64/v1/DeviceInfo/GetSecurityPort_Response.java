package de.meldalio.tr064communication.tr64.v1.DeviceInfo;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

/**
 * TR-064 object implementation
 **/

@SuppressWarnings("unused")
public class GetSecurityPort_Response extends BaseResponseDeviceInfo {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static String getActionUrl() {
        // Gives urn:dslforum-org:service:DeviceInfo:1#GetSecurityPort.
        return BaseResponseDeviceInfo.DEVICE_INFO_SERVICE + "GetSecurityPort";
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "GetSecurityPortResponse", required = false)
        public MyResponseValues responseValues;

    }

    /**
     * NewSecurityPort is required, so a reply without it fails to deserialize. The port arrives as
     * decimal text and must be parsed into the range 0 to 65535 before use.
     */
    public static class MyResponseValues extends ResponseValues {
        /**
         * Integer indicating the port on which a server on the Security (WAN public) interface is listening for secure packets.
         * A range of values should be supported, if the CPE requires this for its secure packets.
         * When this parameter is read, the CPE MUST supply the actual port being used at the moment.
         * If this port is not unique, the CPE attempts to allocate ports dynamically to remove their conflict.
         * Secure packets denote packets used for ensuring authentication and privacy and prevention against replay of the managed CPE's interactions with the ACS (includes HTTPS, TLS, IKE, IPsec, etc.)
         **/

        @Element(name = "NewSecurityPort")
        public String newSecurityPort;
    }

}
