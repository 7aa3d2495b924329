/*
 * Backs the step where the user enters a new IBAN and, for non-mobile contracts, a new account
 * holder for one stored bank data entry. The constructor reads the entry and the contract from the
 * repository and uses the contract source to decide whether the holder may be edited and whether a
 * future date may be planned. The text handlers keep private copies of the input and recompute
 * whether Continue is enabled. onContinueClicked checks the holder and the IBAN locally, then
 * schedules a bank name lookup; its GetBankName event posts a summary event that carries all
 * entered values. start registers with the EventBus and terminate unregisters, so the two must be
 * called in pairs.
 */
package de.meldalio.android.customercenter.bankdata.viewmodel;

import android.text.Editable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.GetBankNameCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.bankdata.event.BankDataDateClickedEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataNewBankInfoSummaryEvent;
import de.meldalio.android.customercenter.bankdata.util.BankDataUtil;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;

import java.math.BigInteger;

public class BankDataNewBankInfoViewModel {

    private long bankInfoId;
    private long bankInfoContractId;

    Repository repository;
    private BankDataListType bankInfo;
    private BankDataListType.BankDataContractType bankContract;
    private boolean isMobileContract;

    public ObservableField<String> accountHolder = new ObservableField<>();
    public ObservableField<String> iban = new ObservableField<>();
    public ObservableField<String> plannedDate = new ObservableField<>();

    public ObservableBoolean isAccountHolderEditable = new ObservableBoolean();
    public ObservableBoolean isAccountHolderEditModeOn = new ObservableBoolean();
    public ObservableBoolean isFuturePlannable = new ObservableBoolean();

    public ObservableBoolean ContinueButtonEnabled = new ObservableBoolean();

    public ObservableBoolean isAccountHolderErrornous = new ObservableBoolean();
    public ObservableBoolean isIbanErrornous = new ObservableBoolean();
    public ObservableBoolean isPlannedDateErrornous = new ObservableBoolean();

    public ObservableField<String> contractName = new ObservableField<>();

    /**
     * Latest text from the IBAN and holder inputs; start writes them back into the bound fields,
     * so the form refills when it starts again.
     */
    private String newIban;
    private String accountholder;

    public BankDataNewBankInfoViewModel(long bankInfoId, long bankInfoContractId, String plannedDate) {
        this.bankInfoId = bankInfoId;
        this.bankInfoContractId = bankInfoContractId;

        repository = App.getModule().getRepository();
        bankInfo = repository.getBankDataById(bankInfoId);
        bankContract = repository.getBankDataContractById(bankInfoContractId);

        isMobileContract = ContractSource.getById(bankContract.contractSourceId) == ContractSource.MOBILE;

        accountHolder.set(bankInfo.getSepaKontoInhaber());
        accountholder = bankInfo.getSepaKontoInhaber();
        isAccountHolderEditable.set(!isMobileContract);

        Boolean futurePlannable = bankInfo.futurePlannable;
        // A null flag counts as not set, so only non-mobile contracts may plan ahead; true allows
        // every contract, and false again allows only non-mobile ones.
        isFuturePlannable.set(futurePlannable != null? futurePlannable || !isMobileContract : !isMobileContract);

        String contractNames = BankDataUtil.buildContractNames(bankInfo.getAllContracts());
        contractName.set(contractNames);

        setDate(plannedDate);
    }

    public void start() {
        EventBus.getDefault().register(this);

        plannedDate.set(plannedDate.get());
        // A blank stored holder leaves the field unchanged, keeping the value loaded in the
        // constructor.
        accountHolder.set(StringUtils.isBlank(accountholder)?accountHolder.get():accountholder);
        iban.set(newIban);

        updateContinueButtonEnabled();
    }

    public void terminate() {
        EventBus.getDefault().unregister(this);
    }

    public void afterTextChangedAccountHolder(Editable s) {
        accountholder = s.toString();

        updateContinueButtonEnabled();
    }

