/*
 * Holds the Body of a SetEnable reply and maps the four WLAN service variants to their SetEnable
 * action strings, while reading no values from the reply.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class SetEnable_Response extends EmptyResponse {

    /**
     * Optional, so a reply without a Body parses without error and leaves this null, which getBody
     * returns unchanged.
     */
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Body", required = false)
    public BaseResponse.Body body;

    public SetEnable_Response (){
        super();
    }

    /**
     * Returns the called right action url of the selected Service Type
     * @param servicetype
     * @return soap url
     */
    public static String getSetEnableActionUrl(NetworkConstants.V1_SERVICETYPE servicetype){
        // The URN number follows the enum constant and is joined to the action by a hash sign; for
        // example, WLANConfiguration2 gives the ":2#SetEnable" string. A null argument throws
        // NullPointerException here.
        switch (servicetype) {
            case WLANConfiguration1:
                return "urn:dslforum-org:service:WLANConfiguration:1#SetEnable";
            case WLANConfiguration2:
                return "urn:dslforum-org:service:WLANConfiguration:2#SetEnable";
            case WLANConfiguration3:
                return "urn:dslforum-org:service:WLANConfiguration:3#SetEnable";
            case WLANConfiguration4:
                return "urn:dslforum-org:service:WLANConfiguration:4#SetEnable";
        }

        // Any service type other than the four WLAN ones falls through to an empty string.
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
