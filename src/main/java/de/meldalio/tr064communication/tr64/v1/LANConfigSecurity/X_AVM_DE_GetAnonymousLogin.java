/*
 * Argument-less request envelope for the X_AVM-DE_GetAnonymousLogin action of the
 * LANConfigSecurity service: the empty string value in Body writes an empty
 * u:X_AVM-DE_GetAnonymousLogin element inside s:Body. The element name keeps its hyphen, which the
 * Java class name cannot contain.
 */
package de.meldalio.tr064communication.tr64.v1.LANConfigSecurity;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name="Envelope")
public class X_AVM_DE_GetAnonymousLogin extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body = new Body();

    private static class Body {
        @Element(name = "X_AVM-DE_GetAnonymousLogin")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:LANConfigSecurity:1")
        String value = "";
    }
}
