/*
 * Maps the reply to the WPS configuration call back into objects and supplies the action string
 * for requesting it. Simple XML fills body from the Envelope's Body element, then fills
 * MyResponseValues from the optional SetWPSConfigResponse element. getResponseValues walks that
 * chain and yields null when the body is absent. getActionUrl is static, so callers can pick the
 * action string from the service type before any response exists.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class X_AVM_DE_SetWPSConfig_Response extends BaseResponseWLANConfiguration {

    /**
     * Appends the action name to the prefix returned by WLAN_CONFIGURATION_SERVICE. For example,
     * WLANConfiguration3 yields that method's result for "3" followed by X_AVM-DE_SetWPSConfig. A
     * null argument throws NullPointerException at the switch.
     */
    public static String getActionUrl(final NetworkConstants.V1_SERVICETYPE v1_servicetype) {
        switch (v1_servicetype) {
            case WLANConfiguration1:
                return WLAN_CONFIGURATION_SERVICE("1") + "X_AVM-DE_SetWPSConfig";
            case WLANConfiguration2:
                return WLAN_CONFIGURATION_SERVICE("2") + "X_AVM-DE_SetWPSConfig";
            case WLANConfiguration3:
                return WLAN_CONFIGURATION_SERVICE("3") + "X_AVM-DE_SetWPSConfig";
            case WLANConfiguration4:
                return WLAN_CONFIGURATION_SERVICE("4") + "X_AVM-DE_SetWPSConfig";
            // Any other service type returns an empty string rather than failing.
            default:
                return "";
        }
    }

    /**
     * strict = false lets Simple skip reply elements that have no field here, and every field is
     * optional, so a sparse reply still reads.
     */
    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {

        @Element(name = "NewX_AVM-DE_WPSAPPIN", required = false)
        public String newWPSAPPPIN;

        @Element(name = "NewX_AVM-DE_WPSClientPIN", required = false)
        public String newWPSClientPIN;

        @Element(name = "NewX_AVM-DE_WPSMode", required = false)
        public String newWPSMode;

        @Element(name = "NewX_AVM-DE_WPSStatus", required = false)
        public String newWPSStatus;
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return this.body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "X_AVM-DE_SetWPSConfigResponse", required = false)
        public MyResponseValues responseValues;
    }

}
