/*
 * Builds the parameterless GetInfo SOAP request for WLANConfiguration service 3. body is created
 * with the object, so an instance needs no setup of its own.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetInfo_3 extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body = new Body();

    @Element(name = "GetInfo")
    private static class Body {

        /**
         * Empty text serializes as an empty u:GetInfo element bound to the :3 namespace, carrying
         * no arguments.
         */
        @Element(name = "GetInfo")
        @Namespace(prefix="u", reference = "urn:dslforum-org:service:WLANConfiguration:3")
        String value = "";

        public Body() {

        }
    }
}
