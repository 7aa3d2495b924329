/*
 * Base of every request envelope. It sets the SOAP encodingStyle attribute, and an IRequestPolicy
 * annotation on the concrete class decides whether authentication is needed.
 */
package de.meldalio.tr064communication.tr64.v1.Base;

import de.meldalio.tr064communication.interfaces.IRequestPolicy;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;

public abstract class BaseRequest {

    @Attribute(name = "encodingStyle", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public String encodingStyle;

    // Auth hardCoded in bassis klasse
    public static boolean authRequired = true;

    public BaseRequest() {
        // The field is static, so each constructor call overwrites it for all requests. Read it
        // right after building the request it belongs to. Without the annotation it is set to
        // true.
        if (getClass().getAnnotation(IRequestPolicy.class) != null)
            authRequired = getClass().getAnnotation(IRequestPolicy.class).value();
        else authRequired = true;
        encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
    }
}
