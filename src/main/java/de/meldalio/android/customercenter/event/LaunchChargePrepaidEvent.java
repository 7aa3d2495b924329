/*
 * Requests prepaid charging with a contract, plus an optional voucher code, a VR02 error counter
 * and back-navigation flags. Each constructor sets only its own fields, and the others keep their
 * defaults.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public class LaunchChargePrepaidEvent {
    public ContractType contract;
    public int errorVR02Counter = 0;
    public String voucherCode = "";
    public boolean goBack = false;
    public boolean useGoBack = false;

    public LaunchChargePrepaidEvent(ContractType contract) {
        this.contract = contract;
    }

    /**
     * Used to carry a voucher code and error count, for example (contract, 1, "…") sets
     * errorVR02Counter to 1.
     */
    public LaunchChargePrepaidEvent(ContractType contract, int errorCounter, String voucherCode) {
        this.contract = contract;
        this.errorVR02Counter = errorCounter;
        this.voucherCode = voucherCode;
    }
    public LaunchChargePrepaidEvent(ContractType contract, boolean goBack) {
        this.contract = contract;
        this.goBack = goBack;
    }
    /**
     * This form sets useGoBack, not goBack, and leaves contract null.
     */
    public LaunchChargePrepaidEvent(boolean goBack) {
        this.useGoBack = goBack;
    }
}
