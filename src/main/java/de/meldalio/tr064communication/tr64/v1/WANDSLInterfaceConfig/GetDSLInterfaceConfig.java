/*
 * Builds the SOAP envelope for the WANDSLInterfaceConfig GetInfo action: serializing it writes
 * s:Envelope with an s:Body holding one empty u:GetInfo element and no arguments. The class has no
 * action URL of its own; GetDSLInterfaceConfig_Response.getActionUrl builds the matching one.
 */
package de.meldalio.tr064communication.tr64.v1.WANDSLInterfaceConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class GetDSLInterfaceConfig extends BaseRequest {

    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    @Element(name = "Body", required = false)
    public Body body = new Body();

    private static class Body {
        public Body() {
        }

        @Namespace(prefix="u", reference="urn:dslforum-org:service:WANDSLInterfaceConfig:1")
        @Element(name = "GetInfo")
        String value = "";
    }

}
