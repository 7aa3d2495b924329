package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

import java.util.List;

/**
 * Returns a list of used fixedLine {@link ContractType} fetched from the backend.
 */
public class RetrieveFixedLineContractsEvent extends RetrieveEvent {

    /**
     * Same list object the poster passed; an empty list is kept as is.
     */
    public List<ContractType> fixedLineContracts;

    public RetrieveFixedLineContractsEvent(List<ContractType> fixedLineContracts) {
        this.fixedLineContracts = fixedLineContracts;
    }
}
