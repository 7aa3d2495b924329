/*
 * Builds the SOAP envelope for the WANPPPConnection SetUserName action, where the constructor
 * wraps the name in UserName inside Body. The annotations map that nesting to s:Envelope, s:Body,
 * u:SetUserName and then NewUserName, with the u prefix bound to the WANPPPConnection:1 service
 * namespace. getActionUrl returns the matching action string.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetUserName extends BaseRequest {

    public static String getActionUrl() {
        return "urn:dslforum-org:service:WANPPPConnection:1#SetUserName";
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public SetUserName(String newUserName) {
        super();
        body = new Body(newUserName);
    }

    public static class Body {

        @Element(name = "SetUserName")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WANPPPConnection:1")
        UserName userName;

        public Body(String newUserName) {
            super();
            userName = new UserName(newUserName);
        }

    }

    public static class UserName {

        /**
         * Carries the caller's string unchanged, with no trimming or validation before
         * serialization.
         */
        @Element(name = "NewUserName")
        String newUserName;

        public UserName(String newUserName) {
            super();
            this.newUserName = newUserName;
        }

    }
}
