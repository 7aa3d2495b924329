/*
 * Builds the parameterless GetChannelInfo SOAP request for WLANConfiguration service 4. Body is
 * created along with the object, so an instance needs no setup of its own.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetChannelInfo_4 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body = new Body();

    @Element(name = "GetChannelInfo")
    private static class Body {

        /**
         * The empty string gives an empty action element, and the :4 namespace suffix is the only
         * difference from the other numbered classes.
         */
        @Element(name = "GetChannelInfo")
        @Namespace(prefix="u", reference = "urn:dslforum-org:service:WLANConfiguration:4")
        String value = "";

        public Body() {

        }
    }
}
