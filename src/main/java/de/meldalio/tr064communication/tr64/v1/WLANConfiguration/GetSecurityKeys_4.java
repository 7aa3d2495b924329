/*
 * Serializes the SOAP request for GetSecurityKeys on the fourth WLANConfiguration service
 * instance. The s:Body contains just an empty u:GetSecurityKeys element under that instance's
 * namespace.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetSecurityKeys_4 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body = new Body();

    private static class Body {
        @Element(name = "GetSecurityKeys")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:4")
        String value = "";
    }
}
