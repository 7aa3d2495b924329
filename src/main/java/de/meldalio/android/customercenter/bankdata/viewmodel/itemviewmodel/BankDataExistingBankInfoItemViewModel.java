package de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataExistingBankInfosViewModel;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

/**
 * List entry for an existing bank data set. With a null bankDataItem it is the "create new" entry.
 */
public class BankDataExistingBankInfoItemViewModel extends AbstractItemViewModel {


    private final BankDataExistingBankInfosViewModel viewModel;
    private BankDataListType.BankDataContractType contract = null;
    private BankDataListType bankDataItem = null;

    public ObservableField<String> contractDisplayName;
    public ObservableField<String> accountHolder;
    public ObservableField<String> accountIban;
    public ObservableField<String> accountBankName;
    public ObservableBoolean isCreateNew = new ObservableBoolean();


    public BankDataExistingBankInfoItemViewModel(BankDataListType bankDataItem, BankDataListType.BankDataContractType contract, String contractDisplayName, BankDataExistingBankInfosViewModel viewModel) {
        this.viewModel = viewModel;

        // The contract is kept only together with its bankDataItem. In create-new mode the four
        // ObservableFields stay null, so bindings must rely on isCreateNew.
        if(bankDataItem != null) {
            this.bankDataItem = bankDataItem;
            this.contract = contract;
            this.contractDisplayName = new ObservableField<>(contractDisplayName);
            this.accountHolder = new ObservableField<>(bankDataItem.getSepaKontoInhaber());
            this.accountIban = new ObservableField<>(StringUtils.beautifyIban(anonymizeIban(bankDataItem.getIban())));
            this.accountBankName = new ObservableField<>(bankDataItem.getSepaBankName());
        } else {
            //When bankDataItem is null, this item is used as a special entry to create a new set of bank data
            this.isCreateNew.set(true);
        }
    }

    /**
     * Expects a non-null IBAN of at least five characters, otherwise substring throws.
     */
    private String anonymizeIban(String iban) {
        //Replaces the last five characters with "XXXXX"
        return iban.substring(0, iban.length()-5) + "XXXXX";
    }


    public void onContractClick(View v) {

        if(this.bankDataItem != null) {
            this.viewModel.onContractClick(bankDataItem, contract);
        }

        //When bankDataItem is null, this item is used as a special entry to create a new set of bank data
        else {
            this.viewModel.onNewBankDataClick();
        }
    }
}
