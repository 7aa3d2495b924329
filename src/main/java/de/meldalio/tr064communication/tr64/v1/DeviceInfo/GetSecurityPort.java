/*
 * Builds the SOAP envelope for the DeviceInfo GetSecurityPort action, a request with no arguments.
 * Its Body is created in the constructor and serialized through the Simple XML annotations.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceInfo;

import de.meldalio.tr064communication.interfaces.IRequestPolicy;
import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Unlike the other request classes in this document, this one carries IRequestPolicy with the
 * value false.
 */
@IRequestPolicy(false)
@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
/**
 * TR-064 object implementation
 */
public class GetSecurityPort extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public GetSecurityPort() {
        body = new Body();
    }

    private static class Body {
        @Namespace(reference = "urn:dslforum-org:service:DeviceInfo:1", prefix = "u")
        @Element(name = "GetSecurityPort")

        String value = "";

    }

}
