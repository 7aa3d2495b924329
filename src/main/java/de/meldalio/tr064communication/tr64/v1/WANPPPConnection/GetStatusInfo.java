/*
 * Builds the SOAP envelope for the WANPPPConnection GetStatusInfo action, an s:Body with one empty
 * u:GetStatusInfo element and no arguments. GetStatusInfo_Response supplies the matching action
 * URL and maps the returned status, last error and uptime.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class GetStatusInfo extends BaseRequest {

    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    @Element(name = "Body", required = false)
    public Body body = new Body();

    private static class Body {
        public Body() {
        }

        @Namespace(prefix="u", reference="urn:dslforum-org:service:WANPPPConnection:1")
        @Element(name = "GetStatusInfo")
        String value = "";
    }

}
