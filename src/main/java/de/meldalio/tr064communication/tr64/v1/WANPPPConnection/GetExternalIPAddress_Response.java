/*
 * Reads the reply to GetExternalIPAddress: Simple XML fills body from s:Body, body.responseValues
 * from GetExternalIPAddressResponse, and newExternalIPAddress from its only mapped child.
 * getResponseValues goes through getBody and returns null at the first missing level, and
 * getActionUrl appends the action name to the WANPPPConnection service constant.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetExternalIPAddress_Response extends BaseResponseWANPPPConnection {

    @Element(name = "Body", required = false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        MyBody b = getBody();
        MyResponseValues values = null;
        if (b != null) {
            values = b.responseValues;
        }
        return values;
    }

    /**
     * Retrieves the action url for the current response.
     * @return The action url belonging to the response.
     */
    public static String getActionUrl() {
        return WANPPP_CONNECTION_SERVICE + "GetExternalIPAddress";
    }

    public static class MyBody extends BaseResponse.Body {
        @Element(name = "GetExternalIPAddressResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * The address is kept as the raw string from the reply and left null when the element is
         * absent; nothing here parses it.
         */
        @Element(name = "NewExternalIPAddress", required = false)
        public String newExternalIPAddress;
    }
}
