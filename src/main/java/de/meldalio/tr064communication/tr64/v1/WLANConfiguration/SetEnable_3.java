/*
 * Builds the SOAP request that turns WLAN service 3 on or off, nesting the boolean in NewEnable
 * inside u:SetEnable within the s:Envelope and s:Body.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Switches the Wifi Standard On/Off, which is identified by the value 3.
 */
@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class SetEnable_3 extends BaseRequest {

    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Body", required = false)
    public Body body;

    /**
     * The flag is fixed at construction; passing true yields the NewEnable text true and false
     * yields false.
     */
    public SetEnable_3(boolean enable) {
        this.body = new Body(enable);
    }

    @Element(name = "NewEnable")
    private static class NewEnable {
        @Element(name = "NewEnable")
        public boolean newEnable;

        private NewEnable(boolean enable) {
            this.newEnable = enable;
        }
    }

    private static class Body {
        /**
         * Binds SetEnable to the service 3 URN, which is the only difference from the other three
         * SetEnable request classes.
         */
        @Namespace(reference = "urn:dslforum-org:service:WLANConfiguration:3", prefix = "u")
        @Element(name = "SetEnable")
        NewEnable newEnable;

        public Body(boolean enable) {
            this.newEnable = new NewEnable(enable);
        }
    }

}
