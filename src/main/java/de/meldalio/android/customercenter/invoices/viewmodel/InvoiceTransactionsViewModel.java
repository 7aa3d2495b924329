/*
 * Presents one customer account's balance and its list of items, reloading them through
 * CustomerAccountModel. The constructor marks the account as mobile when its contract source is
 * "mf". startUpdate or onShowAllClick starts a load, and the result arrives as an
 * UpdateCustomerAccountsEvent on the main thread. That handler swaps in the fresh account, checks
 * for maintenance and error codes, then fills the balance text, item list and colour and posts a
 * scroll-to-top event. Maintenance entries, matching error codes and one backend error code open a
 * warning message whose button posts a simulated back press.
 */
package de.meldalio.android.customercenter.invoices.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.ScrollToTopEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.invoices.event.UpdateCustomerAccountsEvent;
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel;
import de.meldalio.android.customercenter.invoices.view.InvoiceBankBalanceItem;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.persistence.types.Currency;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.text.DecimalFormat;
import java.util.List;

public class InvoiceTransactionsViewModel extends AbstractViewModel {
    public ObservableBoolean isMobile = new ObservableBoolean(false);
    /**
     * Once onShowAllClick sets this to true, every later startUpdate also requests history.
     */
    public ObservableBoolean showArchive = new ObservableBoolean(false);
    /**
     * Set at the start of each load and cleared only after a server answer has been handled.
     */
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public ObservableBoolean showMessage = new ObservableBoolean(false);
    public ObservableField<String> bankBalance = new ObservableField<>();
    public ObservableArrayList<AbstractItemViewModel> openBankBalanceItems = new ObservableArrayList<>();
    public ObservableInt bankBalanceColor = new ObservableInt();

    /**
     * Replaced by the matching account from each server answer, so it always holds the latest data
     * received.
     */
    private CustomerAccountType customerAccount = null;

    public InvoiceTransactionsViewModel(CustomerAccountType customerAccount) {
        this.customerAccount = customerAccount;
        if (customerAccount.getContractSource().equalsIgnoreCase("mf")) {
            isMobile.set(true);
        }
    }

    private void init() {
        // The inverted amount drives both the balance text and its colour. The currency string is
        // looked up by the account's currency name.
        setBankBalance(customerAccount.getSumOpenItems().getInvertedAmount(), Currency.getByName(customerAccount.getSumOpenItems().getCurrency()).getCurrencyString());
        setupBankBalanceItems();
        setColor(customerAccount.getSumOpenItems().getInvertedAmount());

        EventBus.getDefault().post(new ScrollToTopEvent());
    }

    private void setupBankBalanceItems() {
        // Cleared first so that repeated updates replace the rows instead of appending duplicates.
        openBankBalanceItems.clear();
        for (CustomerAccountType.Item item : customerAccount.getAllItemsList()) {
            openBankBalanceItems.add(new InvoiceBankBalanceItem(item));
        }
    }

    public void onShowAllClick() {
        // The flag is set before loading so that later reloads through startUpdate keep showing
        // history.
        showArchive.set(true);
        loadDetails(true);
    }

    private void loadDetails() {
        loadDetails(showArchive.get());
    }

    private void loadDetails(boolean showHistory) {
        isLoading.set(true);
        CustomerAccountModel.reset();
        // Uses the same case-insensitive "mf" test as the constructor to choose between "mobile"
        // and "fixed".
        String customerAccountType = (customerAccount.getContractSource().equalsIgnoreCase("mf")) ? "mobile" : "fixed";
        CustomerAccountModel.loadDetails(customerAccountType, customerAccount.getCustomerAccountNumber(), showHistory);
    }

    @Override
    public void startUpdate() {
        loadDetails();
    }

    private void setBankBalance(Float bankBalance, String currency) {
        this.bankBalance.set(floatToString(bankBalance) + " " + currency);
    }

    public void onEventMainThread(UpdateCustomerAccountsEvent event) {
        // Answers not received from the server are ignored, and the loading flag stays set.
        if (!event.answerReceivedFromServer)
            return;

        // If several accounts share the number, the last one wins. With no match, the old account
        // is kept.
        for (CustomerAccountType customerAccountType : event.customerAccountsList) {
            if (customerAccount.getCustomerAccountNumber().equals(customerAccountType.getCustomerAccountNumber())) {
                customerAccount = customerAccountType;
            }
        }
        // Maintenance and error checks run before init, and init still runs afterwards, so the
        // balance is filled in behind any message shown.
        checkForMaintenance();
        checkForErrors();
        init();
        isLoading.set(false);
    }

