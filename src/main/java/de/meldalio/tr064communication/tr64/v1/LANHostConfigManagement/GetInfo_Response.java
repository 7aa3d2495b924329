/*
 * Reply to LANHostConfigManagement GetInfo, mapping the DHCP and addressing settings of the
 * GetInfoResponse element onto string fields without parsing them. getResponseValues returns null
 * when the envelope has no Body or the Body lacks GetInfoResponse, because both are optional.
 */
package de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetInfo_Response extends BaseResponseLANHostConfigManagement {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    /**
     * Non-strict, so unknown children are skipped. Nine fields are required, and reading fails if
     * any of them is missing; only NewDHCPLeaseTime and NewReservedAddresses may be absent, and
     * they then stay null.
     */
    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues{
        @Element(name = "NewDHCPLeaseTime", required = false)
        public String newDHCPLeaseTime;
        @Element(name = "NewDHCPRelay")
        public String newDHCPRelay;
        @Element(name = "NewDHCPServerConfigurable")
        public String newDHCPServerConfigurable;
        @Element(name = "NewDHCPServerEnable")
        public String newDHCPServerEnable;
        @Element(name = "NewDNSServers")
        public String newDNSServers;
        @Element(name = "NewDomainName")
        public String newDomainName;
        @Element(name = "NewIPRouters")
        public String newIPRouters;
        /**
         * The address bounds stay text, so comparing them needs parsing first.
         */
        @Element(name = "NewMaxAddress")
        public String newMaxAddress;
        @Element(name = "NewMinAddress")
        public String newMinAddress;
        @Element(name = "NewReservedAddresses", required = false)
        public String newReservedAddresses;
        @Element(name = "NewSubnetMask")
        public String newSubnetMask;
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
     * Yields urn:dslforum-org:service:LANHostConfigManagement:1#GetInfo.
     */
    public static String getActionUrl() {
        return BaseResponseLANHostConfigManagement.LAN_HOST_CONFIG_MANAGEMENT + "GetInfo";
    }
}
