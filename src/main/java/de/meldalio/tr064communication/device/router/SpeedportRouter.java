/*
 * Uses the V1 router unchanged except for naming the WLAN configuration info action.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

public class SpeedportRouter extends GenericV1Router{
	public SpeedportRouter(NetworkBaseDevice device) {
		super(device);
	}

	public String getWlanConfigurationInfoAction() {
		return "GetInfoEx";
	}
}
