/*
 * Shows the open balance of one customer account and the IBAN note that matches its contract type.
 * startUpdate registers with the EventBus, turns on the content spinner and starts a customer
 * account update; the answer comes back through onEventMainThread. A server answer without an
 * error runs processAnswer, which looks up the account by number in the repository and then fills
 * the bound fields. An error, whether it comes on the event or is stored on the matching account
 * entry, is shown as an AMessage whose back button launches the invoice overview.
 */
package de.meldalio.android.customercenter.bankdata.viewmodel;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.invoices.event.UpdateCustomerAccountsEvent;
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.InvoiceOverviewFragment;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.viewmodel.AMessageViewModel;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class BankDataInfoViewModel extends AbstractViewModel{

    public ObservableField<String> accountNumberView = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableBoolean isMobile = new ObservableBoolean();
    public ObservableBoolean showMessage = new ObservableBoolean();
    public ObservableField<String> iban = new ObservableField<>();
    public AMessageViewModel aMessageViewModel = new AMessageViewModel();

    /**
     * Set by loadData to the first repository entry whose number matches accountNumber; updateView
     * reads it.
     */
    private CustomerAccountType customerAccountType;

    private String accountNumber;

    public BankDataInfoViewModel(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public void startUpdate() {
        // Checking first lets startUpdate run again without registering the same subscriber a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showContentSpinner.set(true);
        CustomerAccountModel.startUpdateViewModels();
    }

    private void loadData(){
        List<CustomerAccountType> customerAccountTypeList = App.getModule().getRepository().getCustomerAccountList();
        for (CustomerAccountType customerAccountTypeTmp : customerAccountTypeList) {
            if (customerAccountTypeTmp.getCustomerAccountNumber().equals(this.accountNumber)) {
                // An error with a non-blank code on the entry shows the error message, but the
                // entry is still kept and displayed below it.
                if (customerAccountTypeTmp.getError() != null && !StringUtils.isBlank(customerAccountTypeTmp.getError().getCode())) {
                    try {
                        // valueOf throws for a code that names no ErrorResponseCode constant; that
                        // case is caught and no message appears.
                        showErrorFragment(ErrorResponseCode.valueOf(customerAccountTypeTmp.getError().getCode()));
                    } catch (Exception ex) {
                    }
                }

                this.customerAccountType = customerAccountTypeTmp;
                break;
            }
        }
    }

    public void onEventMainThread(UpdateCustomerAccountsEvent event) {
        // The spinner stays on for every event until one carries the server answer.
        showContentSpinner.set(!event.answerReceivedFromServer);

        if (!event.answerReceivedFromServer) {
            return;
        }

        if (event.errorEvent != null) {
            showErrorFragment(event.errorEvent.errorResponseCode);
        } else {
            processAnswer();
        }
    }

    private void processAnswer() {
        showContentSpinner.set(false);
        loadData();
        updateView();
    }

    private void updateView() {

        // Contract source "MF" marks a mobile contract, which at the end of this method selects
        // the mobile IBAN text instead of the fixed-line one.
        if (this.customerAccountType.getContractSource().equals("MF")) {
            isMobile.set(true);
        } else {
            isMobile.set(false);
        }

        this.accountNumberView.set(this.accountNumber);

        Currency currency = Currency.getInstance(customerAccountType.getSumOpenItems().getCurrency());
        float invertedAmount = customerAccountType.getSumOpenItems().getInvertedAmount();
        // The sign is dropped so the amount always shows as a positive value; for example -12.5
        // becomes 12.5, is formatted with the German decimal comma as "12,50" and is followed by
        // the currency symbol.
        float absoluteAmount = invertedAmount < 0 ? invertedAmount * -1 : invertedAmount;
        String formattedAmount= String.format(Locale.GERMAN, "%.2f", absoluteAmount);
        this.amount.set(String.format("%s %s", formattedAmount, currency.getSymbol()));

        this.iban.set(this.isMobile.get() ? getStringResource(R.string.bankdata_info_iban_mobile) : getStringResource(R.string.bankdata_info_iban_fixedline));
    }

    private String getStringResource(@StringRes int resource){
        return App.getInstance().getApplicationContext().getString(resource);
    }

    /**
     * Builds a warning message from the code's title and default message resources; setting
     * showMessage afterwards makes it visible.
     */
    private void showErrorFragment(ErrorResponseCode errorResponseCode) {
        final AMessage message = new AMessage();
        message.setTitleResourceId(errorResponseCode.titleResourceId);
        message.setMessageResourceId(errorResponseCode.defaultMessageResourceId);
        message.setIconResourceId(R.drawable.ic_warning_outline_yellow);
        message.setNegativeButtonTextResourceId(R.string.dialog_button_back);
        message.setAMessageActionListener(new AMessageActionListener() {
            @Override
            public void onNegativeButton() {
                EventBus.getDefault().post(new LaunchFragmentEvent(InvoiceOverviewFragment.newInstance(), false, true));
            }
        });

        aMessageViewModel.getCurrentMessage().set(message);
        showMessage.set(true);
    }
}
