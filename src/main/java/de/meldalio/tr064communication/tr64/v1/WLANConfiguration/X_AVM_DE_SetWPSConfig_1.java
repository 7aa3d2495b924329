/*
 * Builds the SOAP request for the X_AVM-DE_SetWPSConfig action of WLANConfiguration service 1. The
 * constructor passes a WPS type and an optional client PIN through Body into WPSParam. WPSParam
 * writes them as the mode and PIN elements inside u:X_AVM-DE_SetWPSConfig under s:Body. No session
 * header is produced.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class X_AVM_DE_SetWPSConfig_1 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public X_AVM_DE_SetWPSConfig_1(FritzBoxRouter.WPSType wpsType, String clientPIN) {
        super();
        this.body = new Body(wpsType,clientPIN);
    }


    public static class WPSParam {
        @Element(name = "NewX_AVM-DE_WPSMode")
        public String wpsMode;
        /**
         * The PIN element is optional, so passing a null clientPIN leaves it out of the request.
         */
        @Element(name = "NewX_AVM-DE_WPSClientPIN", required = false)
        public String clientPIN;

        public WPSParam(FritzBoxRouter.WPSType wpsType, String clientPIN) {
            // The mode text is whatever the enum's toString() returns, and a null wpsType throws
            // NullPointerException.
            this.wpsMode = wpsType.toString();
            this.clientPIN = clientPIN;
        }
    }

    public static class Body {
        @Element(name = "X_AVM-DE_SetWPSConfig")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:1")
        WPSParam wpsParam;

        public Body(FritzBoxRouter.WPSType wpsType, String clientPIN) {
            this.wpsParam = new WPSParam(wpsType,clientPIN);
        }
    }

}
