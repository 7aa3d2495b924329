/*
 * Reads the reply to GetStatusInfo into body, then into body.responseValues from
 * GetStatusInfoResponse, holding the connection status, last connection error and uptime as
 * strings. getResponseValues returns null when the Body or the response element is absent, and
 * getActionUrl appends GetStatusInfo to the WANPPPConnection service constant. It reads three
 * fields that GetInfo_Response also maps.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetStatusInfo_Response extends BaseResponseWANPPPConnection {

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
        return WANPPP_CONNECTION_SERVICE + "GetStatusInfo";
    }

    public static class MyBody extends BaseResponse.Body {
        @Element(name = "GetStatusInfoResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * Required: a GetStatusInfoResponse without NewConnectionStatus fails deserialization,
         * whereas the other two fields default to null.
         */
        @Element(name = "NewConnectionStatus")
        public String newConnectionStatus;

        @Element(name = "NewLastConnectionError", required = false)
        public String newLastConnectionError;

        @Element(name = "NewUptime", required = false)
        public String newUptime;
    }
}
