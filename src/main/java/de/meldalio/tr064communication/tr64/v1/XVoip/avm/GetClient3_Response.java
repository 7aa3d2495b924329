/*
 * Maps the reply to X_AVM-DE_GetClient3: one client's ID, username, registrar and port, outgoing
 * and incoming numbers, external registration and phone name. All values are kept as raw strings.
 * Lenient parsing of the body and value classes lets elements this class does not know pass
 * through.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.XVoip.BaseResponseXVoip;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetClient3_Response extends BaseResponseXVoip {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_GetClient3";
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
     * With strict = false, elements in Body other than the response element are skipped instead of
     * causing an error.
     */
    @Root(strict = false)
    public static class MyBody extends BaseResponse.Body {
        @Element(name = "X_AVM-DE_GetClient3Response", required = false)
        public MyResponseValues responseValues;
    }

    /**
     * With strict = false, extra reply elements are ignored. All eight listed elements stay
     * required, so a reply missing any one of them fails to parse.
     */
    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * Every value is kept as the string sent in the reply; parsing numbers or lists is left to
         * the caller.
         */
        @Element(name = "NewX_AVM-DE_ClientId")
        public String clientId;
        @Element(name = "NewX_AVM-DE_ClientUsername")
        public String clientUsername;
        @Element(name = "NewX_AVM-DE_ClientRegistrar")
        public String clientRegistrar;
        @Element(name = "NewX_AVM-DE_ClientRegistrarPort")
        public String registrarPort;
        @Element(name = "NewX_AVM-DE_OutGoingNumber")
        public String outNumbers;
        @Element(name = "NewX_AVM-DE_InComingNumbers")
        public String inNumbers;
        @Element(name = "NewX_AVM-DE_ExternalRegistration")
        public String externalRegistration;
        @Element(name = "NewX_AVM-DE_PhoneName")
        public String phoneName;
    }
}
