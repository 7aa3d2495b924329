/*
 * Builds the SOAP envelope for the UserInterface GetInfo action, which takes no arguments. Simple
 * XML writes an s:Body holding one empty u:GetInfo element. GetInfo_Response gives the matching
 * action URL and parses the reply.
 */
package de.meldalio.tr064communication.tr64.v1.UserInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class GetInfo extends BaseRequest
{
    private static class Body{
        @Element(name = "GetInfo")
        @Namespace(reference = "urn:dslforum-org:service:UserInterface:1", prefix = "u")
        String value = "";
        public Body() {
        }
    }


    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body = new Body();


}
