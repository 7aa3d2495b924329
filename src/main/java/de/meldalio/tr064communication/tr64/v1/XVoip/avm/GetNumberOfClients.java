/*
 * Builds the SOAP envelope for the vendor X_AVM-DE_GetNumberOfClients action, which takes no
 * arguments. Body writes only an empty action element in the X_VoIP namespace.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class GetNumberOfClients extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public GetNumberOfClients() {
        body = new Body();
    }

    public static class Body {
        @Element(name = "X_AVM-DE_GetNumberOfClients")
        @Namespace(reference = "urn:dslforum-org:service:X_VoIP:1", prefix = "u")
        String value;

        public Body() {
            // Set to an empty string, not null, so the required action element still has a value
            // to write and comes out empty.
            value = "";
        }
    }
}
