/*
 * Carries the ContractType for launching the Datasnack screen, set once by the constructor.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public class LaunchDatasnackEvent {

    public ContractType contract;
    public LaunchDatasnackEvent(ContractType contract) {
        this.contract = contract;
    }
}
