/*
 * Callbacks for each step of a V1 router configuration, each carrying the SpeedportError state of
 * its SOAP request; the UUID and finish callbacks also pass the generated UUID and a finishedAt
 * string.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.tr64.misc.SpeedportError;

public interface IConfigProgressV1
{

	public void onUsernameSet(SpeedportError soapRequestState);

	public void onUUIDgenerated(SpeedportError soapRequestState, String randomUUID);

	public void onPasswordSet(SpeedportError soapRequestState);

	public void onProvisioningCodeSet(SpeedportError soapRequestState);

	public void onConnectionTypeSet(SpeedportError soapRequestState);

	public void onConnectionTriggerSet(SpeedportError soapRequestState);

	public void onConfigStarted(SpeedportError soapRequestState);

	public void onConfigurationFinished(SpeedportError soapRequestState, String finishedAt);
}
