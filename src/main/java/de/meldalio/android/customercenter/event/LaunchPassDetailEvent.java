/*
 * Carries a contract and the pass code that together pick which pass detail to open.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

@SuppressWarnings("PublicField")
public class LaunchPassDetailEvent {
    public ContractType contract;
    public String passCode;

    public LaunchPassDetailEvent(ContractType contract, String passCode){
        this.contract = contract;
        this.passCode = passCode;
    }
}
