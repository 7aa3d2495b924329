package de.meldalio.tr064communication.misc;

import android.text.TextUtils;

import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.ui.PhysInterfaceType;

import java.io.Serializable;

/**
 * This class represents a host entry in the router's network. It encapsulates all informations
 * that are grouped into the XML Structure.
 */
public class GenericHostEntry implements Serializable {
    public String interfaceIdentifier;
    /**
     * The IP Address of the GenericHostEntry in the network
     */
    public String ipAddress;
    /**
     * The IPv4 Address of the GenericHostEntry in the network
     */
    public String ipv4Address;
    /**
     * The Mac-Address of this GenericHostEntry
     */
    public String macAddress;
    /**
     * If the GenericHostEntry is currently active
     */
    public boolean active = false;
    /**
     * This hostname of this GenericHostEntry
     */
    public String hostName;
    /**
     * Hostref handle is for ipv6
     */
    public String hostRef;
    /**
     * A sequential id.
     */
    public int index;
    private String interfaceType;
    public String leaseTimeRemaining;
    public String addressSource;

    public PhysInterfaceType connectionType = PhysInterfaceType.WIFI;
    public RouterWlan.Frequency frequency;
    public String timeRuleDevicePath;
    public boolean isBlocked;
    public boolean guest = false;

    public long speedbitpersecond = 0;
    public int rssi = 0;

    public void setInterfaceType(String interfaceType)
    {
        this.interfaceType = interfaceType;
        if (!TextUtils.isEmpty(interfaceType))
        {
            if ((interfaceType.toUpperCase().contains("WIFI")) ||
                    (interfaceType.toUpperCase().contains("802.11")))
                {
                connectionType = PhysInterfaceType.WIFI;
            }
            else if ((interfaceType.toUpperCase().contains("ETHERNET") ||
                    (interfaceType.toUpperCase().contains("IP.INTERFACE"))))
            {
                connectionType = PhysInterfaceType.ETHERNET;
            }
            else if (interfaceType.toUpperCase().contains("USB"))
            {
                connectionType = PhysInterfaceType.USB;
            }
        }
    }

    public String getInterfaceType()
    {
        return interfaceType;
    }

    @Override
    public String toString() {
        return "[GenericHostEntry: { index: " + index + ", ipAddress: " + ipAddress + ", addressSource: " + addressSource + ", leaseTimeRemaining: " +
                leaseTimeRemaining + ", macAddress: " + macAddress + ", interfaceType: " + interfaceType + ", active: " + active +
                ", hostName: " + hostName + ", guest: " + guest + ", ipv4address: " + ipv4Address + ", isBlocked: "+ isBlocked +
                "speedbitpersecond: " + speedbitpersecond + "rssi: " + rssi + " } ]";
    }
}
