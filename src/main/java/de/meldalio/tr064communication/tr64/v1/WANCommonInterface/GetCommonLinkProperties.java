/*
 * Builds the SOAP envelope for the WANCommonInterfaceConfig GetCommonLinkProperties action, which
 * takes no arguments. Simple XML writes an s:Body holding one empty u:GetCommonLinkProperties
 * element. GetCommonLinkProperties_Response gives the action URL and parses the four link
 * properties that come back.
 */
package de.meldalio.tr064communication.tr64.v1.WANCommonInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class GetCommonLinkProperties extends BaseRequest {


    private static class Body{
        @Element(name = "GetCommonLinkProperties")
        @Namespace(reference = "urn:dslforum-org:service:WANCommonInterfaceConfig:1", prefix = "u")
        String value = "";
        public Body() {
        }
    }


    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body = new Body();
}
