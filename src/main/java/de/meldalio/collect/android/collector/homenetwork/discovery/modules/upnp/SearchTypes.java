/*
 * SSDP search target strings for UpnpDiscovery, which sends one M-SEARCH per value: generic
 * targets, root devices and several specific device types.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.upnp;

interface SearchTypes {
    String URN_TR64V1 = "urn:dslforum-org:device:InternetGatewayDevice:1";
    String URN_TR64V2 = "urn:telekom-de:device:TO_InternetGatewayDevice:2";
    String SSDP_ALL = "ssdp:all";
    String ROOT_DEVICES = "upnp:rootdevice";
    String URN_UPNP_AP = "urn:schemas-upnp-org:device:WLANAccesspointDevice:1";
    String URN_UPNP_IGD = "urn:schemas-upnp-org:device:InternetGatewayDevice:1";
    String URN_BASICDEVICE  ="urn:schemas-upnp-org:device:basic:1";
}
