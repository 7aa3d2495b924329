/*
 * Carries a contract and an invoice id for the current cost screen. The id is a boxed Long, so it
 * may be null.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public class LaunchCurrentCostEvent {
    public Long invoiceId;
    public ContractType contract;

    public LaunchCurrentCostEvent(Long invoiceId, ContractType contract){
        this.invoiceId = invoiceId;
        this.contract = contract;
    }
}
