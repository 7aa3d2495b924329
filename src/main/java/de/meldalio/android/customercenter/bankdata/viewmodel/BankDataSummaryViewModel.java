/*
 * Shows the new bank data gathered in the previous step for a final check, lets the user confirm
 * the SEPA mandate with a checkbox, and submits the change. The constructor loads the entry and
 * the contract, fills the bound fields, registers with the EventBus and requests the SEPA
 * configuration, whose event supplies the hint text and its popups. onContinueClicked passes the
 * values to ChangeBankDataModel, and the resulting ChangeBankDataEvent is turned into a
 * BankDataShowChangeResultEvent for the result screen. terminate removes the registration made in
 * the constructor.
 */
package de.meldalio.android.customercenter.bankdata.viewmodel;

import android.text.Html;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.bankdata.event.BankDataShowChangeResultEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataSummaryGoBackEvent;
import de.meldalio.android.customercenter.bankdata.event.ChangeBankDataEvent;
import de.meldalio.android.customercenter.bankdata.model.ChangeBankDataModel;
import de.meldalio.android.customercenter.bankdata.util.BankDataUtil;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.event.SepaConfigLoadedEvent;
import de.meldalio.android.customercenter.event.ShowHintDialogEvent;
import de.meldalio.android.customercenter.model.SepaConfigModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;

import java.text.SimpleDateFormat;

public class BankDataSummaryViewModel {

    private long bankInfoId;
    private long bankInfoContractId;

    Repository repository;
    private BankDataListType bankInfo;
    private BankDataListType.BankDataContractType bankContract;
    private boolean isMobileContract;


    public ObservableField<String> accountHolder = new ObservableField<>();
    public ObservableField<String> iban = new ObservableField<>();
    public ObservableField<String> bankName = new ObservableField<>();
    public ObservableField<String> contractName = new ObservableField<>();

    public ObservableField<String> changeDate = new ObservableField<>();

    /**
     * Stays false when no planned date was passed in, so the date row is hidden.
     */
    public ObservableBoolean changeDateVisible = new ObservableBoolean(false);
    public ObservableBoolean checkboxChecked = new ObservableBoolean(false);
    /**
     * Only onCheckboxClicked changes this, so Continue follows the SEPA checkbox.
     */
    public ObservableBoolean continueButtonEnabled = new ObservableBoolean(false);
    public ObservableBoolean multipleContracts = new ObservableBoolean(false);

    public ObservableField<CharSequence> sepaHintText = new ObservableField<>();

    /**
     * Null until the SEPA configuration event arrives; onSepaHintClicked reads its popups.
     */
    private SepaConfigLoadedEvent sepaConfig;

    public BankDataSummaryViewModel(long bankInfoId, long bankInfoContractId, String iban, String accountholder, String plannedDate, String bankName) {
        this.bankInfoId = bankInfoId;
        this.bankInfoContractId = bankInfoContractId;

        repository = App.getModule().getRepository();
        bankInfo = repository.getBankDataById(bankInfoId);
        bankContract = repository.getBankDataContractById(bankInfoContractId);

        isMobileContract = ContractSource.getById(bankContract.contractSourceId) == ContractSource.MOBILE;

        // Set when the entry has more than one contract; the names of all contracts are joined by
        // BankDataUtil.
        multipleContracts.set(bankInfo.getAllContracts().size() > 1);

        String contractNames = BankDataUtil.buildContractNames(bankInfo.getAllContracts());
        contractName.set(contractNames);

        this.accountHolder.set(accountholder);
        // Separators are stripped before formatting for display; onContinueClicked strips them
        // again before sending.
        this.iban.set(StringUtils.beautifyIban(StringUtils.removeNonWordCharacters(iban)));
        this.bankName.set(bankName);

        if (StringUtils.notBlank(plannedDate)) {
            this.changeDateVisible.set(true);
            this.changeDate.set(plannedDate);
        }

        // Registration happens before the configuration request so that the config event can be
        // received; it stays active until terminate.
        EventBus.getDefault().register(this);
        SepaConfigModel.startUpdateViewModel();
    }
    public void onContinueClicked(View view) {

        // Disabling Continue and showing the header spinner keep the change from being sent twice
        // while the request runs.
        continueButtonEnabled.set(false);
        AbstractViewModel.showHeaderSpinner.set(true);

        // The IBAN is sent without separators, and the date is converted to the backend format by
        // getFormattedDate.
        ChangeBankDataModel.setParameters(bankInfo.getDebitor(), StringUtils.removeNonWordCharacters(iban.get()), accountHolder.get(),
                getFormattedDate(), isMobileContract);
        ChangeBankDataModel.startUpdateViewModelsOffline();
    }

