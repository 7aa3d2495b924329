/*
 * Request envelope for SetConfigPassword, carrying one argument: the constructor wraps the string
 * in Password inside Body, which is written as s:Body holding u:SetConfigPassword holding
 * NewPassword with the text.
 */
package de.meldalio.tr064communication.tr64.v1.LANConfigSecurity;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name="Envelope")
public class SetConfigPassword extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    /**
     * Stores the value as given, with no check for null or emptiness; it is written unchanged as
     * the NewPassword element text.
     */
    public SetConfigPassword(final String newPassword) {
        body = new Body(newPassword);
    }

    /**
     * Its field becomes the NewPassword child of the action element.
     */
    private static class Password {
        @Element(name = "NewPassword")
        public String newPassword;

        public Password(final String newPassword) {
            this.newPassword = newPassword;
        }
    }

    private class Body {
        @Element(name = "SetConfigPassword")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:LANConfigSecurity:1")
        Password password;

        public Body(final String newPassword) {
            this.password = new Password(newPassword);
        }
    }
}
