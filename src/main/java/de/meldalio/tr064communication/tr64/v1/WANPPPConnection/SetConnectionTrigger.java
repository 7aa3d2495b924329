/*
 * Builds the SOAP request for the WANPPPConnection SetConnectionTrigger action, which carries one
 * argument. The constructor wraps the trigger in ConnectionTrigger inside Body, so serializing
 * writes s:Body, then u:SetConnectionTrigger, then NewConnectionTrigger holding the value. There
 * is no no-argument constructor, so every instance is built with a trigger.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class SetConnectionTrigger extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    /**
     * Constructs the SetConnectionTrigger request.
     * @param trigger Trigger value.
     */
    public SetConnectionTrigger(String trigger) {
        // The trigger is passed through unchecked; nothing here enforces which values are allowed.
        body = new Body(trigger);
    }

    /**
     * Retrieves the action url for the current request.
     * @return The action url belonging to the request.
     */
    public static String getActionUrl() {
        return "urn:dslforum-org:service:WANPPPConnection:1#SetConnectionTrigger";
    }

    public static class Body {
        public Body(String trigger) {
            this.connectionTrigger = new ConnectionTrigger(trigger);
        }

        /**
         * The action element's name and u namespace must match getActionUrl, which names
         * SetConnectionTrigger under the same service URN.
         */
        @Element(name = "SetConnectionTrigger")
        @Namespace(prefix="u", reference="urn:dslforum-org:service:WANPPPConnection:1")
        ConnectionTrigger connectionTrigger;
    }

    public static class ConnectionTrigger {
        public ConnectionTrigger(String newConnectionTrigger) {
            this.newConnectionTrigger = newConnectionTrigger;
        }

        @Element(name = "NewConnectionTrigger")
        public String newConnectionTrigger;
    }
}
