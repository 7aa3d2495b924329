/*
 * Maps the reply to ValidateVoIPEntry: a result value and an info text, both kept as strings.
 * Unlike the request classes, it has no @Root annotation of its own. getResponseValues returns
 * null when no Body was parsed.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class ValidateVoIPEntry_Response extends BaseResponseXVoip {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#ValidateVoIPEntry";
    }

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static class MyBody extends BaseResponse.Body {
        @Element(name = "ValidateVoIPEntryResponse", required = false)
        public MyResponseValues responseValues;
    }

    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * Both result elements are required by default, so a reply that lacks either one fails to
         * deserialize rather than leaving the field null.
         */
        @Element(name = "NewVoIPValidateEntryResult")
        public String newVoIPValidateEntryResult;
        @Element(name = "NewVoIPValidateEntryResultInfo")
        public String newVoIPValidateEntryResultInfo;
    }
}
