/*
 * Router model that uses the generic v1 router behaviour unchanged.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

public class Speedport722TypA extends GenericV1Router {
    public Speedport722TypA(NetworkBaseDevice baseDevice) {
        super(baseDevice);
    }
}
