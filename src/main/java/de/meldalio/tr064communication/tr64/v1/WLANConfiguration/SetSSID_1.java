/*
 * Builds the SOAP request that sets the SSID of WLANConfiguration service 1, for Simple XML to
 * serialize. The constructor nests the given name as s:Body, then u:SetSSID, then NewSSID. Prefix
 * s is bound to the SOAP envelope namespace and prefix u to the service URN.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Sets the SSID of WLAN 1; like SetSSID_1Secure without the session header.
 */
@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class SetSSID_1 extends BaseRequest {

    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Body", required = false)
    public Body body;

    public SetSSID_1(String name) {
        this.body = new Body(name);
    }

    private static class NewSSID {
        @Element(name = "NewSSID")
        public String newSSID;

        private NewSSID(String ssid) {
            this.newSSID = ssid;
        }
    }

    private static class Body {
        /**
         * This URN selects service 1; SetSSID_2 to SetSSID_4 differ from this class only in this
         * URN.
         */
        @Namespace(reference = "urn:dslforum-org:service:WLANConfiguration:1", prefix = "u")
        @Element(name = "SetSSID")
        NewSSID newSSID;

        public Body(String name) {
            this.newSSID = new NewSSID(name);
        }
    }

}
