package de.meldalio.tr064communication.eventbus;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

/**
 * Message for a found network device.
 * It contains the network device.
 *
 */
public class NetworkDeviceFoundMessage
{
	private final NetworkBaseDevice networkDevice;


	/**
	 * Immutable bus message. The device reference is stored as passed, including null.
	 */
	public NetworkDeviceFoundMessage(final NetworkBaseDevice _networkDevice)
	{
		this.networkDevice = _networkDevice;
	}

	public NetworkBaseDevice getNetworkDevice()
	{
		return networkDevice;
	}

}
