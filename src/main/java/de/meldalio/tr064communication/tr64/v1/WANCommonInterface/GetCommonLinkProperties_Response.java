/*
 * Maps the GetCommonLinkProperties SOAP reply onto objects via Simple XML. The envelope's s:Body
 * holds a GetCommonLinkPropertiesResponse element, and that element's four children become string
 * fields. Callers reach those fields through getResponseValues, which returns null when either the
 * body or the response element is absent. The static getActionUrl names the action.
 */
package de.meldalio.tr064communication.tr64.v1.WANCommonInterface;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class GetCommonLinkProperties_Response extends BaseWANCommonInterface{

    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues {


        /**
         * These four elements are required. If the response element is present but any of them is
         * missing, Simple XML fails deserialization. Extra children are skipped because of strict
         * = false.
         */
        @Element(name = "NewWANAccessType")
        public String newWANAccessType;

        @Element(name = "NewLayer1UpstreamMaxBitRate")
        public String newLayer1UpstreamMaxBitRate;

        @Element(name = "NewLayer1DownstreamMaxBitRate")
        public String newLayer1DownstreamMaxBitRate;

        @Element(name = "NewPhysicalLinkStatus")
        public String newPhysicalLinkStatus;

    }

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    /**
     * Rückgabe des Body.
     */
    @Override
    public MyBody getBody() {
        return body;
    }


    @Root(strict = false)
    public static class MyBody extends Body {

        @Element(name = "GetCommonLinkPropertiesResponse", required = false)
        public MyResponseValues responseValues;

    }



    /**
     * Rückgabe des Response.
     */
    @Override
    public MyResponseValues getResponseValues() {
        MyResponseValues temp = null;

        // Body is optional in the mapping, so a reply without s:Body leaves it null, and this
        // check then returns null instead of throwing.
        if (body != null) {
            temp = body.responseValues;
        }

        return temp;
    }

    /**
     * Rückgabe der GetCommonLinkProperties Action Url.
     */
    public static String getActionUrl() {
        // Gives urn:dslforum-org:service:WANCommonInterfaceConfig:1#GetCommonLinkProperties.
        return WAN_COMMON_INTERFACE+"GetCommonLinkProperties";
    }

}
