/*
 * Backs the contract details screen and its bank data actions. startUpdate asks the bank data and
 * contract details models to refresh. Their answers arrive on the main thread as
 * UpdateContractDetailsEvent and UpdateBankDataEvent, which fill the observable fields bound to
 * the view. The contract handler sets the shown contract, its user-defined name, the tariff rows
 * and the masked IBAN. Both handlers then recompute isMaster and isBankDataInChange from the bank
 * data held in the repository. The bank data handler also decides from the error code whether a
 * bank data change must end on an error result screen; changeBankdata later reads that decision
 * from the shared fatalError, title, message and errorResponseCode fields.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractDetailResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.TariffOptionType;
import de.meldalio.android.customercenter.bankdata.model.BankDataModel;
import de.meldalio.android.customercenter.bankdata.view.BankDataChangeResultFragment;
import de.meldalio.android.customercenter.bankdata.view.BankDataExistingBankInfosFragment;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.UpdateBankDataEvent;
import de.meldalio.android.customercenter.event.UpdateContractDetailsEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.model.ContractDetailsModel;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractDetailsViewModel extends AbstractViewModel {
    public ObservableBoolean isReloading = new ObservableBoolean();
    public ObservableField<ContractType> contract = new ObservableField<ContractType>();
    public ObservableBoolean isFup = new ObservableBoolean();
    public ObservableField<String> userDefinedContractName = new ObservableField<String>();
    public ObservableArrayList<Pair<String, String>> tariffOptionsAndDetails = new ObservableArrayList<Pair<String, String>>();
    public ObservableField<String> maskedIban = new ObservableField<String>();
    public ObservableBoolean isMaster = new ObservableBoolean(false);
    public ObservableBoolean isBankDataInChange = new ObservableBoolean(false);
    public ObservableBoolean singleContractAvailable = new ObservableBoolean();
    /**
     * Repository row id of the shown contract. Each contract details event is compared against it
     * to drop events for other contracts; it is protected so the subclass can apply the same
     * filter.
     */
    protected long contractId;
    private int contractSource;
    /**
     * Backend contract id, matched against BankDataContractType.contractId to find this contract's
     * bank data entry.
     */
    private String backendId;
    private List<BankDataListType> bankDataListTypeList;
    /**
     * Name as loaded from preferences; saveContractName compares the edited name against it to
     * detect a change.
     */
    private String orgContractName = "";
    /**
     * bankInfoId and bankInfoContractId keep the last match found by their getters and are
     * returned as they are when a later lookup finds nothing.
     */
    private long bankInfoId;
    private long bankInfoContractId;
    private BankDataListType bankInfo;
    private BankDataListType.BankDataContractType bankContract;
    /**
     * Set by the bank data handler and read by changeBankdata to choose between the error result
     * screen and the bank info screen.
     */
    private boolean fatalError;
    private ErrorResponseCode errorResponseCode;
    private String title;
    private String message;
    private boolean isMobileContract;

    public ContractDetailsViewModel(long rowId, int contractSource, String backendId) {
        this.contractId = rowId;
        this.contractSource = contractSource;
        this.backendId = backendId;
    }

    @Override
    public void startUpdate() {
        // Both models are asked at once, and the header spinner stays on until a server answer
        // arrives.
        BankDataModel.startUpdateViewModels();
        ContractDetailsModel.startUpdateViewModels(contractId, contractSource, backendId);
        showHeaderSpinner.set(true);
    }

    public void onEventMainThread(UpdateBankDataEvent event) {
        // An event that is not yet a server answer only turns the spinners on and returns before
        // any state changes.
        showHeaderSpinner.set(!event.answerReceivedFromServer);
        showContentSpinner.set(!event.answerReceivedFromServer);

        if (!event.answerReceivedFromServer) {
            return;
        }

        // Recomputes the master and in-change flags from the current repository bank data for the
        // contract already loaded; both methods do nothing when the contract is still null.
        setProcess(contract.get());
        getProcessInfo(contract.get());

        // Reset on every answer so an error from an earlier answer does not carry over.
        fatalError = false;
        if (event.errorEvent != null) {
            // RB01 is fatal only for non-mobile contracts, RB02 only for fixed line, and RB03 and
            // MAINTENANCE_BANKDATA_GENERAL always; every other code is non-fatal. UNKNOWN clears
            // errorEvent, so the tracking below treats the answer as having no error.
            switch (event.errorEvent.errorResponseCode) {
                case RB01:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehler.rb01");
                    if (!isMobileContract) {
                        fatalError = true;
                    }
                    break;
                case RB02:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehler.rb02");
                    if (isFixedLine()) {
                        fatalError = true;
                    }
                    break;
                case RB03:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.keine_anzeige-fehler-rb03");
                    fatalError = true;
                    break;
                case MAINTENANCE_BANKDATA_GENERAL:
                    fatalError = true;
                    break;
                case UNKNOWN:
                    event.errorEvent = null;
                    break;
            }
        }

        // fatalError can only be true here when errorEvent is set, because it is only set inside
        // the switch above. The server title and message win; the code's resource string is used
        // only when the text is empty and its resource id is non-zero.
        if (fatalError) {
            title = event.errorEvent.errorTitle;
            if (StringUtils.isEmpty(title) && event.errorEvent.errorResponseCode.titleResourceId != 0) {
                title = App.getInstance().getString(event.errorEvent.errorResponseCode.titleResourceId);
            }
            message = event.errorEvent.errorMessage;
            if (StringUtils.isEmpty(message) && event.errorEvent.errorResponseCode.defaultMessageResourceId != 0) {
                message = App.getInstance().getString(event.errorEvent.errorResponseCode.defaultMessageResourceId);
            }
            errorResponseCode = event.errorEvent.errorResponseCode;
        } else {
            doExtendedViewTracking(event);

            // The item list is built before the raw list is stored, so bankDataListTypeList holds
            // the previous answer while the items are being built.
            ArrayList<AbstractItemViewModel> modelList = createNewItemModelList(event.bankDataList);
            bankDataListTypeList = event.bankDataList;
            updateItemModelList(modelList);
        }
    }

    /**
     * Collects one tracking parameter per condition found in the answer and sends them with a
     * single view event. An error entry is added only when both the code points at that line and
     * the list holds such a contract: for example RB01 or MAINTENANCE_BANKDATA_MOBILE with at
     * least one mobile contract adds the mobile entry.
     */
    @SuppressWarnings("ConstantConditions")
    private void doExtendedViewTracking(UpdateBankDataEvent event) {
        Map<String, String> trackingParameters = new HashMap<>();
        if (hasTrackUnauthorizedContractInList(event.bankDataList)) {
            trackingParameters.put("Keine Berechtigung", "Sie sind nicht zur Änderung berechtigt");
        }

        if (event.errorEvent != null) {
            boolean containsMobileContracts = containsMobileContracts(event.bankDataList);
            boolean containsFixedLineContracts = containsFixedLineContracts(event.bankDataList);
            boolean mobileBankDataInMaintenance = event.errorEvent.errorResponseCode == ErrorResponseCode.RB01 || event.errorEvent.errorResponseCode == ErrorResponseCode.MAINTENANCE_BANKDATA_MOBILE;
            boolean fixedLineBankDataInMaintenance = event.errorEvent.errorResponseCode == ErrorResponseCode.RB02 || event.errorEvent.errorResponseCode == ErrorResponseCode.MAINTENANCE_BANKDATA_FIXED;
            if (mobileBankDataInMaintenance && containsMobileContracts) {
                trackingParameters.put("Mobilfunkdaten nicht verfügbar", "Mobilfunk-Bankdaten können nicht angezeigt werden");
            }
            if (fixedLineBankDataInMaintenance && containsFixedLineContracts) {
                trackingParameters.put("Festnetzdaten nicht verfügbar", "Festnetz-Bankdaten können nicht angezeigt werden");
            }
        }

        if (hasInProgress(event.bankDataList)) {
            trackingParameters.put("Änderung wird gerade durchgeführt", "Bankverbindung wird geändert");
        }

        App.getModule().getTrackingManager().trackView("kundencenter-app.bankdaten_aendern.vertragsauswahl", trackingParameters);
    }

    /**
     * True as soon as any entry is marked inProcess; an empty list gives false.
     */
    private boolean hasInProgress(List<BankDataListType> bankDataList) {
        for (BankDataListType bankDataListType: bankDataList) {
            if (bankDataListType.inProcess) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any contract in any entry is not authorized.
     */
    private boolean hasTrackUnauthorizedContractInList(List<BankDataListType> bankDataList) {
        for (BankDataListType bankDataListType: bankDataList) {
            List<BankDataListType.BankDataContractType> allContracts = bankDataListType.getAllContracts();
            for (BankDataListType.BankDataContractType dataContractType: allContracts) {
                if (!dataContractType.isAuthorized) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps each contractSourceId through ContractSource.getById and stops at the first mobile
     * contract.
     */
    private boolean containsMobileContracts(List<BankDataListType> bankDataList) {
        for (BankDataListType bankDataListType: bankDataList) {
            List<BankDataListType.BankDataContractType> allContracts = bankDataListType.getAllContracts();
            for (BankDataListType.BankDataContractType dataContractType: allContracts) {
                if (ContractSource.getById(dataContractType.contractSourceId) == ContractSource.MOBILE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as the mobile check, but for fixed line contracts.
     */
    private boolean containsFixedLineContracts(List<BankDataListType> bankDataList) {
        for (BankDataListType bankDataListType: bankDataList) {
            List<BankDataListType.BankDataContractType> allContracts = bankDataListType.getAllContracts();
            for (BankDataListType.BankDataContractType dataContractType: allContracts) {
                if (ContractSource.getById(dataContractType.contractSourceId) == ContractSource.FIXED_LINE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds bankInfo, the entry that contains backendId; if several entries match, the last one
     * wins, and it is null when none match.
     */
    private ArrayList<AbstractItemViewModel> createNewItemModelList(List<BankDataListType> bankDataList) {
        ArrayList<AbstractItemViewModel> itemViewModelList = new ArrayList<AbstractItemViewModel>();
        singleContractAvailable.set(bankDataList.size() == 1);
        bankInfo = null;
        for (BankDataListType entry : bankDataList) {
            for (BankDataListType.BankDataContractType contractType : entry.getAllContracts()) {
                if (contractType.contractId.equals(backendId)) {
                    bankInfo = entry;
                }
            }
        }
        for (BankDataListType bankDataListType : bankDataList) {
            // When bankInfo is found, an entry is skipped if it has the same account holder and
            // the same IBAN as bankInfo, which includes bankInfo itself. For a mobile contract, an
            // entry with a different holder is skipped too. Comparisons ignore case, and && binds
            // tighter than ||.
            if (bankInfo != null && (isMobileContract && !bankDataListType.getSepaKontoInhaber().equalsIgnoreCase(bankInfo.getSepaKontoInhaber()) ||
                    bankDataListType.getSepaKontoInhaber().equalsIgnoreCase(bankInfo.getSepaKontoInhaber()) && bankDataListType.getIban().equalsIgnoreCase(bankInfo.getIban()))) {
                continue;
            }
            // Only entries whose first contract is authorized are considered; an entry with an
            // empty contract list makes get(0) throw.
            if (bankDataListType.getAllContracts().get(0).isAuthorized) {
                String contractNames = "";
                // Join the names of all contracts sharing this bank data
                for (BankDataListType.BankDataContractType contractItem : bankDataListType.getAllContracts()) {
                    // Names are joined by newlines, e.g. "Phone" and "Office" give
                    // "Phone\nOffice".
                    if (contractNames.length() > 0) {
                        contractNames = contractNames + "\n" + contractName(contractItem);
                    } else {
                        contractNames = contractName(contractItem);
                    }

                }
            }
        }
        // This replaces the value set from the input size at the start with one based on the built
        // list's size.
        singleContractAvailable.set(itemViewModelList.size() == 1);
        return itemViewModelList;
    }

    /**
     * A non-blank name saved in preferences wins; otherwise the tariff name is shown.
     */
    private String contractName(BankDataListType.BankDataContractType contractItem) {
        String contractName = SharedPreferencesModel.getContractName(contractItem.contractId, contractItem.contractSourceId);
        if (StringUtils.notBlank(contractName)) {
            return contractName;
        } else {
            return contractItem.getTariffName();
        }
    }

    public void reload() {
        // isReloading stays set until an UpdateContractDetailsEvent reports isReloading false.
        isReloading.set(true);
        ContractDetailsModel.reload(contractId, contractSource, backendId);
    }

    public void saveContractName() {
        ContractType contract = this.contract.get();
        // Writes only when a contract is loaded and the edited name differs from the name at load
        // time; ContractUtil.isMobile(contract) is passed along as the third argument.
        if (contract != null && !orgContractName.equals(this.userDefinedContractName.get())) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.meine_vertraege.detail.eigener_vertragsname");
            SharedPreferencesModel.setContractName(contract.contractId, this.userDefinedContractName.get(), ContractUtil.isMobile(contract));
        }
    }

    public void onEventMainThread(UpdateContractDetailsEvent event) {
        // The reload flag is taken from every event before the id check, so events for other
        // contracts also update it.
        isReloading.set(event.isReloading);
        if (event.contract.repositoryId != contractId) {
            // This event belongs to another contract.
            return;
        }
        showHeaderSpinner.set(!event.answerReceivedFromServer);
        showErrorEvent(event);
        // The contract must be set before the lines below, because they and the helper methods
        // read it through contract.get().
        contract.set(event.contract);
        isMobileContract = ContractUtil.isMobile(contract.get());
        isFup.set(event.contract.isFup);
        userDefinedContractName.set(SharedPreferencesModel.getContractName(contract.get()));
        // Remembered so saveContractName can tell whether the user edited the name.
        orgContractName = userDefinedContractName.get();
        // For fixed line and prepaid contracts, the binding end and earliest booking dates are
        // blanked on the event's contract object itself.
        if (ContractUtil.isFixline(contract.get()) || ContractUtil.isPrepaid(contract.get())) {
            contract.get().endOfBinding = "";
            contract.get().earliestBookingDate = "";
        }
        createTariffOptionsAndDetails();
        createMaskedIban();
        setProcess(contract.get());
        getProcessInfo(contract.get());

    }

    /**
     * Sets isBankDataInChange when any in-process repository entry contains this contract's id; it
     * never sets the flag back to false.
     */
    private void getProcessInfo(ContractType contract) {
		List<BankDataListType> bankData = App.getModule().getRepository().getBankData();
        if (contract != null && bankData != null && !bankData.isEmpty()) {
			for (BankDataListType bankData_ : bankData) {
				List<BankDataListType.BankDataContractType> allContracts = bankData_.getAllContracts();
				for (BankDataListType.BankDataContractType contracts: allContracts) {
					if (contract.contractId.equals(contracts.contractId) && bankData_.inProcess) {
						isBankDataInChange.set(true);
					}
				}
			}
		}
	}

    /**
     * Sets isMaster to true unless an in-process entry contains this contract and
     * ContractUtil.isMaster(contract) holds; in that case it returns early and the flag is left as
     * it was. Nothing changes when there is no bank data or no contract.
     */
    private void setProcess(ContractType contract) {
		List<BankDataListType> bankData = App.getModule().getRepository().getBankData();
        if (bankData != null && !bankData.isEmpty()) {
			if (contract != null) {
				for (BankDataListType bankData_ : bankData) {
					List<BankDataListType.BankDataContractType> allContracts = bankData_.getAllContracts();
					for (BankDataListType.BankDataContractType contracts : allContracts) {
						if (bankData_.inProcess && contract.contractId.equals(contracts.contractId) && ContractUtil.isMaster(contract)) {
							return;
						}
					}
				}
				isMaster.set(true);
			}
		}
	}

    /**
     * Reads the currently loaded contract.
     */
    public boolean isFixedLine() {
        return ContractUtil.isFixline(contract.get());
    }

    public void startContractRenewal() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meine_vertraege.detail.vertrag_verlaengern");
        // The contractid parameter is added only when a contract is loaded; otherwise the event is
        // posted without parameters.
        WebBrowserStartEvent webBrowserStartEvent = new WebBrowserStartEvent(WebBrowserStartPoint.CONTRACT_RENEWAL_POST);
        if (contract.get() != null) {
            webBrowserStartEvent.webBrowserStartPoint.httpParameter = new HashMap<String, String>();
            webBrowserStartEvent.webBrowserStartPoint.httpParameter.put("contractid", String.valueOf(contract.get().contractId));
        }
        EventBus.getDefault().post(webBrowserStartEvent);
    }

    public void startOptionsBooking() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meine_vertraege.detail.tarifoptionen_buchen");
        // Same pattern as contract renewal, but for the options booking start point.
        WebBrowserStartEvent webBrowserStartEvent = new WebBrowserStartEvent(WebBrowserStartPoint.CONTRACT_OPTIONS_BOOKING_POST);
        if (contract.get() != null) {
            webBrowserStartEvent.webBrowserStartPoint.httpParameter = new HashMap<String, String>();
            webBrowserStartEvent.webBrowserStartPoint.httpParameter.put("contractid", String.valueOf(contract.get().contractId));
        }
        EventBus.getDefault().post(webBrowserStartEvent);

    }

    public void startContractChange() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meine_vertraege.detail.tarif_aendern");
        // Same pattern as contract renewal, but for the tariff change start point.
        WebBrowserStartEvent webBrowserStartEvent = new WebBrowserStartEvent(WebBrowserStartPoint.CONTRACT_CHANGE_POST);
        if (contract.get() != null) {
            webBrowserStartEvent.webBrowserStartPoint.httpParameter = new HashMap<String, String>();
            webBrowserStartEvent.webBrowserStartPoint.httpParameter.put("contractid", String.valueOf(contract.get().contractId));
        }
        EventBus.getDefault().post(webBrowserStartEvent);
    }

    public void openContractFup() {
        // Does nothing until a contract is loaded. The contract's toid decides between opening the
        // usage page and posting an INVALID_TOID error.
        if (contract != null && contract.get() != null) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.meine_vertraege.detail.verbrauch_kolumbus");
            //check if current contract is allowed to fetch fup information
            String toid = contract.get().toid;

            if (ContractsModel.isVolumeCheckAllowed(toid)) {
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.CONTRACT_FUP));
            } else {
                EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.INVALID_TOID));
            }
        }
    }

    private void createTariffOptionsAndDetails() {
        // Avoid double update/redraw on the For each loop by getting the complete list and then only setting it once
        List<Pair<String, String>> tariffOptionsAndDetailsTemp = new ObservableArrayList<>();
        // The target list is cleared first and then filled in one addAll, so observers see two
        // changes rather than one per row.
        tariffOptionsAndDetails.clear();

        // Add all tariff details to visual representation
        for (ContractDetailResult.TariffDetailType tariffDetailType : contract.get().tariffDetails) {
            String value =  tariffDetailType.value != null? tariffDetailType.value : " ";
            Pair<String, String> visualKeyValuePair = new Pair(tariffDetailType.name, value);
            tariffOptionsAndDetailsTemp.add(visualKeyValuePair);
        }

        // Add all tariff options to the visual representation
        for (TariffOptionType tariffOption : contract.get().tariffOptions) {
            String value = tariffOption.charge != null ? tariffOption.charge : " ";
            Pair<String, String> visualKeyValuePair = new Pair(tariffOption.name, value);
            tariffOptionsAndDetailsTemp.add(visualKeyValuePair);
        }
        tariffOptionsAndDetails.addAll(tariffOptionsAndDetailsTemp);
    }

    /**
     * Keeps all but the last four characters and replaces those with '*'. For example,
     * "DE12345678" becomes "DE1234****". An IBAN of four characters or fewer is fully masked, and
     * a null IBAN gives an empty string.
     */
    private void createMaskedIban() {
        StringBuilder sb = new StringBuilder();
        String iban = contract.get().contractDetails.iban;
        if (iban != null) {
            for (int i = 0; i < iban.length(); i++) {
                // Mask the last four characters.
                sb.append(i < iban.length() - 4 ? Character.valueOf(iban.charAt(i)) : "*");
            }
        }
        maskedIban.set(sb.toString());
    }

    /**
     * Returns the repositoryId of the last contract whose contractId equals backendId, stored in
     * the field. With no match, the value from an earlier call is returned (0 before any match),
     * boxed to Long.
     */
    private Long getBankInfoContractIdId(List<BankDataListType> bankDataList) {
		for (BankDataListType bankData : bankDataList) {
			List<BankDataListType.BankDataContractType> allContracts = bankData.getAllContracts();
			for (BankDataListType.BankDataContractType contractType: allContracts) {
				if (contractType.contractId.equals(backendId)) {
					this.bankInfoContractId = contractType.repositoryId;
				}
			}
		}
		return this.bankInfoContractId;
	}

    /**
     * Like the contract id lookup, but returns the repositoryId of the bank data entry that
     * contains the contract.
     */
    private Long getBankInfoId(List<BankDataListType> bankDataList) {
		for (BankDataListType bankData : bankDataList) {
			List<BankDataListType.BankDataContractType> allContracts = bankData.getAllContracts();
			for (BankDataListType.BankDataContractType contractType: allContracts) {
				if (contractType.contractId.equals(backendId)) {
					this.bankInfoId = bankData.repositoryId;
				}
			}
		}
		return this.bankInfoId;
	}

    /**
     * True when any repository entry lists this contract's id as authorized; false when there is
     * no bank data or no contract is loaded.
     */
    public boolean getChangeRights() {
		List<BankDataListType> bankData = App.getModule().getRepository().getBankData();
        if (bankData != null && !bankData.isEmpty()) {
			if (contract.get() != null) {
				for (BankDataListType bankData_ : bankData) {
					List<BankDataListType.BankDataContractType> allContracts = bankData_.getAllContracts();
					for (BankDataListType.BankDataContractType contracts: allContracts) {
						if (contract.get().contractId.equals(contracts.contractId) && contracts.isAuthorized) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

    /**
     * Reads the repository bank data, not the list stored by the bank data handler. After a fatal
     * error, it opens the result screen with the stored error code, title and message; otherwise
     * it opens the existing bank info screen with the ids found for backendId.
     */
    @SuppressWarnings("ConstantConditions")
    public void changeBankdata() {
		List<BankDataListType> bankData = App.getModule().getRepository().getBankData();
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.bankverbindung_aendern");
        if (fatalError) {
            EventBus.getDefault().post(new LaunchFragmentEvent(BankDataChangeResultFragment.newInstance(errorResponseCode, title, message, false), true));
        } else {
            BankDataExistingBankInfosFragment bankDatainfoFragment = BankDataExistingBankInfosFragment.newInstance(getBankInfoId(bankData), getBankInfoContractIdId(bankData), false);
            EventBus.getDefault().post(new LaunchFragmentEvent(bankDatainfoFragment, true));
        }
    }

  }
