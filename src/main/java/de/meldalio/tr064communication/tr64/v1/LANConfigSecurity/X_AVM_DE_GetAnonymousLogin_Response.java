/*
 * Reply to X_AVM-DE_GetAnonymousLogin, mapping the two flags of the response element as raw
 * strings. It extends BaseResponse directly yet takes its action URN from
 * BaseResponseLANConfigSecurity; getResponseValues yields null when either the body or the
 * response element is absent.
 */
package de.meldalio.tr064communication.tr64.v1.LANConfigSecurity;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class X_AVM_DE_GetAnonymousLogin_Response extends BaseResponse {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues{
        /**
         * Required, so reading fails without it; the button flag below is optional and stays null
         * when omitted.
         */
        @Element(name="NewX_AVM-DE_AnonymousLoginEnabled")
        public String newX_AVM_DE_AnonymousLoginEnabled;
        @Element(name="NewX_AVM-DE_ButtonLoginEnabled", required = false)
        public String newX_AVM_DE_ButtonLoginEnabled;
    }

    public static class MyBody extends Body {
        @Element(name = "X_AVM-DE_GetAnonymousLoginResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return this.body != null ? this.body.responseValues : null;
    }

    /**
     * Hyphenated like the XML element, giving
     * urn:dslforum-org:service:LANConfigSecurity:1#X_AVM-DE_GetAnonymousLogin.
     */
    public static String getActionUrl() {
        return BaseResponseLANConfigSecurity.LAN_CONFIG_SECURITY_SERVICE + "X_AVM-DE_GetAnonymousLogin";
    }
}
