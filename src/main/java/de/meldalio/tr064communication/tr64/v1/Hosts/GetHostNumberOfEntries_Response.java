package de.meldalio.tr064communication.tr64.v1.Hosts;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.BaseResponseDeviceInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

/**
 * TR-064 object implementation
 **/

@SuppressWarnings("unused")
public class GetHostNumberOfEntries_Response extends BaseResponseDeviceInfo {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static String getActionUrl() {
        // Gives urn:dslforum-org:service:Hosts:1#GetHostNumberOfEntries.
        return BaseResponseHosts.HOSTS_SERVICE + "GetHostNumberOfEntries";
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "GetHostNumberOfEntriesResponse", required = false)
        public MyResponseValues responseValues;

    }

    /**
     * NewHostNumberOfEntries is required, so a reply without it fails to deserialize. The count
     * arrives as decimal text and must be parsed.
     */
    public static class MyResponseValues extends ResponseValues {
        /**
         * Number of entries in the HostList table. This value indicates the maximum number of mobile devices that have been connected to the Home Gateway and stored in the Home Gateway mobile device database.
         **/

        @Element(name = "NewHostNumberOfEntries")
        public String newHostNumberOfEntries;
    }

}
