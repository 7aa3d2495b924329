/*
 * Extends the contract details view model with a CurrentCosts snapshot for the cost view. Each
 * UpdateContractDetailsEvent for this contract is turned into a new snapshot built from the
 * contract and its stored costs. The event is then passed to the parent handler, so the inherited
 * fields are filled as well.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.backend.dds.parsertypes.TariffOptionType;
import de.meldalio.android.customercenter.event.UpdateContractDetailsEvent;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.account.ContractCosts;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.StringUtils;

public class CurrentCostViewModel extends ContractDetailsViewModel {
    public ObservableField<CurrentCosts> currentCosts = new ObservableField<CurrentCosts>();

    public CurrentCostViewModel(long rowId, int contractSource, String backendId) {
        super(rowId, contractSource, backendId);
    }

    /**
     * Events for other contracts return before either the snapshot or the parent's fields change;
     * the parent repeats the reload flag and id check.
     */
    @Override
    public void onEventMainThread(UpdateContractDetailsEvent event) {

        isReloading.set(event.isReloading);
        if (event.contract.repositoryId != contractId) {
            // This event belongs to another contract.
            return;
        }

        CurrentCosts currentCosts = new CurrentCosts();
        currentCosts.contract = event.contract;
        currentCosts.customerNumber = event.contract.getCustomerNumber();
        currentCosts.isFixedLine = ContractUtil.isFixline(event.contract);

        // A non-empty user-defined name replaces the tariff name.
        String userDefinedContractName = SharedPreferencesModel.getContractName(event.contract);
        if (StringUtils.notEmpty(userDefinedContractName)) {
            currentCosts.tariffName = userDefinedContractName;
        } else {
            currentCosts.tariffName = event.contract.getTariffName();
        }
        currentCosts.contractPhoneNumber = event.contract.displayPhoneNumber;

        ContractCosts contractCosts = event.contract.getDatabaseContractCosts();
        currentCosts.basicChargeAmount = contractCosts.getBasicChargeAmount();
        currentCosts.phoneAmount = contractCosts.getPhoneAmount();
        currentCosts.smsAmount = contractCosts.getSmsAmount();
        currentCosts.mmsAmount = contractCosts.getMmsAmount();
        currentCosts.dataAmount = contractCosts.getDataAmount();
        currentCosts.hotspotAmount = contractCosts.getHotspotAmount();

        // Only options with a non-zero numeric charge are listed, and names and costs are added in
        // pairs so equal indices match. For example, options A at 0 and B at 4.99 give names [B]
        // and costs [4.99].
        for (TariffOptionType tariffOption : event.contract.tariffOptions) {
            if (tariffOption.chargeNumeric != 0) {
                currentCosts.tariffOptionNames.add(tariffOption.name);
                currentCosts.tariffOptionCosts.add(tariffOption.chargeNumeric);
            }
        }

        currentCosts.prepaidCharges = contractCosts.getPrepaidChargesAmount();
        currentCosts.specialServices = contractCosts.getSpecialServicesAmount();
        currentCosts.otherCosts = contractCosts.getOtherAmount();
        currentCosts.currentMonth = contractCosts.getMonth();
        currentCosts.totalAmount = contractCosts.getTotalAmount();

        // The snapshot is published before the parent handler runs, so the inherited fields update
        // after the cost data.
        this.currentCosts.set(currentCosts);
        super.onEventMainThread(event);
    }
}
