/*
 * Declares a router model that keeps all behaviour of SpeedportPro and only passes the base device
 * up.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

public class SpeedportProPlus extends SpeedportPro {

    public SpeedportProPlus(NetworkBaseDevice _networkBaseDevice) {
        super(_networkBaseDevice);
    }
}
