package de.meldalio.tr064communication.eventbus;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

/**
 * Message for an added network device.
 * It contains the network device.
 *
 */
public class NetworkDeviceAddedMessage
{
	private final NetworkBaseDevice networkDevice;

	/**
	 * Immutable bus message. The device reference is stored as passed, including null.
	 */
	public NetworkDeviceAddedMessage(final NetworkBaseDevice _networkDevice)
	{
		this.networkDevice = _networkDevice;
	}

	public NetworkBaseDevice getNetworkDevice()
	{
		return networkDevice;
	}
}
