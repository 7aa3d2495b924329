/*
 * Declares a router model that inherits everything from SpeedportSmartV3 and adds nothing beyond a
 * constructor.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

public class SpeedportSmartV4Plus extends SpeedportSmartV3 {

    public SpeedportSmartV4Plus(NetworkBaseDevice _networkBaseDevice) {
        super(_networkBaseDevice);
    }
}
