package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

/**
 * Event to update the state of the currently displayed contract (compensation).
 */
public class UpdateContractDetailsEvent extends UpdateEvent {

    /**
     * The contract object is shared with the poster, not copied.
     */
    public ContractType contract;

    public UpdateContractDetailsEvent(ContractType contract) {
        this.contract = contract;
    }
}
