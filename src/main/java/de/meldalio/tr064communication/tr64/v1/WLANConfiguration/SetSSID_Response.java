/*
 * Holds the Body of a SetSSID reply and maps the four WLAN service variants to their SetSSID
 * action strings, while reading no values from the reply.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class SetSSID_Response extends EmptyResponse {

    /**
     * Optional, so a reply without a Body still deserializes and leaves this null, which getBody
     * passes back.
     */
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Body", required = false)
    public BaseResponse.Body body;

    public SetSSID_Response (){
        super();
    }

    /**
     * Returns the called right action url of the selected Service Type
     * @param servicetype
     * @return soap url
     */
    public static String getSetSSIDActionUrl(NetworkConstants.V1_SERVICETYPE servicetype){
        // The enum constant picks the URN number, which is joined to the action with a hash sign;
        // for example, WLANConfiguration4 gives the ":4#SetSSID" string. A null argument throws
        // NullPointerException here.
        switch (servicetype) {
            case WLANConfiguration1:
                return "urn:dslforum-org:service:WLANConfiguration:1#SetSSID";
            case WLANConfiguration2:
                return "urn:dslforum-org:service:WLANConfiguration:2#SetSSID";
            case WLANConfiguration3:
                return "urn:dslforum-org:service:WLANConfiguration:3#SetSSID";
            case WLANConfiguration4:
                return "urn:dslforum-org:service:WLANConfiguration:4#SetSSID";
        }

        // Any other service type returns an empty string.
        return "";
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
