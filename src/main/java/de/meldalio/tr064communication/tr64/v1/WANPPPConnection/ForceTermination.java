/*
 * Builds the SOAP request for the WANPPPConnection ForceTermination action: an s:Envelope whose
 * s:Body carries one empty u:ForceTermination element and no arguments. Unlike the PPP response
 * classes, it spells out its action URL as a literal instead of using the service constant.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class ForceTermination extends BaseRequest {

    /**
     * Retrieves the action url for the current request.
     * @return The action url belonging to the request.
     */
    public static String getActionUrl() {
        // This must stay the body's namespace URN plus '#' and the element name ForceTermination.
        return "urn:dslforum-org:service:WANPPPConnection:1#ForceTermination";
    }

    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    @Element(name = "Body", required = false)
    public Body body = new Body();

    private static class Body {
        public Body() {
        }

        @Element(name = "ForceTermination")
        @Namespace(prefix="u", reference="urn:dslforum-org:service:WANPPPConnection:1")
        String value = "";
    }

}
