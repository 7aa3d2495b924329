/*
 * Requests call forwarding with a contract, a flag to skip contract selection, and a flag marking
 * entry from the DSL menu.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public class MyServicesOpenCallForwardingEvent {
    public final boolean skipContractSelection;
    public boolean fromDslMenu;
    public ContractType contract;

    /**
     * Parameter order is skip flag, contract, then fromDslMenu. Only skipContractSelection is
     * final.
     */
    public MyServicesOpenCallForwardingEvent(boolean skipContractSelection, ContractType contract, boolean fromDslMenu) {
        this.skipContractSelection = skipContractSelection;
        this.contract = contract;
        this.fromDslMenu = fromDslMenu;
    }
}
