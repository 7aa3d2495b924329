/*
 * Argument-less request envelope for GetEnableEasySupport on the ManagementServer service; Simple
 * XML writes s:Envelope holding s:Body holding an empty u:GetEnableEasySupport element, and the
 * empty string value makes the element present with no content.
 */
package de.meldalio.tr064communication.tr64.v1.ManagementServer;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name="Envelope")
public class GetEnableEasySupport extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body = new Body();

    private static class Body {
        @Element(name = "GetEnableEasySupport")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:ManagementServer:1")
        String value = "";
    }
}
