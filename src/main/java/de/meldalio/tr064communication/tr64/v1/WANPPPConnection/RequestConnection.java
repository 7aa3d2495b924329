/*
 * Builds the SOAP request for the WANPPPConnection RequestConnection action: s:Body carries one
 * empty u:RequestConnection element and no arguments. It returns its own action URL as a literal,
 * which has to stay the body's namespace URN plus '#RequestConnection'.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class RequestConnection extends BaseRequest {

    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    @Element(name = "Body", required = false)
    public Body body = new Body();

    /**
     * Unlike the other argument-free request bodies, this one is public, but it still holds only
     * the empty action element.
     */
    public static class Body {
        public Body() {
        }

        @Namespace(prefix="u", reference="urn:dslforum-org:service:WANPPPConnection:1")
        @Element(name = "RequestConnection")
        String value = "";
    }

    /**
     * Retrieves the action url for the current request.
     * @return The action url belonging to the request.
     */
    public static String getActionUrl() {
        return "urn:dslforum-org:service:WANPPPConnection:1#RequestConnection";
    }
}
