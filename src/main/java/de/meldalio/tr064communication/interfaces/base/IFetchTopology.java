package de.meldalio.tr064communication.interfaces.base;

import de.meldalio.tr064communication.ui.NetworkDeviceItem;

/**
 * Interface for fetch topology event
 * */
public abstract class IFetchTopology {
    /**
     * Called if the topology was fetched successfully
     * */
    public abstract void onFetchTopologyFinished(NetworkDeviceItem networkDeviceItem);
    /**
     * Called if error occurred
     * */
    public abstract void onFetchTopologyError();
}
