/*
 * Simple XML mapping of one service entry in a UPnP device description, keeping its type, id and
 * control URL. All three are optional and unknown elements are skipped, so a missing value reads
 * as null.
 */
package de.meldalio.tr064communication.upnp;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One serviceList/service entry of a UPnP description.
 */
@Root(name = "service", strict = false)
public class ServiceElement implements Serializable
{
    @Element(name = "serviceType", required = false)
    private String serviceType;

    @Element(name = "serviceId", required = false)
    private String serviceId;

    @Element(name = "controlURL", required = false)
    private String controlUrl;

    public String getServiceType()
    {
        return serviceType;
    }

    public String getServiceId()
    {
        return serviceId;
    }

    public String getControlUrl()
    {
        return controlUrl;
    }
}
