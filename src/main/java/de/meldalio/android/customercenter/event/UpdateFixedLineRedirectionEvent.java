package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

/**
 * Event to update the state of the currently displayed contract.
 */
public class UpdateFixedLineRedirectionEvent extends UpdateEvent {

    public ContractType contract;
    public String phoneNumber;

    /**
     * Both values are stored as given; nothing here ties phoneNumber to the contract.
     */
    public UpdateFixedLineRedirectionEvent(ContractType contract, String phoneNumber) {
        this.contract = contract;
        this.phoneNumber = phoneNumber;
    }
}
