/*
 * Maps the GetTotalBytesReceived SOAP reply onto objects via Simple XML. The s:Body holds a
 * GetTotalBytesReceivedResponse element whose single child becomes a string field.
 * getResponseValues returns null when either the body or the response element is missing, and
 * getActionUrl names the action.
 */
package de.meldalio.tr064communication.tr64.v1.WANCommonInterface;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class GetTotalBytesReceived_Response extends BaseWANCommonInterface{

    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues {

        /**
         * Required once the response element exists. The count stays the string as received, so
         * any numeric parsing is up to the caller.
         */
        @Element(name = "NewTotalBytesReceived")
        public String newTotalBytesReceived;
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

        @Element(name = "GetTotalBytesReceivedResponse", required = false)
        public MyResponseValues responseValues;

    }
    /**
     * Rückgabe des Response.
     */
    @Override
    public MyResponseValues getResponseValues() {
        MyResponseValues temp = null;

        // A reply without s:Body leaves body null; the guard turns that into a null result instead
        // of an exception.
        if (body != null) {
            temp = body.responseValues;
        }

        return temp;
    }

    /**
     * Rückgabe der GetTotalBytesReceived Action Url.
     */
    public static String getActionUrl() {
        // Gives urn:dslforum-org:service:WANCommonInterfaceConfig:1#GetTotalBytesReceived.
        return WAN_COMMON_INTERFACE+"GetTotalBytesReceived";
    }

}
