/*
 * Describes the reply of the SetChannel action, which carries no result values. getResponseValues
 * always returns null, and only the parsed s:Body is exposed. getSetChannelActionUrl builds the
 * full action identifier directly from the chosen instance's service URN, a hash sign and
 * SetChannel.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.BaseResponseDeviceInfo;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class SetChannel_Response extends BaseResponseDeviceInfo {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public BaseResponse.Body body;

    /**
     * For example, WLANConfiguration2 yields
     * urn:dslforum-org:service:WLANConfiguration:2#SetChannel. Any other service type yields an
     * empty string.
     */
    public static String getSetChannelActionUrl(NetworkConstants.V1_SERVICETYPE servicetype) {
        switch (servicetype) {
            case WLANConfiguration1: return "urn:dslforum-org:service:WLANConfiguration:1#SetChannel";
            case WLANConfiguration2: return "urn:dslforum-org:service:WLANConfiguration:2#SetChannel";
            case WLANConfiguration3: return "urn:dslforum-org:service:WLANConfiguration:3#SetChannel";
            case WLANConfiguration4: return "urn:dslforum-org:service:WLANConfiguration:4#SetChannel";
            default: return "";
        }
    }

    @Override
    public BaseResponse.Body getBody() {
        return body;
    }

    @Override
    public BaseResponse.ResponseValues getResponseValues() {
        return null;
    }
}
