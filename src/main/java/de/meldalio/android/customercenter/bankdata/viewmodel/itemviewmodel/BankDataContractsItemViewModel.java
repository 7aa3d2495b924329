/*
 * Item view model for one bank account and contract pair in a contract list, or for an error row
 * built from a backend error event. The data constructor copies the holder, the masked and
 * formatted IBAN, the bank name and the display name into observable fields for binding. It marks
 * the row unavailable when the bank data is in process or the contract is not authorized. Clicks
 * are forwarded to the owning list view model only for rows that are available and not errors.
 */
package de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataContractsViewModel;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

public class BankDataContractsItemViewModel extends AbstractItemViewModel {

    private final BankDataContractsViewModel viewModel;
    private final BankDataListType bankDataItem;
    private final BankDataListType.BankDataContractType contract;

    public ObservableField<String> accountHolder = new ObservableField<>();
    public ObservableField<String> accountIban = new ObservableField<>();
    public ObservableField<String> accountBankName = new ObservableField<>();
    public ObservableField<String> contractDisplayName = new ObservableField<>();
    /**
     * True when isUnauthorized or isInProgress holds, and onContractClick ignores clicks while it
     * is set.
     */
    public ObservableBoolean isNotAvailable = new ObservableBoolean();
    public ObservableField<String> notAvailableDescription = new ObservableField<>();
    public ObservableField<String> errorDescription = new ObservableField<>();
    public ObservableBoolean isError = new ObservableBoolean();
    public boolean isUnauthorized;
    public boolean isInProgress;


    public BankDataContractsItemViewModel(BankDataListType bankDataItem, BankDataListType.BankDataContractType contract, String contractDisplayName, BankDataContractsViewModel viewModel) {
        this.viewModel = viewModel;
        this.bankDataItem = bankDataItem;
        this.contract = contract;


        this.contractDisplayName.set(contractDisplayName);
        this.accountHolder.set(bankDataItem.getSepaKontoInhaber());
        this.accountIban.set(StringUtils.beautifyIban(anonymizeIban(bankDataItem.getIban())));
        this.accountBankName.set(bankDataItem.getSepaBankName());

        //Is this contract unauthorized?
        this.isUnauthorized = !contract.isAuthorized;
        this.isInProgress = bankDataItem.inProcess;

        this.isNotAvailable.set(isUnauthorized || isInProgress);

        //When changes for a bankdata set are in progress, this contract is disabled
        if(bankDataItem.inProcess) {
            this.notAvailableDescription.set(App.getModule().getAppContext().getString(R.string.bankdata_in_progress));
        }

        //When the contract is unauthorized this contract is disabled
        else if(!contract.isAuthorized) {
            this.notAvailableDescription.set(App.getModule().getAppContext().getString(R.string.bankdata_contract_not_authorized));
        }
    }

    /**
     * Error row where viewModel, bankDataItem and contract stay null while isError is true, so
     * onContractClick never calls into the null viewModel.
     */
    public BankDataContractsItemViewModel(BackendCommandErrorEvent errorEvent) {
        this.viewModel = null;
        this.bankDataItem = null;
        this.contract = null;

        this.isError.set(true);
        this.errorDescription = new ObservableField<>(errorEvent.errorMessage);
    }


    /**
     * Needs an IBAN of at least five characters, otherwise substring throws; for example a
     * 22-character IBAN keeps its first 17 characters followed by XXXXX, and beautifyIban then
     * formats that.
     */
    private String anonymizeIban(String iban) {
        //Replaces the last five characters with "XXXXX"
        return iban.substring(0, iban.length()-5) + "XXXXX";
    }

    public void onContractClick(View v) {
        //A click only works for available contracts without an error, otherwise do nothing
        if(!isNotAvailable.get() && !isError.get()) {
            this.viewModel.onContractClick(bankDataItem, contract);
        }
    }
}
