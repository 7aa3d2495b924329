/*
 * Builds the SOAP request for the X_AVM-DE_SetWPSConfig action of WLANConfiguration service 2,
 * serialized by Simple XML. The WPS type and optional client PIN pass from the constructor through
 * Body into WPSParam. WPSParam emits them under u:X_AVM-DE_SetWPSConfig inside s:Body, with no
 * session header.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class X_AVM_DE_SetWPSConfig_2 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public X_AVM_DE_SetWPSConfig_2(FritzBoxRouter.WPSType wpsType, String clientPIN) {
        super();
        this.body = new Body(wpsType,clientPIN);
    }


    public static class WPSParam {
        /**
         * The mode element is required, so it is always written from wpsType.
         */
        @Element(name = "NewX_AVM-DE_WPSMode")
        public String wpsMode;
        @Element(name = "NewX_AVM-DE_WPSClientPIN", required = false)
        public String clientPIN;

        public WPSParam(FritzBoxRouter.WPSType wpsType, String clientPIN) {
            // The string sent is the enum's toString() result, and a null wpsType throws
            // NullPointerException here.
            this.wpsMode = wpsType.toString();
            // A null clientPIN omits the optional PIN element entirely.
            this.clientPIN = clientPIN;
        }
    }

    public static class Body {
        @Element(name = "X_AVM-DE_SetWPSConfig")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:2")
        WPSParam wpsParam;

        public Body(FritzBoxRouter.WPSType wpsType, String clientPIN) {
            this.wpsParam = new WPSParam(wpsType,clientPIN);
        }
    }

}
