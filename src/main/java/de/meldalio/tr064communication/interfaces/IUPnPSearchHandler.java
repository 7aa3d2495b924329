package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

/**
 * ProtocolTemplate for SearchUpnP, Class that will search for devices will implement the Protocol
 * to get notified about the search results.
 * */
public abstract class IUPnPSearchHandler {
    /* Will be called if search has finished because of timeout or was completed
     * */
    public abstract void onSearchComplete();
    /*
    * For best UX use onDeviceFound to show that something will happen
    * */
    public abstract void onDeviceFound(NetworkBaseDevice device);
}
