/*
 * Maps the device element of a UPnP description document through Simple XML, binding each field to
 * the child element of the same name, so case must match exactly. The non-strict root makes the
 * parser skip elements that have no field here. Every mapping is optional, so a missing element
 * leaves its field null, lists included. deviceList nests further BaseUpnpDevice objects, so
 * embedded devices form a tree of any depth. Only getters exist, and the deserializer fills the
 * fields by reflection.
 */
package de.meldalio.tr064communication.upnp;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * These annotations let the same type serve both as the device child of UpnpDevice and as each
 * device entry inside a parent's deviceList.
 */
@Path("device")
@Root(strict = false)
@Element(name = "device", required = false)
public class BaseUpnpDevice implements Serializable
{
    @Element(name="deviceType", required = false)
    private String deviceType;

    @Element(name="presentationURL", required = false)
    private String presentationURL;

    @Element(name="friendlyName", required = false)
    private String friendlyName;

    @Element(name="manufacturer", required = false)
    private String manufacturer;

    @Element(name="manufacturerURL", required = false)
    private String manufacturerURL;

    @Element(name="modelDescription", required = false)
    private String modelDescription;

    @Element(name="modelName", required = false)
    private String modelName;

    @Element(name="modelNumber", required = false)
    private String modelNumber;

    @Element(name="modelURL", required = false)
    private String modelURL;

    @Element(name="UPC", required = false)
    private String UPC;

    @Element(name="serialNumber", required = false)
    private String serialNumber;

    @Element(name="UDN", required = false)
    private String UDN;

    @Element(name="productVersionNumber", required = false)
    private String productVersionNumber;

    @Element(name="productType", required = false)
    private String productType;

    /**
     * Each entry element is parsed recursively as another BaseUpnpDevice. When deviceList is
     * absent from the XML, the field stays null rather than becoming an empty list.
     */
    @ElementList(name = "deviceList", entry = "device", required = false)
    private List<BaseUpnpDevice> deviceList;

    /**
     * Holds the service entries of this device only, not those of nested devices. The field is
     * null when serviceList is absent.
     */
    @ElementList(name = "serviceList", entry = "service", required = false)
    private List<ServiceElement> serviceList;

    public String getDeviceType()
    {
        return deviceType;
    }

    public String getFriendlyName()
    {
        return friendlyName;
    }

    public String getManufacturer()
    {
        return manufacturer;
    }

    public String getManufacturerURL()
    {
        return manufacturerURL;
    }

    public String getModelDescription()
    {
        return modelDescription;
    }

    public String getModelName()
    {
        return modelName;
    }

    public String getModelNumber()
    {
        return modelNumber;
    }

    public String getModelURL()
    {
        return modelURL;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public String getUDN()
    {
        return UDN;
    }

    public String getUPC()
    {
        return UPC;
    }

    public String getProductVersionNumber()
    {
        return productVersionNumber;
    }

    public String getProductType()
    {
        return productType;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list change this object.
     */
    public List<ServiceElement> getServiceList()
    {
        return serviceList;
    }

    /**
     * Can be null. Callers walking the device tree must check for null at every level.
     */
    public List<BaseUpnpDevice> getDeviceList()
    {
        return deviceList;
    }

    public String getPresentationURL()
    {
        return presentationURL;
    }
}
