/*
 * Builds the SOAP request that sets the beacon type on the first WLANConfiguration service
 * instance. The constructor wraps the given value in a BeaconType, and Body places that under a
 * u:SetBeaconType element inside the s:Envelope.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetBeaconType extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    /**
     * The caller's value is written unchanged as the text of NewBeaconType.
     */
    public SetBeaconType(String beaconType) {
        super();
        this.body = new Body(beaconType);
    }

    private class Body {
        @Element(name = "SetBeaconType")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:1")
        BeaconType beaconType;

        public Body(String beaconTypeVal) {
            this.beaconType = new BeaconType(beaconTypeVal);
        }
    }

    /**
     * Holds the single argument, which is nested inside the action element.
     */
    private static class BeaconType {
        @Element(name = "NewBeaconType")
        public String newBeaconType;
        public BeaconType(String beaconTypeValue) {
            this.newBeaconType = beaconTypeValue;
        }
    }
}
