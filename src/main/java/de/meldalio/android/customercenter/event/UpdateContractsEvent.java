package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

import java.util.List;

/**
 * Returns a list of {@link ContractType} fetched from the backend.
 */
public class UpdateContractsEvent extends UpdateEvent {

    public List<ContractType> contractsList;
    public boolean isPartialResponse; // true if only some contracts could be retrieved (e.g. error occcurred)

    /**
     * A partial response still delivers a list; receivers should check the flag before treating it
     * as complete.
     */
    public UpdateContractsEvent(List<ContractType> contractsList, boolean isPartialResponse) {
        this.contractsList = contractsList;
        this.isPartialResponse = isPartialResponse;
    }
}
