/*
 * Maps the root of a UPnP description document through Simple XML. It reads the specVersion
 * numbers, an optional URLBase and the device element. sourceAddress, ctrlUrl and ctrlPort have no
 * mapping and are set after parsing, by LoadDeviceTask or the debug discovery. Unknown elements
 * are ignored.
 */
package de.meldalio.tr064communication.upnp;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root
(strict = false)
public class UpnpDevice implements Serializable
{

    // The Path annotation reads major from inside the specVersion element rather than from the
    // root.
    @Path("specVersion")
    @Element(required=false, name = "major")
    private String major;

    @Path("specVersion")
    @Element(required=false, name = "minor")
    private String minor;

    @Element(name="URLBase", required=false)
    private String URLBase;

    // Required by default, so a document without a device element makes the read throw.
    @Element
    private BaseUpnpDevice device;

    // The host address of the SSDP reply, not taken from the XML.
    private String sourceAddress;

    private String ctrlUrl;

    private String ctrlPort;

    public BaseUpnpDevice getDevice()
    {
        return device;
    }

    public String getURLBase()
    {
        return URLBase;
    }

    public String getSourceAddress()
    {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress)
    {
        this.sourceAddress = sourceAddress;
    }

    public String getCtrlPort()
    {
        return ctrlPort;
    }

    public void setCtrlPort(String ctrlPort)
    {
        this.ctrlPort = ctrlPort;
    }

    public String getCtrlUrl()
    {
        return ctrlUrl;
    }

    public void setCtrlUrl(String ctrlUrl)
    {
        this.ctrlUrl = ctrlUrl;
    }

}
