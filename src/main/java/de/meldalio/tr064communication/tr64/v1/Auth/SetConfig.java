/*
 * Builds the SOAP envelope for the Auth SetConfig action and sends start or stop as NewAction. The
 * constructor wraps the chosen constant in Body and Action, which Simple XML writes as s:Body,
 * then u:SetConfig, then NewAction.
 */
package de.meldalio.tr064communication.tr64.v1.Auth;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class SetConfig extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public SetConfig(
            SETCONFIG_ACTION action
    ) {
        // A null action throws NullPointerException inside the Action constructor, because that
        // constructor reads action.action.
        this.body = new Body(action);
    }

    public enum SETCONFIG_ACTION {
        START("start"),
        STOP("stop");

        private final String action;

        SETCONFIG_ACTION(String action) {
            this.action = action;
        }
    }

    public static class Body {
        @Element(name = "SetConfig")
        @Namespace(reference = "urn:dslforum-org:service:X_AVM-DE_Auth:1", prefix = "u")
        Action action;

        public Body(SETCONFIG_ACTION action) {
            this.action = new Action(action);
        }
    }

    private static class Action {
        @Element(name = "NewAction")
        String action;

        public Action(SETCONFIG_ACTION action) {
            // Writes the lowercase text stored in the constant rather than its name, so STOP
            // becomes "stop".
            this.action = action.action;
        }
    }
}
