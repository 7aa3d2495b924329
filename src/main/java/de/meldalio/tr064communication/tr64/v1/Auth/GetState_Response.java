/*
 * Holds the parsed reply to the Auth GetState action. The body may carry a fault through the base
 * Body, or a GetStateResponse element whose NewState text STATE.getValue can turn into a constant.
 * getActionUrl gives the SOAPAction value, which is the service prefix plus GetState.
 */
package de.meldalio.tr064communication.tr64.v1.Auth;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetState_Response extends BaseResponseAuth {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody      body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Returns null when no Body was parsed or the body had no GetStateResponse, for example in
        // a fault-only reply, since both elements are optional.
        return body == null ? null : body.responseValues;
    }

    public static String getActionUrl() {
        return AUTH_SERVICE + "GetState";
    }

    @Root(strict = false)
    public static class MyBody extends Body {
        @Element(name = "GetStateResponse", required = false)
        public MyResponseValues responseValues;
    }

    public static class MyResponseValues extends ResponseValues {
        @Element(name = "NewState")
        public String state;
    }
}
