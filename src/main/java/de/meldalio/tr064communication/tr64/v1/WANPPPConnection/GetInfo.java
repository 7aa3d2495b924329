/*
 * Builds the SOAP envelope for the WANPPPConnection GetInfo action: s:Body holds one empty
 * u:GetInfo element in the WANPPPConnection namespace. Unlike the DSL GetInfo request, this one
 * targets the PPP service, and GetInfo_Response supplies its action URL.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class GetInfo extends BaseRequest {

    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    @Element(name = "Body", required = false)
    public Body body = new Body();

    private static class Body {
        public Body() {
        }

        @Namespace(prefix="u", reference="urn:dslforum-org:service:WANPPPConnection:1")
        @Element(name = "GetInfo")
        String value = "";
    }

}
