/*
 * Carries the ContractType whose pass list should be launched.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

@SuppressWarnings("PublicField")
public class LaunchPassListEvent {
    public ContractType contract;

    public LaunchPassListEvent(ContractType contract) {
        this.contract = contract;
    }
}
