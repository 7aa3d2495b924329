/*
 * Reads the reply to GetUsedOutbound into a priority number and two alternative numbers. Simple
 * XML fills body, then fills MyResponseValues from the GetUsedOutboundResponse element.
 * getResponseValues returns null when the body is absent, and getActionUrl supplies the action
 * string.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

/**
 * <p>
 * This class represents a getUsedOutbound Response.
 * </p>
 */
public class GetUsedOutbound_Response extends BaseResponseXVoip {

    /**
     * Both alternative numbers are required and reading is strict by default. A reply that is
     * missing either one, or that carries an unmapped element, fails to parse.
     */
    public static class MyResponseValues extends BaseResponse.ResponseValues {

        @Element(name = "NewAlternativeOneNumber")
        public String newAlternativeOneNumber;

        @Element(name = "NewAlternativeTwoNumber")
        public String newAlternativeTwoNumber;

        /**
         * Only the priority number may be absent, in which case the field stays null.
         */
        @Element(name = "NewPrioNumber", required = false)
        public String newPrioNumber;
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public GetUsedOutbound_Response.MyBody body;

    @Override
    public MyBody getBody() {
        return this.body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "GetUsedOutboundResponse", required = false)
        public GetUsedOutbound_Response.MyResponseValues responseValues;
    }

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#GetUsedOutbound";
    }

}
