/*
 * Builds the SetUsedOutbound SOAP request that writes a phone jack's priority number and two
 * alternative outbound numbers to the X_VoIP service. The constructor hands a UsedOutbound model
 * to Body, which copies it into UsedOutboundData. Simple XML then writes the four values as
 * argument elements inside the u-prefixed action element. The values are copied once into strings,
 * so later changes to the model do not reach the request.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.model.v1.UsedOutbound;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * <p>
 * This class represents a SetUsedOutbound Request.
 * </p>
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetUsedOutbound extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public SetUsedOutbound(final UsedOutbound usedOutboundData) {
        body = new Body(usedOutboundData);
    }

    public static class UsedOutboundData {

        @Element(name = "NewPhoneJackNr")
        public String newPhoneJackNr;

        @Element(name = "NewPrioNumber")
        public String newPrioNumber;

        @Element(name = "NewAlternativeOneNumber")
        public String newAlternativeOneNumber;

        @Element(name = "NewAlternativeTwoNumber")
        public String newAlternativeTwoNumber;

        /**
         * All four elements are required, and each number object is dereferenced, so a null model
         * or a null number throws NullPointerException.
         */
        public UsedOutboundData(final UsedOutbound usedOutboundData) {
            newPhoneJackNr = usedOutboundData.getPhoneJackNr();
            // Each number is converted by its own getTR064Representation; the two alternatives
            // come from the getters ending in Value.
            newPrioNumber = usedOutboundData.getPrioNumber().getTR064Representation();
            newAlternativeOneNumber = usedOutboundData.getAlternativeOneNumberValue().getTR064Representation();
            newAlternativeTwoNumber = usedOutboundData.getAlternativeTwoNumberValue().getTR064Representation();
        }
    }

    public static class Body {

        @Element(name = "SetUsedOutbound")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:X_VoIP:1")
        UsedOutboundData usedOutboundData;

        public Body(final UsedOutbound usedOutboundData) {
            this.usedOutboundData = new UsedOutboundData(usedOutboundData);
        }
    }

}
