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
public class GetGenericHostEntry_Response extends BaseResponseDeviceInfo {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public GetGenericHostEntry_Response.MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static String getActionUrl() {
        // Takes the Hosts prefix rather than the DeviceInfo one, giving
        // urn:dslforum-org:service:Hosts:1#GetGenericHostEntry.
        return BaseResponseHosts.HOSTS_SERVICE + "GetGenericHostEntry";
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "GetGenericHostEntryResponse", required = false)
        public GetGenericHostEntry_Response.MyResponseValues responseValues;

    }

    /**
     * With strict = false, extra elements are tolerated. Only NewActive is required: a reply
     * lacking it fails to deserialize, while every other field stays null when absent.
     */
    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues {
        /**
         * Symbolic name of the mobile device.
         * e.g. "My Galaxy"
         **/

        @Element(name = "NewHostName", required = false)
        public String newHostName;
        /**
         * MAC address of the mobile device.
         * e.g. 00:11:0C:23:95:1F
         **/

        @Element(name = "NewMACAddress", required = false)
        public String newMACAddress;
        /**
         * IP address of the mobile device.
         * e.g. "192.168.0.1"
         **/

        @Element(name = "NewIPAddress", required = false)
        public String newIPAddress;
        /**
         * Source of the address. 
         * Valid values:
         * IPAddressSource_DHCP = "\&q;DHCP\&q;"
         * IPAddressSource_Static = "\&q;Static\&q;"
         * IPAddressSource_AutoIP = "\&q;AutoIP\&q;"
         * IPAddressSource_None = "\&q;None\&q;"
         **/

        @Element(name = "NewAddressSource", required = false)
        public String newAddressSource;
        /**
         * Seconds that are left until the lease expires.
         * e.g. "83403"
         **/

        @Element(name = "NewLeaseTimeRemaining", required = false)
        public String newLeaseTimeRemaining;
        /**
         * If in area of interface "0-100" this is a wired device.
         * Between 101-255 this is a wireless one.
         **/

        @Element(name = "NewInterfaceType", required = false)
        public String newInterfaceType;
        /**
         * This value determines if the host is active.
         * e.g. "0"
         **/

        @Element(name = "NewActive")
        public String newActive;
    }

}
