/*
 * Deserializes the reply to GetDSLLinkInfo: Simple XML maps s:Body to body, its
 * GetDSLLinkInfoResponse child to body.responseValues, and the link type and status into strings.
 * getResponseValues walks that chain, and getActionUrl joins the service constant and the action
 * name, giving the WANDSLLinkConfig URN followed by #GetDSLLinkInfo.
 */
package de.meldalio.tr064communication.tr64.v1.WANDSLLinkConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class GetDSLLinkInfo_Response extends BaseResponseWANDSLLinkConfig {
    @Override
    public MyBody getBody() {
        return body;
    }

    /**
     * Returns null when the envelope lacks a Body or the Body lacks the
     * GetDSLLinkInfoResponse element.
     */
    @Override
    public MyResponseValues getResponseValues() {
        MyBody tmpBody = body;
        MyResponseValues tmpVal = null;
        if (tmpBody != null)
            tmpVal = tmpBody.responseValues;
        return tmpVal;
    }

    /**
     * Retrieves the action url for the current response.
     * @return The action url belonging to the response.
     */
    public static String getActionUrl() {
        return WANDSL_LINK_CONFIG_SERVICE + "GetDSLLinkInfo";
    }

    @Root(strict = false)
    public static class MyBody extends BaseResponse.Body {
        @Element(name = "GetDSLLinkInfoResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * Unlike the optional wrappers around them, NewLinkType and NewLinkStatus are required: if
         * a GetDSLLinkInfoResponse element arrives without either one, Simple XML rejects the
         * whole reply rather than leaving a null.
         */
        @Element(name = "NewLinkType")
        public String newLinkType;

        @Element(name = "NewLinkStatus")
        public String newLinkStatus;
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;
}
