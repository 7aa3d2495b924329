/*
 * Reads the reply to GetUsableOutbound. Simple XML fills body, then fills MyResponseValues, which
 * holds one usable number, from the GetUsableOutboundResponse element. getResponseValues returns
 * null when the body is missing, and two static methods supply action strings for the same
 * service.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

/**
 * <p>
 * This class represents a getUsableOutbound Response.
 * </p>
 */
public class GetUsableOutbound_Response extends BaseResponseXVoip {

    /**
     * NewUsableNumber is required and the class keeps Simple's strict default, so a reply that
     * lacks it fails to parse.
     */
    public static class MyResponseValues extends BaseResponse.ResponseValues {

        @Element(name = "NewUsableNumber")
        public String newUsableNumber;
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public GetUsableOutbound_Response.MyBody body;

    @Override
    public MyBody getBody() {
        return this.body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "GetUsableOutboundResponse", required = false)
        public GetUsableOutbound_Response.MyResponseValues responseValues;
    }

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#GetUsableOutbound";
    }

    /**
     * Gives the X_AVM-DE_GetNumbers action on the same X_VoIP:1 service, as an alternative to
     * getActionUrl.
     */
    public static String getFritzboxActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_GetNumbers";
    }

}
