/*
 * Base of every response envelope. Subclasses expose their own typed Body and ResponseValues
 * through the two abstract getters. The shared Body maps an optional Fault element, so callers can
 * check for an error before they read values.
 */
package de.meldalio.tr064communication.tr64.v1.Base;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public abstract class BaseResponse {

    @Attribute(name = "encodingStyle", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public String encodingStyle;

    public abstract Body getBody();

    public abstract ResponseValues getResponseValues();

    /**
     * strict set to false lets Simple skip body elements that the class does not declare.
     */
    @Root(strict = false)
    public static class Body {
        @Element(name = "Fault", required = false)
        public UpnpFault fault;

        /**
         * Null when the body held no Fault element.
         */
        public UpnpFault getFault() {
            return fault;
        }
    }

    public static class ResponseValues {}
}
