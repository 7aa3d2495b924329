/*
 * Accepts the contract list under either of two response fields.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class GetConsumptionsAndCostsResult extends  BackendResultWithErrorCodes{
    
    private List<ContractType> contracts;

	private List<ContractType> consumptionsAndCosts;

    /**
     * Prefers contracts when set and otherwise falls back to consumptionsAndCosts; when both are
     * null it returns null.
     */
    public List<ContractType> getConsumptionsAndCosts() {
    	if(contracts == null) {
    		return consumptionsAndCosts;
    	} else {
    		return contracts;
    	}
    	
    }
}
