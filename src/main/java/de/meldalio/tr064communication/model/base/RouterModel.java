/*
 * Bundles the router's sub-models on top of NetworkBaseDevice. featureProvider, info and status
 * are created eagerly, while routerWlanData, telefonie and dbRouter stay null until assigned. The
 * second constructor passes an existing device to the superclass.
 */
package de.meldalio.tr064communication.model.base;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.domain.Router;

import java.io.Serializable;

/**
 * Datenmodell für den Router
 */
public class RouterModel extends NetworkBaseDevice implements Serializable {
    public FeatureProvider featureProvider = new FeatureProvider();
    public RouterInfo info = new RouterInfo();
    public WlanData routerWlanData;
    public RouterStatus status = new RouterStatus();
    public TelephonyData telefonie;
    public Router dbRouter;

    public RouterModel() {
        super();
    }

    public RouterModel(NetworkBaseDevice networkBaseDevice) {
        super(networkBaseDevice);
    }
}
