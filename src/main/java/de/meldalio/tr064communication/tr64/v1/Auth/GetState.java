/*
 * Builds the SOAP envelope for the Auth GetState action and maps the state text of a reply onto an
 * enum. The constructor always creates an empty GetState body, and adds a header with an avm token
 * only when a session ID is given. Simple XML then writes the public header and body fields under
 * the s prefix. STATE.getValue turns a response's state string into a constant and falls back to
 * FAILURE.
 */
package de.meldalio.tr064communication.tr64.v1.Auth;

import android.text.TextUtils;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class GetState extends BaseRequest {

    @Element(name = "Header", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Header  header;

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body    body;

    public GetState(
            String sessionID
    ) {
        // A null or empty session ID leaves header null, and because Header is optional the
        // envelope is then written without one.
        if (!TextUtils.isEmpty(sessionID)) header = new Header(sessionID);
        this.body = new Body();
    }

    public enum STATE {
        DISABLED("disabled"),
        WAITINGFORAUTH("waitingforauth"),
        ANOTHERAUTHPROCESS("anotherauthprocess"),
        AUTHENTICATED("authenticated"),
        STOPPED("stopped"),
        BLOCKED("blocked"),
        FAILURE("failure");

        private final String state;

        STATE(String state) {
            this.state = state;
        }

        public static STATE getValue(String state) {
            // Empty or null input counts as FAILURE, not as an error.
            if (TextUtils.isEmpty(state)) return FAILURE;
            else {
                // Matching compares the constant name without regard to case, so "waitingforauth"
                // gives WAITINGFORAUTH and unknown text such as "pending" falls through to
                // FAILURE.
                for (STATE val : STATE.values())
                    if (val.toString().equalsIgnoreCase(state)) return val;
                return FAILURE;
            }
        }
    }

    private static class Header {
        @Element(name = "token")
        @Namespace(reference = "avm.de", prefix = "avm")
        Token token;

        public Header(String sessionID) {
            token = new Token(sessionID);
        }
    }

    public static class Body {
        @Element(name = "GetState")
        @Namespace(reference = "urn:dslforum-org:service:X_AVM-DE_Auth:1", prefix = "u")
        String value = "";
    }

    private static class Token {
        /**
         * With empty set to 1, Simple writes mustUnderstand="1" while the field itself stays null.
         */
        @Attribute(name = "s:mustUnderstand", empty = "1")
        String mustUnderstand;
        @Text
        public String  token;

        public Token(String token) {
            this.token = token;
        }
    }
}
