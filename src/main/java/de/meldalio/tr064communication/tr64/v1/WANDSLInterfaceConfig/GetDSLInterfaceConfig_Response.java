/*
 * Maps the reply to the WANDSLInterfaceConfig GetInfo action onto objects: Simple XML fills body
 * from s:Body, body.responseValues from GetInfoResponse, and the four rate fields from its
 * children. getBody and getResponseValues expose that tree with narrowed return types, and
 * getActionUrl gives the SOAP action name. Every mapped element is optional, so a sparse reply
 * still deserializes, with null for each missing part.
 */
package de.meldalio.tr064communication.tr64.v1.WANDSLInterfaceConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
@Root(name="Envelope")
public class GetDSLInterfaceConfig_Response extends BaseResponseWANDSLInterfaceConfig {
    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Reads body once and yields null when the envelope had no Body or the Body had no
        // GetInfoResponse, so callers must check before reading any rate.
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
        return WANDSL_INTERFACE_CONFIG_SERVICE + "GetInfo";
    }

    @Root(strict = false)
    public static class MyBody extends Body {
        @Element(name = "GetInfoResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues {

        @Element(name = "NewDownstreamCurrRate", required = false)
        public String newDownStreamCurrRate;

        @Element(name = "NewUpstreamCurrRate", required = false)
        public String newUpStreamCurrRate;

        @Element(name = "NewDownstreamMaxRate", required = false)
        public String newDownStreamMaxRate;

        @Element(name = "NewUpstreamMaxRate", required = false)
        public String newUpStreamMaxRate;
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

}
