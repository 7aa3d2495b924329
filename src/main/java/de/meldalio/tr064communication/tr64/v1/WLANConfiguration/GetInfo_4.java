/*
 * Serializes the SOAP request for the GetInfo action on the fourth WLANConfiguration service
 * instance. The request takes no arguments, so its s:Body holds only an empty action element in
 * the u namespace.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetInfo_4 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body = new Body();

    @Element(name = "GetInfo")
    private static class Body {
        @Element(name = "GetInfo")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WLANConfiguration:4")
        String value = "";
    }
}
