/*
 * Builds the SOAP envelope for the GetVoIPCommonAreaCode action, which takes no arguments. Body
 * writes only an empty action element in the X_VoIP namespace.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class GetVoIPCommonAreaCode extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public GetVoIPCommonAreaCode() {
        body = new Body();
    }

    public static class Body {
        /**
         * Unlike the other requests in this package, the element name has no X_AVM-DE_ prefix. It
         * must match the response's action name in getActionUrl.
         */
        @Element(name = "GetVoIPCommonAreaCode")
        @Namespace(reference = "urn:dslforum-org:service:X_VoIP:1", prefix = "u")
        String value;

        public Body() {
            value = "";
        }
    }
}
