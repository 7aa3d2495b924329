package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

/**
 * Returns a {@link ContractType} fetched from the backend.
 */
public class RetrieveContractEvent extends RetrieveEvent {

    /**
     * Stored as passed with no null check, so receivers must expect null.
     */
    public ContractType contract;

    public RetrieveContractEvent(ContractType contract) {
        this.contract = contract;
    }
}
