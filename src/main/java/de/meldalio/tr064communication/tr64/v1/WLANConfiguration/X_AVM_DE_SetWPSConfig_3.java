/*
 * Builds the SOAP request that sets the WPS mode, and optionally a client PIN, on version 3 of the
 * WLAN configuration service. The constructor passes its arguments down through Body into
 * WPSParam. Simple XML then serializes the nesting as Envelope, Body, the u-prefixed action
 * element and its argument elements.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class X_AVM_DE_SetWPSConfig_3 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public X_AVM_DE_SetWPSConfig_3(final FritzBoxRouter.WPSType wpsType, final String clientPIN) {
        body = new Body(wpsType, clientPIN);
    }

    public static class WPSParam {

        @Element(name = "NewX_AVM-DE_WPSMode")
        public String wpsMode;

        @Element(name = "NewX_AVM-DE_WPSClientPIN", required = false)
        public String clientPIN;

        public WPSParam(final FritzBoxRouter.WPSType wpsModeValue, final String newClientPIN) {
            // The enum constant's toString becomes the mode text, so a null wpsType throws
            // NullPointerException here.
            this.wpsMode = wpsModeValue.toString();
            this.clientPIN = newClientPIN;
        }
    }

    public static class Body {

        /**
         * The service URN here fixes the service version to 3.
         */
        @Element(name = "X_AVM-DE_SetWPSConfig")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:3")
        WPSParam wpsParam;

        public Body(final FritzBoxRouter.WPSType wpsType, final String clientPIN) {
            wpsParam = new WPSParam(wpsType, clientPIN);
        }
    }

}
