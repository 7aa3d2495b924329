/*
 * Builds the argumentless GetInfoEx SOAP request for the X_VoIP service. No constructor is
 * declared, so the default one leaves body as the field initializer creates it.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * This class represents a getInfoEx Request.
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetInfoEx extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body = new Body();

    public static class Body {

        /**
         * The empty string makes Simple write the action element with no arguments.
         */
        @Element(name = "GetInfoEx")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:X_VoIP:1")
        String value = "";
    }

}
