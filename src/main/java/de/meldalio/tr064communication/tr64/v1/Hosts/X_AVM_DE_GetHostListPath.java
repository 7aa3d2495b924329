/*
 * Builds the argument-free SOAP envelope for the Hosts X_AVM-DE_GetHostListPath action, creating
 * Body in the constructor.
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
public class X_AVM_DE_GetHostListPath extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public X_AVM_DE_GetHostListPath() {
        body = new Body();
    }

    private static class Body {
        /**
         * The element name keeps the hyphen that a Java class name cannot hold, so the class name
         * differs from the action name here.
         */
        @Namespace(reference = "urn:dslforum-org:service:Hosts:1", prefix = "u")
        @Element(name = "X_AVM-DE_GetHostListPath")
        String value = "";
    }

}
