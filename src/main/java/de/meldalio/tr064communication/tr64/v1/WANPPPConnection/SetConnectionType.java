/*
 * Builds the SOAP envelope for the WANPPPConnection SetConnectionType action. The constructor
 * wraps the given type string in ConnectionType, puts that in Body, and places Body under the
 * s-prefixed Envelope root. The Simple XML annotations turn that nesting into s:Envelope, s:Body,
 * u:SetConnectionType and then NewConnectionType. getActionUrl supplies the matching action string
 * for sending the request.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetConnectionType extends BaseRequest {

    /**
     * Service type and action name are joined by '#', the form the action strings take throughout
     * these requests.
     */
    public static String getActionUrl() {
        return "urn:dslforum-org:service:WANPPPConnection:1#SetConnectionType";
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public SetConnectionType(String newConnectionType) {
        super();
        body = new Body(newConnectionType);
    }

    public static class Body {

        @Element(name = "SetConnectionType")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WANPPPConnection:1")
        ConnectionType connectionType;

        public Body(String newConnectionType) {
            super();
            connectionType = new ConnectionType(newConnectionType);
        }
    }

    public static class ConnectionType {
        @Element(name = "NewConnectionType")
        public String newConnectionType;

        public ConnectionType(String newConnectionType) {
            super();
            this.newConnectionType = newConnectionType;
        }
    }


}
