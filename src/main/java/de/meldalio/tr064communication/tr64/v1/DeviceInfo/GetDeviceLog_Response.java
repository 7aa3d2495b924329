/*
 * Receives the SOAP reply to GetDeviceLog. Simple XML fills body from s:Body, body.responseValues
 * from GetDeviceLogResponse, and newDeviceLog from NewDeviceLog. Each of these levels is optional,
 * so any of them may be null after parsing.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceInfo;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

/**
 * TR-064 object implementation
 **/

@SuppressWarnings("unused")
public class GetDeviceLog_Response extends BaseResponseDeviceInfo {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    /**
     * Narrows the inherited return type so callers get MyBody without a cast.
     */
    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Yields null when no Body was parsed, so callers must check before reading newDeviceLog.
        return body != null ? body.responseValues : null;
    }

    public static String getActionUrl() {
        // Example result: "urn:dslforum-org:service:DeviceInfo:1#GetDeviceLog".
        return BaseResponseDeviceInfo.DEVICE_INFO_SERVICE + "GetDeviceLog";
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "GetDeviceLogResponse", required = false)
        public MyResponseValues responseValues;

    }

    public static class MyResponseValues extends ResponseValues {
        /**
         * Text log that lists important and critical events since last power-on of the device.
         * Allowed Syntax:
         * [&lt;startDate&gt;&lt;startTime&gt;]&" &lt;eventId&gt;&", &lt;eventDescription&gt;
         * &lt;startDate&gt; := yyyy-mm-dd
         * &lt;startTime&gt; := hh:mm:ss
         */
        @Element(name = "NewDeviceLog", required = false)
        public String newDeviceLog;
    }

}
