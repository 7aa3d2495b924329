/*
 * Lists the customer's other bank accounts that the selected contract could switch to, followed by
 * a final entry for entering new bank data. The constructor loads the selected entry and contract
 * from the repository and fixes whether the contract is mobile. Each UpdateBankDataEvent then
 * rebuilds the list with the same exclusion rule that BankDataContractsViewModel uses to count
 * alternatives. Taps post events carrying the originally selected IDs, either with the tapped
 * account's details or to open new data entry.
 */
package de.meldalio.android.customercenter.bankdata.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType.BankDataContractType;
import de.meldalio.android.customercenter.bankdata.event.BankDataCreateNewBankDataEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataNewBankInfoSummaryEvent;
import de.meldalio.android.customercenter.bankdata.model.BankDataModel;
import de.meldalio.android.customercenter.bankdata.util.BankDataUtil;
import de.meldalio.android.customercenter.bankdata.view.BankDataExistingBankInfosFragment;
import de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel;
import de.meldalio.android.customercenter.event.UpdateBankDataEvent;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the presentation of a {@link de.meldalio.android.customercenter.bankdata.view.BankDataExistingBankInfosFragment}.
 */
public class BankDataExistingBankInfosViewModel extends AbstractViewModel {

	public ObservableBoolean singleContractAvailable;
	public ObservableField<String> contractName;

	/**
	 * IDs of the entry and contract chosen on the previous screen; both tap handlers pass them on
	 * unchanged.
	 */
	private long bankInfoId;
	private long bankInfoContractId;
	private BankDataListType bankInfo;
	private BankDataContractType bankContract;
	/**
	 * Fixed at construction from the selected contract; when true, accounts of other holders are
	 * left out of the list.
	 */
	private final boolean isMobileContract;

	Repository repository;

	public BankDataExistingBankInfosViewModel(long bankInfoId, long bankInfoContractId) {

		this.singleContractAvailable = new ObservableBoolean();
		this.contractName = new ObservableField<>();

		this.bankInfoId = bankInfoId;
		this.bankInfoContractId = bankInfoContractId;

		repository = App.getModule().getRepository();

		// Both lookups are dereferenced right away, so the IDs must exist in the repository.
		bankInfo = repository.getBankDataById(bankInfoId);
		bankContract = repository.getBankDataContractById(bankInfoContractId);
		isMobileContract = (ContractSource.getById(bankContract.contractSourceId) == ContractSource.MOBILE);
		String contractName = BankDataUtil.buildContractNames(bankInfo.getAllContracts());
		this.contractName.set(contractName);
	}

	/**
	 * Creates a new {@link BankDataExistingBankInfosFragment}; the IDs are not passed on to it.
	 * @param bankInfoId              ID of the bank info
	 * @param bankInfoContractId      ID of the contract
	 * @return The generated instance
	 */
	public static BankDataExistingBankInfosFragment newInstance(long bankInfoId, long bankInfoContractId) {

		return new BankDataExistingBankInfosFragment();
	}

	@Override
	public void startUpdate() {

		BankDataModel.startUpdateViewModels();
	}

	/**
	 * {@link EventBus} event handler for an {@link UpdateBankDataEvent}
	 * @param updateBankDataEvent Event
	 */
	public void onEventMainThread(UpdateBankDataEvent updateBankDataEvent) {

		this.updateItemModelList(createNewItemModelList(updateBankDataEvent.bankDataList));
	}

	/**
	 * Erzeugen des List-Model für die einzelnen Einträge {@link BankDataExistingBankInfoItemViewModel}
	 */
	private ArrayList<AbstractItemViewModel> createNewItemModelList(List<BankDataListType> bankDataList) {

		ArrayList<AbstractItemViewModel> itemModels = new ArrayList<>();

		singleContractAvailable.set(bankDataList.size() == 1);

		for (BankDataListType bankData: bankDataList) {

			String concatenatedContractNames = "";

			// Skips accounts that match the selected one in holder and IBAN (ignoring case),
			// accounts of another holder when the contract is mobile, and entries whose first
			// contract is not authorized. Example: for a selected mobile contract with holder A
			// and IBAN X, of (A,X), (B,Y) and (A,Z) only (A,Z) is listed.
			if((isMobileContract && !bankData.getSepaKontoInhaber().equalsIgnoreCase(bankInfo.getSepaKontoInhaber())) ||
					(bankData.getSepaKontoInhaber().equalsIgnoreCase(bankInfo.getSepaKontoInhaber()) &&
							bankData.getIban().equalsIgnoreCase(bankInfo.getIban())) ||
							!bankData.getAllContracts().get(0).isAuthorized) {

				continue;
			}

			// The names of all contracts on the account are joined by line breaks into one label.
			for (BankDataContractType contract: bankData.getAllContracts()) {

				if (concatenatedContractNames.length() > 0) {
					concatenatedContractNames += ("\n" + contractName(contract));
				} else {
					concatenatedContractNames = contractName(contract);
				}
			}

			// Each item is built from the account's first contract, so every kept entry needs at
			// least one contract.
			itemModels.add(new BankDataExistingBankInfoItemViewModel(
					bankData,
					bankData.getAllContracts().get(0),
					concatenatedContractNames,
					this)
			);
		}

		// Counted before the trailing entry is added, so this reflects the alternative accounts
		// only and replaces the value set from the raw list size above.
		singleContractAvailable.set(itemModels.size() == 1);

		// Every list, even one with no alternatives, ends with an item that has no bank data,
		// contract or names.
		itemModels.add(new BankDataExistingBankInfoItemViewModel(null, null, null, this));

		return itemModels;
	}

	/**
	 * Prefers a non-blank contract name stored in SharedPreferencesModel and falls back to the
	 * tariff name.
	 */
	private String contractName(BankDataContractType contract) {

		String contractName = SharedPreferencesModel.getContractName(contract.contractId, contract.contractSourceId);

		if (StringUtils.notBlank(contractName)) {
			return contractName;
		} else {
			return contract.getTariffName();
		}
	}

	public void onContractClick(BankDataListType bankInfo, BankDataContractType contract) {

		App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bankverbindung_uebernehmen.uebernehmen");
		// Sends the tapped account's IBAN, holder and bank name together with the originally
		// selected entry and contract IDs.
		EventBus.getDefault().post(new BankDataNewBankInfoSummaryEvent(this.bankInfoId, this.bankInfoContractId, bankInfo.getIban(), bankInfo.getSepaKontoInhaber(), null, bankInfo.getSepaBankName()));
	}

	public void onNewBankDataClick() {

		App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bankverbindung_uebernehmen.neue-bankverbindung");
		// Uses the original entry and contract IDs, not those of any listed account.
		EventBus.getDefault().post(new BankDataCreateNewBankDataEvent(this.bankInfoId, this.bankInfoContractId, true));
	}
}
