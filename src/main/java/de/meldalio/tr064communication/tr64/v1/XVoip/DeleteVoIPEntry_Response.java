/*
 * Reads the reply to DeleteVoIPEntry and provides its action string. The reply carries no values,
 * so MyResponseValues has no fields. getResponseValues only shows whether a
 * DeleteVoIPEntryResponse element arrived, returning null when the body or that element is
 * missing.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * <p>
 * This class represents a DeleteVoIPEntry Response.
 * </p>
 */
public class DeleteVoIPEntry_Response extends BaseResponseXVoip {

    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return this.body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "DeleteVoIPEntryResponse", required = false)
        public MyResponseValues responseValues;
    }

    /**
     * The service URN and the action name are joined by '#'.
     */
    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#DeleteVoIPEntry";
    }

}
