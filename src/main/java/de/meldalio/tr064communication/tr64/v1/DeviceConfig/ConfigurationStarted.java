/*
 * Builds the SOAP envelope for the DeviceConfig ConfigurationStarted action and passes a session
 * ID as its NewSessionID argument. Body and NewSessionID nest the value as s:Body, then
 * u:ConfigurationStarted, then NewSessionID. Unlike the other DeviceConfig requests, this class
 * has its own getActionUrl, built from the DeviceConfig prefix.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class ConfigurationStarted extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public ConfigurationStarted(
            String newSessionID
    ) {
        // No header is added here, so the session ID travels only inside the body.
        this.body = new Body(newSessionID);
    }

    public static String getActionUrl() {
        // Gives the service prefix plus ConfigurationStarted.
        return BaseResponseDeviceConfig.DEVICE_CONFIG_SERVICE + "ConfigurationStarted";
    }

    public static class Body {
        @Element(name = "ConfigurationStarted")
        @Namespace(reference = "urn:dslforum-org:service:DeviceConfig:1", prefix = "u")
        NewSessionID sessionId;

        public Body(String sessionID) {
            this.sessionId = new NewSessionID(sessionID);
        }
    }

    public static class NewSessionID {
        @Element(name = "NewSessionID")
        public String newSessionId;

        public NewSessionID(String sessionID) {
            this.newSessionId = sessionID;
        }
    }
}
