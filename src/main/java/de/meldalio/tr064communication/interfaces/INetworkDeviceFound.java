/*
 * Callback invoked with a NetworkBaseDevice when a device is found.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

public interface INetworkDeviceFound {

    void onDeviceFound(NetworkBaseDevice networkDevice);
}
