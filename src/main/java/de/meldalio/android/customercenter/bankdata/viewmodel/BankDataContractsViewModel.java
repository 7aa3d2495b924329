/*
 * Loads the customer's bank data entries, builds the contract list for the selection screen, and
 * decides where a tap on a contract leads. startUpdate shows spinners and triggers BankDataModel.
 * The answer arrives as an UpdateBankDataEvent on the main thread, which either posts a result
 * screen for blocking error codes or tracks the view and rebuilds the item list.
 * createNewItemModelList stores the received list in bankDataList, and onContractClick later
 * counts alternative accounts in it, so a contract click assumes a list has already arrived. Items
 * are sorted so that unavailable entries sink to the bottom.
 */
package de.meldalio.android.customercenter.bankdata.viewmodel;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType.BankDataContractType;
import de.meldalio.android.customercenter.bankdata.event.BankDataContractOpenExistingBankDataSelectionEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataCreateNewBankDataEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataShowChangeResultEvent;
import de.meldalio.android.customercenter.bankdata.model.BankDataModel;
import de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataContractsItemViewModel;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateBankDataEvent;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View model for the presentation of a {@link de.meldalio.android.customercenter.bankdata.view.BankDataContractsFragment}
 */
public class BankDataContractsViewModel extends AbstractViewModel {

	/**
	 * False while loading and when a result screen replaces the list; true once a list has been
	 * built.
	 */
	public ObservableBoolean changeBankDataUsable;
	public boolean openedFromMoreMenu;

	/**
	 * The last list received from the server, kept for countApplicableOtherBankInfos; it stays
	 * null until the first answer arrives.
	 */
	private List<BankDataListType> bankDataList;

	public BankDataContractsViewModel(boolean openedFromMoreMenu) {
		this.changeBankDataUsable = new ObservableBoolean(false);
		this.openedFromMoreMenu = openedFromMoreMenu;
	}

	@Override
	public void startUpdate() {

		// Both spinners stay on and changing is blocked until onEventMainThread receives a server
		// answer.
		this.showHeaderSpinner.set(true);
		this.showContentSpinner.set(true);
		this.changeBankDataUsable.set(false);

		BankDataModel.startUpdateViewModels();
	}

	/**
	 * {@link EventBus} event handler for an {@link UpdateBankDataEvent}
	 * @param updateBankDataEvent Event
	 */
	public void onEventMainThread(UpdateBankDataEvent updateBankDataEvent) {

		// The spinners follow answerReceivedFromServer; an event without a server answer only
		// updates them and leaves the list untouched.
		this.showHeaderSpinner.set(!updateBankDataEvent.answerReceivedFromServer);
		this.showContentSpinner.set(!updateBankDataEvent.answerReceivedFromServer);

		if (!updateBankDataEvent.answerReceivedFromServer) {
			return;
		}

		boolean showChangeResultFragment = false;

		// RB01 and RB02 are only tracked, and the list is still shown. RB03 and
		// MAINTENANCE_BANKDATA_GENERAL replace the list with the result screen. Codes without a
		// case, such as the mobile or fixed-line maintenance codes, fall through to list building
		// with the error kept.
		if (updateBankDataEvent.errorEvent != null) {

			switch (updateBankDataEvent.errorEvent.errorResponseCode) {

				case RB01:

					App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehler.rb01");
					break;

				case RB02:

					App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehler.rb02");
					break;

				case RB03:

					App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.keine_anzeige-fehler-rb03");
					showChangeResultFragment = true;
					break;

				case MAINTENANCE_BANKDATA_GENERAL:

					showChangeResultFragment = true;
					break;

				case UNKNOWN:

					// Clearing the error makes an unknown code behave like no error at all: no
					// error item, no filtering by contract type and no error variables in the view
					// tracking.
					updateBankDataEvent.errorEvent = null; // Generischer Fehler
					break;
			}
		}

		// Only the RB03 and general maintenance cases set this, so errorEvent is non-null inside
		// the branch.
		if(showChangeResultFragment) {

			this.changeBankDataUsable.set(false);
			EventBus.getDefault().post(
					new BankDataShowChangeResultEvent(
							updateBankDataEvent.errorEvent.errorResponseCode,
							updateBankDataEvent.errorEvent.errorTitle,
							updateBankDataEvent.errorEvent.errorMessage,
							true
					)
			);

		} else {

			// Set before createNewItemModelList, which can set it back to false when the error
			// covers every contract.
			this.changeBankDataUsable.set(true);
			doExtendedViewTracking(updateBankDataEvent);
			this.updateItemModelList(createNewItemModelList(updateBankDataEvent.bankDataList, updateBankDataEvent.errorEvent));
		}
	}