    private void checkForMaintenance() {
        List<MaintenanceType> maintenanceList = MaintenanceModel.getMaintenanceList();
        // Every matching maintenance entry calls showMaintenance, and each call replaces the
        // current message.
        for (MaintenanceType maintenance : maintenanceList) {
            if (MaintenanceMode.CUSTOMERACCOUNTS.id.equals(maintenance.id)) {
                showMaintenance(maintenance.heading, maintenance.text);
            }
        }
    }

    private void checkForErrors() {
        List<MessageType> detailErrors = CustomerAccountModel.getDetailErrors();
        if (detailErrors != null && !detailErrors.isEmpty()) {
            // Only the first detail error is checked. The account's own error is checked after it
            // and can replace the message it showed.
            MessageType messageType = detailErrors.get(0);
            checkForErrorCodes(messageType);
        }

        if (customerAccount.getError() != null) {
            MessageType messageType = customerAccount.getError();
            checkForErrorCodes(messageType);
        }
    }

    private void checkForErrorCodes(MessageType messageType) {
        String code = messageType.getCode();
        if (code == null) {
            // A null code becomes empty because a switch on a null String throws a
            // NullPointerException. The empty code matches no case.
            code = "";
        }
        // One code opens the message only for mobile accounts and another only for fixed accounts.
        // The codes in the switch apply to both.
        if (isMobile.get()) {
            if (code.equals("CU02")) {
                showMaintenance(messageType);
                return;
            }
        } else {
            if (code.equals("CU03")) {
                showMaintenance(messageType);
                return;
            }
        }
        switch (code) {
            case "CU01":
            case "DKK11":
            case "DKK99":
            case "DKK98":
            case "CU04":
            case "DKK04":
            case "DKK03":
            case "G03":
                showMaintenance(messageType);
                break;
        }
    }

    public void onEventMainThread(BackendCommandErrorEvent event) {
        // Only this one backend error code opens a message. All other codes are ignored here.
        if (event.errorResponseCode == ErrorResponseCode.G03) {
            showMaintenance(event.errorTitle, event.errorMessage);
        }
    }

    private void showMaintenance(MessageType messageType) {
        showMaintenance(messageType.getHeadline(), messageType.getEndUserMessage());
    }

    private void showMaintenance(String headline, String message) {
        AMessage aMessage = new AMessage();
        aMessage.setTitle(headline);
        aMessage.setMessage(message);
        aMessage.setIconResourceId(R.drawable.ic_warning_outline_yellow);
        aMessage.setPositiveButtonTextResourceId(R.string.dialog_button_back);
        aMessage.setAMessageActionListener(new AMessageActionListener() {
            @Override
            public void onPositiveButton() {
                EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
            }
        });
        // The message goes into the inherited shared message view model, and showMessage makes it
        // visible.
        aMessageViewModel.getCurrentMessage().set(aMessage);
        showMessage.set(true);
    }

    /**
     * Uses grouping and two decimals, with separators taken from the default locale. Positive
     * values get a "+" prefix, so 1234.5 becomes "+1,234.50" under comma grouping. Zero gives
     * "0.00" and -5 gives "-5.00" without a plus sign.
     */
    private String floatToString(float value) {
        DecimalFormat amountFormat = new DecimalFormat("#,##0.00");
        String amount = amountFormat.format(value);
        if (value > 0) {
            StringBuilder stringBuilder = new StringBuilder(amount);
            stringBuilder.insert(0, "+");
            return stringBuilder.toString();
        }
        return amount;
    }

    private void setColor(float bankBalance){
        // A balance of exactly zero is shown in green, the same as a credit.
        if (bankBalance >= 0) {
            bankBalanceColor.set(getColor(R.color.invoice_overview_status_green));
        } else {
            bankBalanceColor.set(getColor(R.color.invoice_overview_status_red));
        }
    }

    private int getColor(int colorId){
        return App.getInstance().getResources().getColor( colorId );
    }
}
