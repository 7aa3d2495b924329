/*
 * Holds the parsed reply to the Auth SetConfig action. Its SetConfigResponse element carries
 * NewState, NewToken and NewMethods as text, and the body may hold a fault instead. getActionUrl
 * gives the SOAPAction value for SetConfig.
 */
package de.meldalio.tr064communication.tr64.v1.Auth;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class SetConfig_Response extends BaseResponseAuth {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody      body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() { return body == null ? null : body.responseValues; }

    public static String getActionUrl() {
        return AUTH_SERVICE + "SetConfig";
    }

    @Root (strict = false)
    public static class MyBody extends Body {
        @Element(name = "SetConfigResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Root (strict = false)
    public static class MyResponseValues extends ResponseValues {
        // All three values are required once SetConfigResponse is present, so a reply that lacks
        // one of them fails to parse.
        @Element(name = "NewState")
        public String newState;

        @Element(name = "NewToken")
        public String newToken;

        @Element(name = "NewMethods")
        public String newMethods;
    }
}
