/*
 * Callback that a list row calls with the contract the user tapped.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

public interface VoucherRechargeSelectContractEventListener {
    void selectContract(ContractType contractType );
}
