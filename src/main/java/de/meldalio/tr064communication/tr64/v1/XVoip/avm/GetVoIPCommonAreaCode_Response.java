/*
 * Maps the reply to GetVoIPCommonAreaCode, which carries one area code as a string.
 * getResponseValues returns null when no Body was parsed. Neither nested class is marked lenient.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.XVoip.BaseResponseXVoip;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class GetVoIPCommonAreaCode_Response extends BaseResponseXVoip {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#GetVoIPCommonAreaCode";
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
        @Element(name = "GetVoIPCommonAreaCodeResponse", required = false)
        public MyResponseValues responseValues;
    }

    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * Required, so a reply without the area code fails to parse. The code is kept as text,
         * which preserves leading zeros.
         */
        @Element(name = "NewVoIPAreaCode")
        public String newVoIPAreaCode;
    }
}
