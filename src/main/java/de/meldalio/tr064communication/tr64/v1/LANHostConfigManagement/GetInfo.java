/*
 * Argument-less request envelope for GetInfo on the LANHostConfigManagement service. It shares its
 * simple name with the LANConfigSecurity GetInfo, so only the package and the namespace URN of the
 * u prefix tell the two apart; the empty value writes an empty u:GetInfo element.
 */
package de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name="Envelope")
public class GetInfo extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body = new Body();

    private static class Body {
        @Element(name = "GetInfo")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:LANHostConfigManagement:1")
        String value = "";
    }
}
