/*
 * Serializes a WPS configuration call for the version 4 WLAN configuration service into a SOAP
 * envelope with Simple XML. The constructor hands mode and PIN to Body, which wraps them in
 * WPSParam. The nested classes map one to one onto envelope body, action element and argument
 * elements, and the object holds no state beyond these fields.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Request to set the WPS configuration (Fritz!Box specific) for the
 * WLAN Configuration service of version 4.
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class X_AVM_DE_SetWPSConfig_4 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public X_AVM_DE_SetWPSConfig_4(final FritzBoxRouter.WPSType wpsType, final String clientPIN) {
        body = new Body(wpsType, clientPIN);
    }

    public static class WPSParam {

        @Element(name = "NewX_AVM-DE_WPSMode")
        public String wpsMode;

        /**
         * This element is optional, so the PIN may be left null, while the mode element is
         * required.
         */
        @Element(name = "NewX_AVM-DE_WPSClientPIN", required = false)
        public String clientPIN;

        public WPSParam(final FritzBoxRouter.WPSType wpsModeValue, final String newClientPIN) {
            this.wpsMode = wpsModeValue.toString();
            this.clientPIN = newClientPIN;
        }
    }

    public static class Body {

        /**
         * The u-prefixed URN names version 4 of the service.
         */
        @Element(name = "X_AVM-DE_SetWPSConfig")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:4")
        WPSParam wpsParam;

        public Body(final FritzBoxRouter.WPSType wpsType, final String clientPIN) {
            wpsParam = new WPSParam(wpsType, clientPIN);
        }
    }

}
