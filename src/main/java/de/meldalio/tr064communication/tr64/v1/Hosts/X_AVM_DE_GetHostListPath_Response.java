/*
 * Receives the reply to X_AVM-DE_GetHostListPath. Simple XML fills body from s:Body,
 * responseValues from the response element, and newHostListPath from NewX_AVM-DE_HostListPath.
 * getResponseValues gives callers that innermost object, or null.
 */
package de.meldalio.tr064communication.tr64.v1.Hosts;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.BaseResponseDeviceInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR-064 object implementation
 **/

@SuppressWarnings("unused")
public class X_AVM_DE_GetHostListPath_Response extends BaseResponseDeviceInfo {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Null when the optional Body was absent from the reply.
        return body != null ? body.responseValues : null;
    }

    public static String getActionUrl() {
        // Uses the Hosts prefix, giving
        // "urn:dslforum-org:service:Hosts:1#X_AVM-DE_GetHostListPath".
        return BaseResponseHosts.HOSTS_SERVICE + "X_AVM-DE_GetHostListPath";
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "X_AVM-DE_GetHostListPathResponse", required = false)
        public MyResponseValues responseValues;

    }

    /**
     * Non-strict, so extra child elements in the response are skipped, yet
     * NewX_AVM-DE_HostListPath itself stays required.
     */
    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues {
        /**
         * path of xml file
         **/

        @Element(name = "NewX_AVM-DE_HostListPath")
        public String newHostListPath;
    }

}
