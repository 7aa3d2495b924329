/*
 * Builds the same SetProvisioningCode request as the plain variant, plus an s:Header that carries
 * a dslf:SessionID element. The constructor takes both the code and a session id and builds Body
 * and Header together, so neither is left null. getActionUrl returns the same action string as the
 * plain variant.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceInfo;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
/**
 * TR-064 object implementation
 */
public class SetProvisioningCodeSecure extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;
    @Element(name = "Header", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Header header;


    public SetProvisioningCodeSecure(String newProvisioningCode, String sessionID) {
        body = new Body(newProvisioningCode);
        header = new Header(sessionID);
    }

    public static String getActionUrl() {
        return BaseResponseDeviceInfo.DEVICE_INFO_SERVICE + "SetProvisioningCode";
    }


    private static class SessionID {

        /**
         * This field is never assigned, so it stays null and Simple XML writes the empty value
         * instead. That gives s:mustUnderstand="1" on every request, and the s: prefix is part of
         * the attribute name itself.
         */
        @Attribute(name = "s:mustUnderstand", empty = "1")
        String mustUnderstand;

        @Text
        public String sessionID;

        public SessionID(String sessionID) {
            this.sessionID = sessionID;
        }
    }

    private static class Header {
        @Namespace(reference = "http://dslforum-org", prefix = "dslf")
        @Element(name = "SessionID")
        SessionID sessionID;

        /**
         * Wraps the plain id string so that the attribute and text annotations apply to it.
         */
        public Header(String sessionID) {
            this.sessionID = new SessionID(sessionID);
        }
    }

    public static class ProvisioningCode {

        @Element(name = "NewProvisioningCode")
        public String newProvisioningCode;

        public ProvisioningCode(String newProvisioningCode) {
            this.newProvisioningCode = newProvisioningCode;
        }
    }

    public static class Body {
        @Namespace(reference = "urn:dslforum-org:service:DeviceInfo:1", prefix = "u")
        @Element(name = "SetProvisioningCode")
        ProvisioningCode provisioningCode;

        public Body(String newProvisioningCode) {
            provisioningCode = new ProvisioningCode(newProvisioningCode);
        }
    }

}
