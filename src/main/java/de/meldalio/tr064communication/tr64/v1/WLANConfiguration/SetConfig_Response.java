/*
 * Holds the parsed Body of a SetConfig reply and maps each of the four WLAN service variants to
 * the SOAP action string for its SetConfig call, while reading no reply values.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.BaseResponseDeviceInfo;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class SetConfig_Response extends BaseResponseDeviceInfo {

    /**
     * Optional, so a reply without a Body still parses and leaves this null, which getBody then
     * hands back as is.
     */
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Body", required = false)
    public BaseResponse.Body body;

    public SetConfig_Response() {
        super();
    }

    /**
     * Returns the called right action url of the selected Service Type
     * @param servicetype
     * @return soap url
     */
    public static String getSetConfigActionUrl(NetworkConstants.V1_SERVICETYPE servicetype){
        // Each result is the service URN, a hash sign and the action name; for example,
        // WLANConfiguration3 yields the ":3#SetConfig" string. A null argument throws
        // NullPointerException at the switch.
        switch (servicetype) {
            case WLANConfiguration1:
                return "urn:dslforum-org:service:WLANConfiguration:1#SetConfig";
            case WLANConfiguration2:
                return "urn:dslforum-org:service:WLANConfiguration:2#SetConfig";
            case WLANConfiguration3:
                return "urn:dslforum-org:service:WLANConfiguration:3#SetConfig";
            case WLANConfiguration4:
                return "urn:dslforum-org:service:WLANConfiguration:4#SetConfig";
        }

        // Reached by any other service type, which gets an empty string.
        return "";
    }

    @Override
    public BaseResponse.Body getBody() {
        return body;
    }

    @Override
    public BaseResponse.ResponseValues getResponseValues() {
        // Returns null, so callers get no parsed values from this reply.
        return null;
    }

}
