/*
 * Builds the SOAP envelope for the WANCommonInterfaceConfig GetTotalBytesReceived action, which
 * takes no arguments. Simple XML writes an s:Body holding one empty u:GetTotalBytesReceived
 * element. GetTotalBytesReceived_Response gives the action URL and parses the byte count that
 * comes back.
 */
package de.meldalio.tr064communication.tr64.v1.WANCommonInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class GetTotalBytesReceived extends BaseRequest{

    private static class Body{
        @Element(name = "GetTotalBytesReceived")
        @Namespace(reference = "urn:dslforum-org:service:WANCommonInterfaceConfig:1", prefix = "u")
        String value ="";
        public Body() {
        }
    }


    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body = new Body();
}
