/*
 * Maps the reply to X_AVM-DE_GetVoIPAccount. The response element is mapped straight to
 * VoipAccount, whose fields match the settings AddVoIPAccount sends, except for the index. Every
 * field is optional, so a partial reply still parses. getResponseValues returns null when no Body
 * was parsed.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.XVoip.BaseResponseXVoip;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetVoIPAccount_Response extends BaseResponseXVoip {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_GetVoIPAccount";
    }

    @Override
    public MyBody getBody() {
        return body;
    }

    /**
     * Narrows the return type to VoipAccount, so callers reach the account fields without a cast.
     */
    @Override
    public VoipAccount getResponseValues() {
        return body != null ? body.voipAccount : null;
    }

    @Root(strict = false)
    public static class MyBody extends BaseResponse.Body {
        @Element(name = "X_AVM-DE_GetVoIPAccountResponse", required = false)
        public VoipAccount voipAccount;
    }

    /**
     * The lenient root skips unknown reply elements, and each field is optional.
     */
    @Root(strict = false)
    public static class VoipAccount extends BaseResponse.ResponseValues {
        /**
         * required = false: a missing element leaves its field null instead of failing the whole
         * reply.
         */
        @Element(name = "NewVoIPNumber", required = false)
        public String newVoIPNumber;
        @Element(name = "NewVoIPOutboundProxy", required = false)
        public String newVoIPOutboundProxy;
        @Element(name = "NewVoIPPassword", required = false)
        public String newVoIPPassword;
        @Element(name = "NewVoIPRegistrar", required = false)
        public String newVoIPRegistrar;
        @Element(name = "NewVoIPSTUNServer", required = false)
        public String newVoIPSTUNServer;
        @Element(name = "NewVoIPUsername", required = false)
        public String newVoIPUsername;
    }

}
