/*
 * Extends UpdateEvent with two public, writable fields: a contracts-changed flag and a
 * request-time string, both set by the constructor.
 */
package de.meldalio.android.customercenter.consumptions.event;

import de.meldalio.android.customercenter.event.UpdateEvent;

public class UpdateConsumptionsAndCostsEvent extends UpdateEvent {

	public boolean contractsChanged;
	public String timeOfDDSRequest;

	public UpdateConsumptionsAndCostsEvent(boolean contractsChanged, String timeOfDDSRequest) {
		this.contractsChanged = contractsChanged;
		this.timeOfDDSRequest = timeOfDDSRequest;
	}
}
