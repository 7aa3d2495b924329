/*
 * Builds the same argument-free extended WLAN info request as the other numbered classes, but
 * binds its action element to the WLANConfiguration:3 namespace. body is set at construction.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class DE_GetWLANExtInfo_3 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body = new Body();

    @Element(name = "X_AVM-DE_GetWLANExtInfo")
    private static class Body {

        /**
         * The empty value leaves the action element without arguments; only the namespace suffix 3
         * sets this class apart.
         */
        @Element(name = "X_AVM-DE_GetWLANExtInfo")
        @Namespace(prefix="u", reference = "urn:dslforum-org:service:WLANConfiguration:3")
        String value = "";

        public Body() {

        }
    }
}
