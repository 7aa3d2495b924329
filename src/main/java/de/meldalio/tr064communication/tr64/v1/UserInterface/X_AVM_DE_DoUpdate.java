/*
 * Builds the SOAP envelope for the UserInterface X_AVM-DE_DoUpdate action, which takes no
 * arguments, so the body holds one empty u:X_AVM-DE_DoUpdate element. X_AVM_DE_DoUpdate_Response
 * gives the action URL and parses the reply.
 */
package de.meldalio.tr064communication.tr64.v1.UserInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class X_AVM_DE_DoUpdate extends BaseRequest  {

    private static class Body{
        @Element(name = "X_AVM-DE_DoUpdate")
        @Namespace(reference = "urn:dslforum-org:service:UserInterface:1", prefix = "u")
        String value = "";
        public Body() {
        }
    }


    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body = new Body();
}
