/*
 * Parses the reply to a SetSecurityKeys call and maps a service type to its SOAP action string.
 * The reply carries no action-specific values, so only the s:Body is bound.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class SetSecurityKeys_Response extends EmptyResponse{


    /**
     * Each of the four WLANConfiguration service types maps to its own URN followed by
     * "#SetSecurityKeys". For example, WLANConfiguration3 gives
     * "urn:dslforum-org:service:WLANConfiguration:3#SetSecurityKeys". Any other enum value keeps
     * the empty-string initial value, and a null servicetype throws NullPointerException at the
     * switch.
     */
    public static String getSetSecurityKeysActionUrl(NetworkConstants.V1_SERVICETYPE servicetype) {
        String actionSetSecurityKeys = "";
        switch (servicetype) {
            case WLANConfiguration1:
                actionSetSecurityKeys = "urn:dslforum-org:service:WLANConfiguration:1#SetSecurityKeys";
                break;
            case WLANConfiguration2:
                actionSetSecurityKeys = "urn:dslforum-org:service:WLANConfiguration:2#SetSecurityKeys";
                break;
            case WLANConfiguration3:
                actionSetSecurityKeys = "urn:dslforum-org:service:WLANConfiguration:3#SetSecurityKeys";
                break;
            case WLANConfiguration4:
                actionSetSecurityKeys = "urn:dslforum-org:service:WLANConfiguration:4#SetSecurityKeys";
                break;

        }
        return actionSetSecurityKeys;
    }

    /**
     * The element is declared optional, so a reply without s:Body leaves body null.
     */
    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public BaseResponse.Body body;

    @Override
    public BaseResponse.ResponseValues getResponseValues() {
        return null;
    }

    @Override
    public BaseResponse.Body getBody() {
        // This returns null when the reply had no Body element.
        return body;
    }



}
