package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.handler.BaseRouterHandler;

import java.util.List;

/**
 * Protocol Template for SearchRoute, Class that will search for devices will implement the Protocol
 * to get notified about the search results.
 * */
public abstract class IRouterSearchHandler {
    /* Will be called if search was successfully or timeOut is reached.
     * @param routers, all found Routers
     * */
    public abstract void onSearchComplete(List<GenericRouter> routers);
    /**
     * Will be called if timeOut is reached and no supported router was found
     * */
    public abstract void onSearchTimeout();
    /**
     * For best UX use onDeviceFound to show that something will happen
     */
    public abstract void onDeviceFound(NetworkBaseDevice device);

    /**
     * By default an unsupported router is reported as a timeout, and the device and error are
     * dropped. Override this to tell the two cases apart.
     */
    public void onUnsupportedRouter(NetworkBaseDevice device, BaseRouterHandler.SEARCHERROR error){
        onSearchTimeout();
    }
}