    private void updateContinueButtonEnabled() {
        // Mobile contracts need only a non-blank IBAN; the others also need a non-blank holder.
        ContinueButtonEnabled.set((isMobileContract || StringUtils.notBlank(accountholder)) && StringUtils.notBlank(newIban));
    }

    public void afterTextChangedIban(Editable s) {
        newIban = s.toString();

        updateContinueButtonEnabled();
    }

    public void onDateClicked(View view) {
        EventBus.getDefault().post(new BankDataDateClickedEvent());
    }

    public void onChangeAccountHolderClicked(View view) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.neue_bankverbindung.aendern");
        isAccountHolderEditModeOn.set(true);
    }

    public void onContinueClicked(View view) {
        if (!isMobileContract  && StringUtils.isEmpty(accountholder)) {
            this.isAccountHolderErrornous.set(true);
            return;
        } else {
            this.isAccountHolderErrornous.set(false);
        }

        // Only a locally valid IBAN reaches the backend; the button is turned off and the header
        // spinner is shown until the bank name event arrives.
        if (isIbanValid(newIban)) {
            this.isIbanErrornous.set(false);
            GetBankNameCommand getBankNameCommand = new GetBankNameCommand(newIban);
            getBankNameCommand.schedule();
            this.ContinueButtonEnabled.set(false);
            AbstractViewModel.showHeaderSpinner.set(true);
        } else {
            this.isIbanErrornous.set(true);
        }
    }

    public void onEventMainThread(Bus.Backend.Loaded.GetBankName event) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.neue_bankverbindung.weiter");
        AbstractViewModel.showHeaderSpinner.set(false);
        String bankName = event.bankName;

        // For mobile contracts the holder cannot be edited, so the stored holder is sent instead
        // of the typed text.
        String accountholder = this.isMobileContract ? bankInfo.getSepaKontoInhaber() : this.accountholder;

        String plannedDate = this.plannedDate.get();

        EventBus.getDefault().post(new BankDataNewBankInfoSummaryEvent(bankInfoId, bankInfoContractId, newIban, accountholder, plannedDate, bankName));
    }

    // German IBAN check with MOD-97 checksum
    private boolean isIbanValid(String iban) {
        if (iban == null) {
            return false;
        }
        // strip separators and uppercase
        iban = StringUtils.removeNonWordCharacters(iban).toUpperCase();

        // only allow german IBANs
        if (!iban.startsWith("DE")) {
            return false;
        }

        // A German IBAN has 22 characters: "DE", two check digits and an 18-digit bank account
        // part.
        if (iban.length() != 22) {
            return false;
        }

        // MOD-97
        BigInteger ibanBigInteger = getNumericIBAN(iban, false);
        // By the IBAN standard, a valid IBAN leaves remainder 1 when its rearranged numeric form
        // is divided by 97.
        return (ibanBigInteger.mod(new BigInteger("97")).intValue() == 1);
    }

    private BigInteger getNumericIBAN(String iban, boolean rearranged) {
        if (!rearranged) {
            // Moves the country code and check digits to the end; for example
            // "DE89370400440532013000" becomes "370400440532013000DE89".
            iban = iban.substring(4) + iban.substring(0, 4);
        }

        StringBuffer numeric = new StringBuffer();

        for (int i = 0; i < iban.length(); i++) {
            if (Character.isDigit(iban.charAt(i))) {
                numeric.append(iban.charAt(i));
            } else {
                // Letters become two-digit numbers from 10 for A to 35 for Z, so the trailing
                // "DE89" turns into "131489" before the BigInteger is built.
                numeric.append(getAlphabetPosition(iban.charAt(i)) + 10);
            }
        }

        return new BigInteger(numeric.toString());
    }

    /**
     * Character.compareTo returns the difference of the two char values, so A gives 0 and D gives
     * 3.
     */
    private int getAlphabetPosition(char c) {
        return Character.valueOf(Character.toUpperCase(c)).compareTo(Character.valueOf('A'));
    }

    public void setDate(String date) {
        plannedDate.set(date);
    }
}
