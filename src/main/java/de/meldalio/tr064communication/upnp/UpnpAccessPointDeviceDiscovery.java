/*
 * Sets up the shared UPnP discovery base for a non-router search for access points and root
 * devices. The constructors fill in the timeout, router flag and search address. prepareMessages
 * then builds one M-SEARCH for each of the two targets with UpnpRouterDiscovery.createMessage.
 */
package de.meldalio.tr064communication.upnp;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.util.ArrayList;

/**
 * SSDP search for access point and root devices.
 */
public class UpnpAccessPointDeviceDiscovery extends BaseUpnpDiscovery
{

    public UpnpAccessPointDeviceDiscovery()
    {
        this(NetworkConstants.UPNP_OTHER_SEARCH_TIMEOUT);
    }

    public UpnpAccessPointDeviceDiscovery(int timeout)
    {
        maxUPNPTimeout = timeout;
        isRouterSearch = false;
        // The address is copied from the app-wide TR-064 configuration when the object is built.
        searchAddress = ApplicationContext.getInstance().getTR064Connfiguration().upnpSearchAddress;
    }

    @Override
    public void prepareMessages()
    {
        upnpMessages = new ArrayList<>();
        upnpMessages.add(UpnpRouterDiscovery.createMessage(searchAddress, NetworkConstants.URN_UPNP_AP));
        upnpMessages.add(UpnpRouterDiscovery.createMessage(searchAddress, NetworkConstants.URN_ROOTDEVICE));
    }
}
