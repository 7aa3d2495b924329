/*
 * Maps the reply to a GetChannelInfo call: Simple XML fills body from s:Body, and body's
 * GetChannelInfoResponse element supplies the current channel and the possible channels. The
 * static getActionUrl builds the action string for whichever of the four services was queried.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetChannelInfo_Response extends BaseResponseWLANConfiguration {

    public static String getActionUrl(NetworkConstants.V1_SERVICETYPE servicetype) {
        // WLANConfiguration2, for example, gives
        // urn:dslforum-org:service:WLANConfiguration:2#GetChannelInfo. Any other constant returns
        // an empty string, and a null argument throws NullPointerException at the switch.
        switch (servicetype) {
            case WLANConfiguration1:
                return WLAN_CONFIGURATION_SERVICE("1") + "GetChannelInfo";
            case WLANConfiguration2:
                return WLAN_CONFIGURATION_SERVICE("2") + "GetChannelInfo";
            case WLANConfiguration3:
                return WLAN_CONFIGURATION_SERVICE("3") + "GetChannelInfo";
            case WLANConfiguration4:
                return WLAN_CONFIGURATION_SERVICE("4") + "GetChannelInfo";
            default:
                return "";
        }
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Returns null rather than throwing when the reply had no Body element, which the optional
        // annotation allows.
        if (body != null) {
            return body.responseValues;
        } else {
            return null;
        }
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "GetChannelInfoResponse", required = false)
        public MyResponseValues responseValues;

    }

    /**
     * Because the root is non-strict, extra response elements are skipped, but NewChannel and
     * NewPossibleChannels are required and must be present.
     */
    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        @Element(name = "NewChannel")
        public String newChannel;

        @Element(name = "NewPossibleChannels")
        public String newPossibleChannels;

    }

}
