/*
 * Declares a router model that reuses SpeedportPro unchanged, its constructor only passing on the
 * base device.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

public class SpeedportProPlusGaming extends SpeedportPro {

    public SpeedportProPlusGaming(NetworkBaseDevice _networkBaseDevice) {
        super(_networkBaseDevice);
    }
}
