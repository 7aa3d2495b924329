/*
 * Requests the voucher recharge selection screen with an optional contract and a deep-link flag.
 * Because fromDashboard is static, each construction overwrites one class-wide value, and every
 * instance reads whatever the most recent construction set.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public class LaunchVoucherRechargeSelectionFragmentEvent {
    public ContractType contract = null;
    public static boolean fromDashboard = false;
    public boolean fromDeeplink = false;

    public LaunchVoucherRechargeSelectionFragmentEvent() {
        // The no-argument form resets the shared flag to false. The contract-only form sets it to
        // true.
        fromDashboard = false;
    }
    public LaunchVoucherRechargeSelectionFragmentEvent(ContractType contract) {
        fromDashboard = true;
        this.contract = contract;
    }
    public LaunchVoucherRechargeSelectionFragmentEvent(ContractType contract, boolean backNavigation) {
        // backNavigation is written straight into the static fromDashboard.
        fromDashboard = backNavigation;
        this.contract = contract;
    }
    public LaunchVoucherRechargeSelectionFragmentEvent(ContractType contract, boolean backNavigation, boolean deepLink) {
        fromDashboard = backNavigation;
        this.contract = contract;
        this.fromDeeplink = deepLink;
    }
}
