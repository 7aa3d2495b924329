/*
 * Request envelope that sets the easy-support state: the constructor wraps the given string in
 * NewEasySupportState inside Body, producing s:Body holding u:SetEnableEasySupport holding
 * NewEasySupportState with the string as its text. The value is stored unchanged, with no check on
 * null or content.
 */
package de.meldalio.tr064communication.tr64.v1.ManagementServer;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name="Envelope")
public class SetEnableEasySupport extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public SetEnableEasySupport(final String newEasySupportState) {
        body = new Body(newEasySupportState);
    }

    /**
     * Its field supplies the NewEasySupportState child of the action element.
     */
    @Element(name = "NewEasySupportState")
    private static class NewEasySupportState {
        @Element(name = "NewEasySupportState")
        String value;

        public NewEasySupportState(final String value) {
            this.value = value;
        }
    }

    private static class Body {
        /**
         * Named after the action, so this field becomes the u-prefixed action element that wraps
         * the argument.
         */
        @Element(name = "SetEnableEasySupport")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:ManagementServer:1")
        NewEasySupportState newEasySupportState;

        public Body(final String newEasySupportState) {
            this.newEasySupportState = new NewEasySupportState(newEasySupportState);
        }
    }
}
