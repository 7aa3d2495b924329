/*
 * Request envelope for the LANConfigSecurity GetInfo action, which takes no arguments; Simple XML
 * writes it as s:Envelope holding s:Body holding an empty u:GetInfo element bound to the
 * LANConfigSecurity service namespace.
 */
package de.meldalio.tr064communication.tr64.v1.LANConfigSecurity;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name="Envelope")
public class GetInfo extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body = new Body();

    private static class Body {
        @Element(name = "GetInfo")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:LANConfigSecurity:1")
        String value = "";
    }
}
