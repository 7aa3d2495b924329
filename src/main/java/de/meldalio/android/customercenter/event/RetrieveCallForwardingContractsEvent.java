package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

import java.util.List;

/**
 * Returns a list of call forwarding {@link ContractType} fetched from the backend.
 */
public class RetrieveCallForwardingContractsEvent extends RetrieveEvent {

    /**
     * Kept by reference, not copied, so later changes by the poster show through to receivers.
     */
    public List<ContractType> callForwardingContracts;

    public RetrieveCallForwardingContractsEvent(List<ContractType> callForwardingContracts) {
        this.callForwardingContracts = callForwardingContracts;
    }
}
