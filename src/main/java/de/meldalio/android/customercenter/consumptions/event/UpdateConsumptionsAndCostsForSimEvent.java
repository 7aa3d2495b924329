/*
 * Extends UpdateEvent with a ContractType and a request-time string, both public and writable; the
 * constructor stores them as given, with no null check.
 */
package de.meldalio.android.customercenter.consumptions.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.UpdateEvent;

public class UpdateConsumptionsAndCostsForSimEvent extends UpdateEvent {

	public ContractType contract;
	public String timeOfDDSRequest;

	public UpdateConsumptionsAndCostsForSimEvent(ContractType contract, String timeOfDDSRequest) {
		this.contract = contract;
		this.timeOfDDSRequest = timeOfDDSRequest;
	}
}
