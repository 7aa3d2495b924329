/*
 * Argument-less request envelope for the ManagementServer firmware-upgrade status query. The
 * element is written as IsFwUpgradeComplete, with a lower-case 'w' unlike the class name, and the
 * response's action URN uses the same spelling, so the two must change together.
 */
package de.meldalio.tr064communication.tr64.v1.ManagementServer;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name="Envelope")
public class IsFWUpgradeComplete extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body = new Body();

    private static class Body {
        @Element(name = "IsFwUpgradeComplete")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:ManagementServer:1")
        String value = "";
    }
}
