/*
 * Builds the argument-free SOAP envelope for the Hosts GetHostNumberOfEntries action. The
 * constructor creates Body so the instance can be serialized straight away.
 */
package de.meldalio.tr064communication.tr64.v1.Hosts;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
/**
 * TR-064 object implementation
 */
public class GetHostNumberOfEntries extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public GetHostNumberOfEntries() {
        body = new Body();
    }

    private static class Body {
        /**
         * The u prefix here binds to the Hosts service namespace, not DeviceInfo, and the empty
         * string leaves the element without content.
         */
        @Namespace(reference = "urn:dslforum-org:service:Hosts:1", prefix = "u")
        @Element(name = "GetHostNumberOfEntries")
        String value = "";
    }

}
