/*
 * Builds the SOAP envelope for the WANPPPConnection SetPassword action by nesting the new password
 * in Password, Password in Body, and Body under the s-prefixed Envelope root. Serialization yields
 * s:Envelope, s:Body, u:SetPassword and then NewPassword, and getActionUrl gives the matching
 * action string.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SetPassword extends BaseRequest {

    public static String getActionUrl() {
        return "urn:dslforum-org:service:WANPPPConnection:1#SetPassword";
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public SetPassword(String newPassword) {
        super();
        this.body = new Body(newPassword);
    }

    public static class Body {
        @Element(name = "SetPassword")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:WANPPPConnection:1")
        Password password;

        public Body(String newPassword) {
            super();
            password = new Password(newPassword);
        }
    }

    public static class Password {
        /**
         * This field is package-private but is still serialized, because Simple XML reads
         * annotated fields whatever their access. The string is passed through without any check.
         */
        @Element(name = "NewPassword")
        String newPassword;

        public Password(String newPassword) {
            super();
            this.newPassword = newPassword;
        }
    }
}
