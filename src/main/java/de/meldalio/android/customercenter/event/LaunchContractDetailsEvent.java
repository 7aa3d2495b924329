/*
 * Carries the ContractType whose details should be launched, held as the same reference given to
 * the constructor.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

@SuppressWarnings("PublicField")
public class LaunchContractDetailsEvent {
    public ContractType contract;

    public LaunchContractDetailsEvent(ContractType contract) {
        this.contract = contract;
    }
}
