/*
 * Maps the reply to X_AVM-DE_GetNumberOfClients, which carries a single count. getResponseValues
 * returns null when no Body was parsed. Only MyBody is lenient; the value class is not.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.XVoip.BaseResponseXVoip;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetNumberOfClients_Response extends BaseResponseXVoip {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_GetNumberOfClients";
    }

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    /**
     * strict = false lets other elements inside Body be skipped.
     */
    @Root(strict = false)
    public static class MyBody extends BaseResponse.Body {
        @Element(name = "X_AVM-DE_GetNumberOfClientsResponse", required = false)
        public MyResponseValues responseValues;
    }

    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * The count stays a string; callers must convert it and handle a value that is not
         * numeric.
         */
        @Element(name = "NewX_AVM-DE_NumberOfClients")
        public String newNumberOfClients;
    }
}
