/*
 * Sets up the shared UPnP discovery base for a router search, with isRouterSearch set, that asks
 * for the TR64V1 and TR64V2 targets. It uses UPNP_ROUTER_SEARCH_TIMEOUT unless a timeout is passed
 * in. Its static createMessage builds the SSDP M-SEARCH text that the other discoveries reuse.
 */
package de.meldalio.tr064communication.upnp;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.util.ArrayList;

/**
 * SSDP search for the two internet gateway device types.
 */
public class UpnpRouterDiscovery extends BaseUpnpDiscovery
{

    public UpnpRouterDiscovery()
    {
        this(NetworkConstants.UPNP_ROUTER_SEARCH_TIMEOUT);
    }

    public UpnpRouterDiscovery(int timeout)
    {
        maxUPNPTimeout = timeout;
        isRouterSearch = true;
        searchAddress = ApplicationContext.getInstance().getTR064Connfiguration().upnpSearchAddress;
    }

    @Override
    public void prepareMessages()
    {
        upnpMessages = new ArrayList<>();
        upnpMessages.add(createMessage(searchAddress, NetworkConstants.URN_TR64V1));
        upnpMessages.add(createMessage(searchAddress, NetworkConstants.URN_TR64V2));
    }

    /**
     * SSDP M-SEARCH for one search target.
     */
    static String createMessage(String searchAddress, String searchTarget)
    {
        // SSDP requires CRLF line endings and a blank line to end the request. MX: 3 allows
        // devices to delay their answers by up to three seconds.
        return "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: " + searchAddress + "\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "MX: 3\r\n" +
                "ST: " + searchTarget + "\r\n\r\n";
    }
}
