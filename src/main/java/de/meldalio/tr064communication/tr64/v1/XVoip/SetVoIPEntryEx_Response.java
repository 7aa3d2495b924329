/*
 * Maps the reply to SetVoIPEntryEx. The reply carries no values, so the caller mostly sees whether
 * the Body and the SetVoIPEntryExResponse element came back. getActionUrl gives the service type
 * and action name joined by '#', the form used as a SOAP action.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class SetVoIPEntryEx_Response extends BaseResponseXVoip {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#SetVoIPEntryEx";
    }

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Returns null instead of throwing when the reply had no Body element.
        return body != null ? body.responseValues : null;
    }

    public static class MyBody extends BaseResponse.Body {
        @Element(name = "SetVoIPEntryExResponse", required = false)
        public MyResponseValues responseValues;
    }

    /**
     * Has no fields, so an empty response element maps to an instance with nothing set.
     */
    public static class MyResponseValues extends BaseResponse.ResponseValues { }
}
