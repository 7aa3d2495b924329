/*
 * Uses the Simple XML framework to serialize a SOAP envelope for the DeviceInfo GetDeviceLog
 * action. The constructor builds the nested Body at once, so a new instance is ready to write.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceInfo;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
/**
 * TR-064 object implementation
 */
public class GetDeviceLog extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public GetDeviceLog() {
        body = new Body();
    }

    private static class Body {
        /**
         * The empty string leaves the u:GetDeviceLog element with no content, because this request
         * passes no arguments.
         */
        @Namespace(reference = "urn:dslforum-org:service:DeviceInfo:1", prefix = "u")
        @Element(name = "GetDeviceLog")
        String value = "";
    }

}
