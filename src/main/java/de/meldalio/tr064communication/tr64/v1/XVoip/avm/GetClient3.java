/*
 * Builds the SOAP envelope for the vendor X_AVM-DE_GetClient3 action, which asks for one client by
 * index. The index string goes through Body into ClientIndex. It is written as
 * NewX_AVM-DE_ClientIndex inside the action element.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class GetClient3 extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public GetClient3(String clientIndex) {
        body = new Body(clientIndex);
    }

    /**
     * Private, yet still serialized, because Simple XML reads annotated fields by reflection
     * whatever their access.
     */
    private static class ClientIndex {
        @Element(name = "NewX_AVM-DE_ClientIndex")
        String value;

        public ClientIndex(String value) {
            this.value = value;
        }
    }

    public static class Body {
        @Element(name = "X_AVM-DE_GetClient3")
        @Namespace(reference = "urn:dslforum-org:service:X_VoIP:1", prefix = "u")
        ClientIndex clientIndex;

        public Body(String clientIndex) {
            this.clientIndex = new ClientIndex(clientIndex);
        }
    }
}