	/**
	 * Collects optional custom variables for the contract selection view. Each key is added only
	 * when its condition holds, so the map may be empty. The mobile variable needs a
	 * mobile-related code (RB01 or MAINTENANCE_BANKDATA_MOBILE) and at least one mobile contract
	 * in the list; the fixed-line variable works the same way with RB02 or
	 * MAINTENANCE_BANKDATA_FIXED.
	 */
	private void doExtendedViewTracking(UpdateBankDataEvent updateBankDataEvent) {

        Map<String, String> customVariables = new HashMap<String, String>();

        if (hasTrackUnauthorizedContractInList(updateBankDataEvent.bankDataList)) {
            customVariables.put("Keine Berechtigung", "Sie sind nicht zur Änderung berechtigt");
        }

        if (updateBankDataEvent.errorEvent != null) {

            boolean errorForMobile = containsMobileContracts(updateBankDataEvent.bankDataList);
            boolean errorForFixedLine = containsFixedLineContracts(updateBankDataEvent.bankDataList);

            boolean displayMobileError = updateBankDataEvent.errorEvent.errorResponseCode == ErrorResponseCode.RB01 || updateBankDataEvent.errorEvent.errorResponseCode == ErrorResponseCode.MAINTENANCE_BANKDATA_MOBILE;
            boolean displayFixedLineError = updateBankDataEvent.errorEvent.errorResponseCode == ErrorResponseCode.RB02 || updateBankDataEvent.errorEvent.errorResponseCode == ErrorResponseCode.MAINTENANCE_BANKDATA_FIXED;

            if (displayMobileError && errorForMobile) {
                customVariables.put("Mobilfunkdaten nicht verfügbar", "Mobilfunk-Bankdaten können nicht angezeigt werden");
            }

            if (displayFixedLineError && errorForFixedLine) {
                customVariables.put("Festnetzdaten nicht verfügbar", "Festnetz-Bankdaten können nicht angezeigt werden");
            }
        }

        if (hasInProgress(updateBankDataEvent.bankDataList)) {
            customVariables.put("Änderung wird gerade durchgeführt", "Bankverbindung wird geändert");
        }

        App.getModule().getTrackingManager().trackView("kundencenter-app.bankdaten_aendern.vertragsauswahl", customVariables);
    }

