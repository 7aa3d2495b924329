/*
 * Builds the SOAP envelope for the DeviceConfig X_GenerateUUID action. The action takes no
 * arguments, so the body holds one empty u:X_GenerateUUID element and no header is sent.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class X_GenerateUUID extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public X_GenerateUUID() {
        body = new Body();
    }

    private static class Body {
        /**
         * The empty string makes Simple write the action element with no content.
         */
        @Element(name = "X_GenerateUUID")
        @Namespace(reference = "urn:dslforum-org:service:DeviceConfig:1", prefix = "u")
        String value = "";
    }
}
