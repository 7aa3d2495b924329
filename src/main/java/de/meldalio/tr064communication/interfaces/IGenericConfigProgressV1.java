package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.utils.GenericConfigSteps;

/**
 * this is the interface, that has to be implemented to get config progress for 'V1' models
 */
public interface IGenericConfigProgressV1
{

	void onUUIDgenerated(final SpeedportError soapRequestState, final String randomUUID);
	/**
	 * Reports one configuration step with its request state and free-text info.
	 */
	void onConfigurationStep(final SpeedportError soapRequestState, final GenericConfigSteps.GenericConfigStep step, final String info);
	/**
	 * Besides the request state, passes the start time as a String.
	 */
	void onConfigStarted(final SpeedportError soapRequestState, final String startedAt);
	void onConfigurationFinished(final SpeedportError soapRequestState, final String finishedAt);
}
