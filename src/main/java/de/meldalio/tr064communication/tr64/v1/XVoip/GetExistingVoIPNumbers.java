/*
 * Builds the argumentless SOAP request that asks the X_VoIP service for its existing VoIP numbers.
 * The body is created together with the object, so the no-argument constructor has nothing to do.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>
 * This class represents a GetExistingVoIPNumbers Request.
 * </p>
 * 
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetExistingVoIPNumbers extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body = new Body();

    public GetExistingVoIPNumbers() {
    }

    public static class Body {

        @Element(name = "GetExistingVoIPNumbers")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:X_VoIP:1")
        String value = "";

        public Body() {
        }
    }

}