    /**
     * True if any entry is flagged inProcess; an empty list gives false.
     */
    private boolean hasInProgress(List<BankDataListType> bankDataList) {
        for (BankDataListType bankData : bankDataList) {
            if (bankData.inProcess) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any contract of any entry lacks authorization; an empty list gives
     * false.
     */
    private boolean hasTrackUnauthorizedContractInList(List<BankDataListType> bankDataList) {
        for (BankDataListType bankData : bankDataList) {
            for (BankDataContractType contract : bankData.getAllContracts()) {
                if (!contract.isAuthorized) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
	 * Erzeugen des List-Model für die einzelnen Einträge {@link BankDataContractsItemViewModel}
	 */
	private ArrayList<AbstractItemViewModel> createNewItemModelList(List<BankDataListType> bankDataList, BackendCommandErrorEvent errorEncountered) {
		
		// Builds one item per kept entry, plus a leading error item when an error is present.
		// Example: with mobile and fixed-line entries and RB01, the result holds the error item
		// plus only the fixed-line entries. With only mobile entries and RB01, the result screen
		// is posted, the loop adds nothing, and an empty list is returned.
		ArrayList<AbstractItemViewModel> itemModels = new ArrayList<AbstractItemViewModel>();
		boolean hasMobileContracts = containsMobileContracts(bankDataList);
		boolean hasFixedLineContracts = containsFixedLineContracts(bankDataList);
		boolean onlyMobileContracts = hasMobileContracts && !hasFixedLineContracts;
		boolean onlyFixedLineContracts = !hasMobileContracts && hasFixedLineContracts;
		boolean errorInMobileContracts = false;
		boolean errorInFixedLineContracts = false;
		
		if (errorEncountered != null) {
			
			errorInMobileContracts = (errorEncountered.errorResponseCode == ErrorResponseCode.RB01 || errorEncountered.errorResponseCode == ErrorResponseCode.MAINTENANCE_BANKDATA_MOBILE);
			errorInFixedLineContracts = (errorEncountered.errorResponseCode == ErrorResponseCode.RB02 || errorEncountered.errorResponseCode == ErrorResponseCode.MAINTENANCE_BANKDATA_FIXED);
			
			// An empty list, or an error that hits the only contract type present, leaves nothing
			// to choose, so the result screen is shown instead of an error item.
			if (bankDataList.size() == 0 || (errorInMobileContracts && onlyMobileContracts) ||
					(errorInFixedLineContracts && onlyFixedLineContracts)) {
				
				this.changeBankDataUsable.set(false);
				EventBus.getDefault().post(new BankDataShowChangeResultEvent(errorEncountered.errorResponseCode, errorEncountered.errorTitle, errorEncountered.errorMessage, true));
				
			} else {
				
				itemModels.add(new BankDataContractsItemViewModel(errorEncountered));
			}
		}
		
		// Stored before the loop, so later contract clicks count against this list.
		this.bankDataList = bankDataList;
		
		for (BankDataListType bankData: bankDataList) {
			
			// The names of one entry's contracts are joined by line breaks; names A and B become
			// A, a line break, then B.
			String concatenatedContractNames = "";
			
			for (BankDataListType.BankDataContractType contract: bankData.getAllContracts()) {
				
				if (concatenatedContractNames.length() > 0) {
					concatenatedContractNames += ("\n" + contractName(contract));
				} else {
					concatenatedContractNames = contractName(contract);
				}
			}
			
			// An entry's type comes from its first contract only, so each entry needs at least one
			// contract.
			boolean isMobileContract = ContractSource.getById(bankData.getAllContracts().get(0).contractSourceId) == ContractSource.MOBILE;
			
			// Entries of the type hit by the error are dropped; without an error both flags are
			// false and every entry is kept.
			if ((isMobileContract && !errorInMobileContracts) || (!isMobileContract && !errorInFixedLineContracts)) {
				
				itemModels.add(new BankDataContractsItemViewModel(
						bankData,
						bankData.getAllContracts().get(0), 
						concatenatedContractNames,
						this)
				);
			}
		}
		
		// Collections.sort is stable, so items the comparator ranks equal keep the order built
		// above.
		Collections.sort(itemModels, new BankDataContractsComparator());
		
		return itemModels;
	}

	/**
	 * True if any contract in any entry has the mobile source; an empty list gives false.
	 */
	private boolean containsMobileContracts(List<BankDataListType> bankDataList) {
		for (BankDataListType bankData: bankDataList) {

			for (BankDataContractType contract : bankData.getAllContracts()) {

				if (ContractSource.getById(contract.contractSourceId) == ContractSource.MOBILE) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Same scan as containsMobileContracts, but for the fixed-line source.
	 */
	private boolean containsFixedLineContracts(List<BankDataListType> bankDataList) {
		for (BankDataListType bankData: bankDataList) {

			for (BankDataContractType contract : bankData.getAllContracts()) {

				if (ContractSource.getById(contract.contractSourceId) == ContractSource.FIXED_LINE) {
					return true;
				}
			}
		}

		return false;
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
	
	/**
	 * Handles the selection of a contract.
	 * @param bankInfo The bank info
	 * @param contract The contract
	 */
	public void onContractClick(BankDataListType bankInfo, BankDataContractType contract) {
		
		// Entries flagged bypassEcareBugs skip input and go straight to the result screen with
		// BANKDATA_BYPASS_ECARE_BUGS, the code that shows the web service center button there.
		if (bankInfo.bypassEcareBugs) {
			
			EventBus.getDefault().post(new BankDataShowChangeResultEvent(ErrorResponseCode.BANKDATA_BYPASS_ECARE_BUGS, null, null, this.openedFromMoreMenu));
			
		} else {
			
			if (countApplicableOtherBankInfos(bankInfo, contract) == 0) {
				
				// No other authorized contracts for that bank data set, so show bank data input immediately
				EventBus.getDefault().post(new BankDataCreateNewBankDataEvent(bankInfo.repositoryId, contract.repositoryId, this.openedFromMoreMenu));
				
			} else {
				
				// Alternative bank data exist, so open bank data selection first
				EventBus.getDefault().post(new BankDataContractOpenExistingBankDataSelectionEvent(bankInfo.repositoryId, contract.repositoryId, this.openedFromMoreMenu));
			}
		}
	}
	
	/**
	 * Count the list of applicable bank infos
	 * @param bankInfo Selected bank info
	 * @param contract Selected contract
	 * @return Number of bank infos
	 */
	private int countApplicableOtherBankInfos(BankDataListType bankInfo, BankDataContractType contract) {
		
		// Counts the entries the user could take over instead. An entry is skipped when it has the
		// same holder and IBAN as the selected one (ignoring case) or, for a mobile contract, a
		// different holder; it also needs an authorized first contract. Example: for a selected
		// mobile entry with holder A and IBAN X, the authorized entries (A,X), (B,Y) and (A,Z)
		// yield only (A,Z), so the count is 1. For a fixed-line contract, (B,Y) counts too, giving
		// 2.
		int numberOfResults = 0;
		boolean isMobileContract = ContractSource.getById(contract.contractSourceId) == ContractSource.MOBILE;
		
		for (BankDataListType bankData: this.bankDataList) {
			
			if (!((isMobileContract && !bankData.getSepaKontoInhaber().equalsIgnoreCase(bankInfo.getSepaKontoInhaber())) ||
				(bankData.getSepaKontoInhaber().equalsIgnoreCase(bankInfo.getSepaKontoInhaber()) &&
					bankData.getIban().equalsIgnoreCase(bankInfo.getIban()))) &&
				(bankData.getAllContracts().get(0).isAuthorized)) {
				
				numberOfResults++;
			}
		}
		
		return numberOfResults;
	}
	
	/**
	 * Puts available items before unavailable ones; between two unavailable items, in-progress
	 * comes before unauthorized. All other pairs compare as 0.
	 */
	private static class BankDataContractsComparator implements Comparator<AbstractItemViewModel> {

		@Override
		public int compare(AbstractItemViewModel objectOne, AbstractItemViewModel objectTwo) {

			int returnValue = 0;

			// The casts hold because createNewItemModelList adds only
			// BankDataContractsItemViewModel items.
			BankDataContractsItemViewModel itemOne = (BankDataContractsItemViewModel) objectOne;
			BankDataContractsItemViewModel itemTwo = (BankDataContractsItemViewModel) objectTwo;

			if (itemOne.isNotAvailable.get() || itemTwo.isNotAvailable.get()) { // Mindestens eines steht auf nicht verfügbar

				if (itemOne.isNotAvailable.get() && !itemTwo.isNotAvailable.get()) {

					// one goes to bottom, other goes top
					returnValue = 1;

				} else if (!itemOne.isNotAvailable.get() && itemTwo.isNotAvailable.get()) {

					returnValue = -1;

				} else if (itemOne.isInProgress && itemTwo.isUnauthorized) { // beide nicht verfügbar, Feinsortierung

					returnValue = -1;

				} else if (itemOne.isUnauthorized && itemTwo.isInProgress) {

					returnValue = 1;
				}
			}

			return returnValue;
		}
	}
}
