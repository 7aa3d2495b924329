/*
 * Builds the GetUsedOutbound SOAP request for the X_VoIP service for one phone jack. The jack
 * number string travels from the constructor through Body into PhoneJackNr. Simple XML writes it
 * as NewPhoneJackNr inside the u-prefixed action element.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * <p>
 * This class represents a getUsedOutbound Request.
 * </p>
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetUsedOutbound extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public GetUsedOutbound(final String phoneJackNrValue) {
        body = new Body(phoneJackNrValue);
    }

    public static class PhoneJackNr {

        /**
         * The jack number is kept as text, so it is written exactly as the caller gives it.
         */
        @Element(name = "NewPhoneJackNr")
        public String newPhoneJackNr;

        public PhoneJackNr(final String newPhoneJackNrValue) {
            this.newPhoneJackNr = newPhoneJackNrValue;
        }
    }

    public static class Body {

        @Element(name = "GetUsedOutbound")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:X_VoIP:1")
        PhoneJackNr phoneJackNr;

        public Body(final String phoneJackNrValue) {
            phoneJackNr = new PhoneJackNr(phoneJackNrValue);
        }
    }

}
