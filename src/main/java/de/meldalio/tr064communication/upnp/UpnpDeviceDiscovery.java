/*
 * Sets up the shared UPnP discovery base for the broadest search. It sends five M-SEARCH messages:
 * the TR64V1 and TR64V2 targets, all devices, access points and root devices. It is not flagged as
 * a router search, and it uses UPNP_OTHER_SEARCH_TIMEOUT unless a timeout is passed in.
 */
package de.meldalio.tr064communication.upnp;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.util.ArrayList;

/**
 * SSDP search for both gateway types, all devices, access points and root devices.
 */
public class UpnpDeviceDiscovery extends BaseUpnpDiscovery
{

    public UpnpDeviceDiscovery()
    {
        this(NetworkConstants.UPNP_OTHER_SEARCH_TIMEOUT);
    }

    public UpnpDeviceDiscovery(int timeout)
    {
        maxUPNPTimeout = timeout;
        isRouterSearch = false;
        // The address string is copied once at construction, so later configuration changes do not
        // reach this instance.
        searchAddress = ApplicationContext.getInstance().getTR064Connfiguration().upnpSearchAddress;
    }

    @Override
    public void prepareMessages()
    {
        upnpMessages = new ArrayList<>();
        upnpMessages.add(UpnpRouterDiscovery.createMessage(searchAddress, NetworkConstants.URN_TR64V1));
        upnpMessages.add(UpnpRouterDiscovery.createMessage(searchAddress, NetworkConstants.URN_TR64V2));
        upnpMessages.add(UpnpRouterDiscovery.createMessage(searchAddress, NetworkConstants.URN_ALL));
        upnpMessages.add(UpnpRouterDiscovery.createMessage(searchAddress, NetworkConstants.URN_UPNP_AP));
        upnpMessages.add(UpnpRouterDiscovery.createMessage(searchAddress, NetworkConstants.URN_ROOTDEVICE));
    }
}
