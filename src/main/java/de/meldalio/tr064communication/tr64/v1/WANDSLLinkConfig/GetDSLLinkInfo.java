/*
 * Builds the SOAP envelope for the WANDSLLinkConfig GetDSLLinkInfo action: serializing it writes
 * s:Envelope with an s:Body holding one empty u:GetDSLLinkInfo element bound to the service URN.
 * It takes no arguments, and GetDSLLinkInfo_Response supplies both the matching action URL and the
 * reply mapping.
 */
package de.meldalio.tr064communication.tr64.v1.WANDSLLinkConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * This action is used to determine the current DSL line type and linestate.
 */
@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class GetDSLLinkInfo extends BaseRequest {

    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    @Element(name = "Body", required = false)
    public Body body = new Body();

    private static class Body {
        public Body() {
        }

        @Namespace(prefix="u", reference="urn:dslforum-org:service:WANDSLLinkConfig:1")
        @Element(name = "GetDSLLinkInfo")
        String value = "";
    }

}
