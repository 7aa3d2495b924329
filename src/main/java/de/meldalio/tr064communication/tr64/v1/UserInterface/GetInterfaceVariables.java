/*
 * Builds the SOAP request for the UserInterface GetInterfaceVariables action: Simple XML writes an
 * Envelope whose Body holds only the namespaced action element.
 */
package de.meldalio.tr064communication.tr64.v1.UserInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * {@link GetInterfaceVariables} action.
 */
@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/" )
@Root(name   = "Envelope")
public class GetInterfaceVariables extends BaseRequest{

    @Element(name="Body", required=false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/" )
    public Body body = new Body();

    private static class Body{
        /**
         * The empty string value writes the action as an element with no arguments.
         */
        @Element(name="GetInterfaceVariables")
        @Namespace(prefix="u", reference="urn:dslforum-org:service:UserInterface:1" )
        String  value = "";

        public Body(){
        }
    }
}