    // Converts the displayed date into the format expected by the backend
    private String getFormattedDate() {
        // Turns a date in the pattern dd.MM.yyyy into yyyy-MM-dd; a null or empty value, or one
        // that fails to parse, is returned unchanged.
        String formattedDate = this.changeDate.get();
        if (!StringUtils.isEmpty(formattedDate)) {
            SimpleDateFormat fromSdf = new SimpleDateFormat("dd.MM.yyyy");
            SimpleDateFormat toSdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                formattedDate = toSdf.format(fromSdf.parse(formattedDate));
            } catch (Exception ex) {

            }
        }
        return formattedDate;
    }


    public void terminate() {
        EventBus.getDefault().unregister(this);
    }

    public void onBackClicked(View view) {
        EventBus.getDefault().post(new BankDataSummaryGoBackEvent());
    }

    public void onEventMainThread(ChangeBankDataEvent event) {

        // Events without a server answer are ignored, so the spinner stays on until the answer
        // arrives.
        if (!event.answerReceivedFromServer) {
            return;
        }
        AbstractViewModel.showHeaderSpinner.set(false);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.zusammenfassung.speichern");
        if (event.errorEvent != null) {
            boolean showGenericError = false;
            // CB01 to CB03 are tracked separately and, like other known codes, pass their code,
            // title and message on. UNKNOWN passes only its code, so the result shows the default
            // error texts.
            switch (event.errorEvent.errorResponseCode) {
                case CB01:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehler-cb01");
                    break;
                case CB02:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehler-cb02");
                    break;
                case CB03:
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehler-cb03");
                    break;
                case UNKNOWN:
                    showGenericError = true;
                    break;
                default:
                    break;
            }
            if (showGenericError) {
                EventBus.getDefault().post(new BankDataShowChangeResultEvent(event.errorEvent.errorResponseCode, null, null, true));
            } else {
                EventBus.getDefault().post(new BankDataShowChangeResultEvent(event.errorEvent.errorResponseCode, event.errorEvent.errorTitle, event.errorEvent.errorMessage, true));
            }
        } else {
            // A null code and null texts mark this result as one that carries no error.
            EventBus.getDefault().post(new BankDataShowChangeResultEvent(null, null, null, true));
        }
    }

    public void onEventMainThread(SepaConfigLoadedEvent event) {
        this.sepaConfig = event;
        // Html.fromHtml turns the configured markup into a styled CharSequence for the bound hint
        // text.
        sepaHintText.set(Html.fromHtml(event.hintText));
    }

    /**
     * A key with a configured popup opens a hint dialog built from the title at index 0 and the
     * text at index 1, using the shared close button text; any other key is passed unchanged to an
     * external browser event.
     */
    public void onSepaHintClicked(String key){
        String[] popup = sepaConfig.popups.get(key);
        if(popup != null) {
            ShowHintDialogEvent event = new ShowHintDialogEvent();
            event.dialogTitle = Html.fromHtml(popup[0]);
            event.dialogText = Html.fromHtml(popup[1]);
            event.closeButton = Html.fromHtml(sepaConfig.popupCloseButtonText);
            EventBus.getDefault().post(event);
        } else {
            OpenExternalBrowserEvent event = new OpenExternalBrowserEvent(key);
            EventBus.getDefault().post(event);
        }
    }

    public void onCheckboxClicked(View view) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.zusammenfassung.sepa");
        // Each click flips the checkbox state, and Continue is enabled exactly when the box ends
        // up checked.
        checkboxChecked.set(!checkboxChecked.get());
        continueButtonEnabled.set(checkboxChecked.get());
    }
}
