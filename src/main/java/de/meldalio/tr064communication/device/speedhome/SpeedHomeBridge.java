package de.meldalio.tr064communication.device.speedhome;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

/**
 * Representation of a SpeedHomeBridge device
 */
public class SpeedHomeBridge extends NetworkBaseDevice {
}
