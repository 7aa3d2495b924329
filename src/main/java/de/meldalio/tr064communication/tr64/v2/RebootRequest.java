/*
 * Builds a SOAP Reboot request that takes no caller input. The constructor creates Body, then
 * Reboot, then CommandKey, and Command inside CommandKey is never assigned. getActionUrl is
 * static, so the matching action identifier can be read without creating an instance.
 */
package de.meldalio.tr064communication.tr64.v2;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Namespace(prefix = "soap-env", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@NamespaceList({
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "cwmp", reference = "urn:telekom-de.totr64-2-n"),
})
@Root(name = "Envelope")
public class RebootRequest {

    @Attribute(name = "soap-enc", required = false)
    String soapEnc = "http://schemas.xmlsaop.org/soap/encoding/";

    // The field is public and not final, so callers can replace the Body after construction.
    @Element(name = "Body", required = false)
    @Namespace(prefix = "soap-env", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;


    public RebootRequest() {
        body = new Body();
    }

    // Returns a fixed string that combines the device type with the Reboot action name after the
    // hash.
    public static String getActionUrl() {
        return "urn:telekom-de:device:TO_InternetGatewayDevice:2#Reboot";
    }


    private static class CommandKey {

        /**
         * Command is never assigned, so it stays null and is omitted, which makes CommandKey
         * serialize with no child content.
         */
        @Element(name = "Command", required = false)
        String command;
    }


    private static class Reboot {

        @Element(name = "CommandKey", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        CommandKey commandKey;

        /**
         * CommandKey is created here so that its element appears in the request even though it
         * carries no value.
         */
        public Reboot() {
            commandKey = new CommandKey();
        }
    }

    public static class Body {

        @Element(name = "Reboot", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        Reboot reboot;

        public Body() {
            reboot = new Reboot();
        }
    }


}
