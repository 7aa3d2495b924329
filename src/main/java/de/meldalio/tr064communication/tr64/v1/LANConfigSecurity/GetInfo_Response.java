/*
 * Reply to LANConfigSecurity GetInfo, read from the SOAP envelope into a body that holds the
 * password rules as raw strings. getResponseValues goes from the body to the GetInfoResponse
 * element and returns null if either is absent, since both are optional.
 */
package de.meldalio.tr064communication.tr64.v1.LANConfigSecurity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetInfo_Response extends BaseResponseLANConfigSecurity {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    /**
     * Non-strict, so extra children are skipped; the three listed ones are required, and reading
     * fails if any of them is missing.
     */
    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues{
        @Element(name="NewAllowedCharsPassword")
        public String newAllowedCharsPassword;
        @Element(name="NewMaxCharsPassword")
        public String newMaxCharsPassword;
        @Element(name="NewMinCharsPassword")
        public  String newMinCharsPassword;
    }

    public static class MyBody extends Body {
        @Element(name = "GetInfoResponse", required = false)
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
     * Yields, for example, urn:dslforum-org:service:LANConfigSecurity:1#GetInfo.
     */
    public static String getActionUrl() {
        return BaseResponseLANConfigSecurity.LAN_CONFIG_SECURITY_SERVICE + "GetInfo";
    }
}
