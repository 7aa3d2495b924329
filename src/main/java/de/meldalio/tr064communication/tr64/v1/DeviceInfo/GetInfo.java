/*
 * Builds the SOAP envelope for the DeviceInfo GetInfo action. The Simple XML annotations map Body
 * to s:Body and its field to u:GetInfo in the DeviceInfo service namespace.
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
public class GetInfo extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public GetInfo() {
        body = new Body();
    }

    private static class Body {
        /**
         * Left as an empty string so the action element is written with no content.
         */
        @Namespace(reference = "urn:dslforum-org:service:DeviceInfo:1", prefix = "u")
        @Element(name = "GetInfo")
        String value = "";
    }

}
