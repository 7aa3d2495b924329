/*
 * Wraps one ConsumptionDataType from the response; the getter returns it unchanged, possibly null.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class GetConsumptionAndPassOffersWithoutLoginResult extends BackendResultWithErrorCodes {

	private ConsumptionDataType consumptionData;

    public ConsumptionDataType getConsumptionData() {
		return consumptionData;
	}
}
