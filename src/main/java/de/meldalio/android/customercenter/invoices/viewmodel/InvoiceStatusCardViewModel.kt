/*
 * Drives a data-bound status card for one customer account on the invoice overview:
 * setupStatusCard classifies the account into a Status and fills the observable headline, message
 * and amount fields that the layout reads. The classification runs in getStatus, which also stores
 * the message to show in statusError, so setupStatusCard reads statusError only after calling it.
 * A maintenance entry for customer accounts overrides everything, and errors held by
 * CustomerAccountModel take precedence over the account's own data. Button handlers record a
 * tracking event and post navigation events on the default EventBus.
 */
package de.meldalio.android.customercenter.invoices.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.meldalio.util.LogUtils

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType
import de.meldalio.android.customercenter.bankdata.view.BankDataInfoFragment
import de.meldalio.android.customercenter.event.LaunchContentFragmentEvent
import de.meldalio.android.customercenter.event.LaunchFragmentEvent
import de.meldalio.android.customercenter.event.WebBrowserStartEvent
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel
import de.meldalio.android.customercenter.invoices.view.InvoiceTransactionsFragment
import de.meldalio.android.customercenter.model.DiscoveryPropertyModel
import de.meldalio.android.customercenter.model.MaintenanceModel
import de.meldalio.android.customercenter.view.errorhandling.DiscoveryProperty
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint

import java.text.SimpleDateFormat
import java.util.Currency

class InvoiceStatusCardViewModel(private val invoiceOverviewViewModel: InvoiceOverviewViewModel) {

    /**
     * LOADING is only the initial value of status. NONE results when no account is given and no
     * model error matches. ERROR_BELOW_DROPDOWN is not shown on the card but handed to the
     * overview view model.
     */
    enum class Status {
        NONE,
        LOADING,
        IS_BALANCED,
        IN_PROCESS,
        BALANCE_IS_POSITIVE,
        BALANCE_IS_NEGATIVE,
        DEBITING_FAILED,
        ERROR,
        ERROR_BELOW_DROPDOWN
    }

    var showError = ObservableBoolean(false)
    var errorTitle = ObservableField<String>()
    var errorMessage = ObservableField<String>()

    /**
     * Message chosen by getStatus or onCustomerAccountError; its headline and endUserMessage feed
     * the card in the ERROR and DEBITING_FAILED states.
     */
    private var statusError = MessageType()
    var statusShowButtons = ObservableBoolean(false)
    var status = ObservableField(Status.LOADING)
    var statusHeadline = ObservableField("")
    var statusMessage = ObservableField("")
    var statusAmount = ObservableField("")
    /**
     * Read once from the discovery properties when this view model is built.
     */
    var showInvoicePaymentButton = ObservableBoolean(DiscoveryPropertyModel.getBooleanProperty(DiscoveryProperty.RATENPLAN_ON))

    /**
     * Set by setupStatusCard and read by getStatus for the CU02 and CU03 checks and by the click
     * handlers, which do nothing while it is null.
     */
    private var customerAccount : CustomerAccountType? = null

    fun setupStatusCard(customerAccountType: CustomerAccountType?) {

        // Stored first because getStatus reads this field, not its parameter, when matching CU02
        // and CU03.
        customerAccount = customerAccountType

        // Maintenance takes priority over every other state, and the card keeps the maintenance
        // heading and text.
        if (checkCustomerAccountsMaintenance()) {
            return
        }

        // A missing account with no model errors becomes the general error; with model errors
        // present it goes on to getStatus, which either picks one of them or returns NONE.
        if (customerAccountType == null && CustomerAccountModel.getErrors().isEmpty()) {
            onCustomerAccountError()
            return
        }

        // getStatus both returns the state and sets statusError, which the error branches below
        // depend on.
        status.set(getStatus(customerAccountType))
        when (status.get()) {
            Status.IN_PROCESS -> {
                var contractAccountDebitDate = ""
                try {
                    val debitDate = customerAccountType!!.dateOfAccountDebitAsDate
                    // The pattern has a leading and a trailing space so the date sits between the
                    // prefix and suffix strings. A missing date (the !! checks) or a formatting
                    // failure is logged and turns the card into the general error.
                    contractAccountDebitDate = SimpleDateFormat(" dd.MM.yyyy ").format(debitDate!!)
                } catch (e: Exception) {
                    LogUtils.logError(e)
                    onCustomerAccountError()
                    return
                }

                statusMessage.set(getString(R.string.invoice_overview_status_in_process_message_prefix) + contractAccountDebitDate + getString(R.string.invoice_overview_status_in_process_message_suffix))
            }
            Status.BALANCE_IS_POSITIVE -> {
                val currencyAbbreviation = customerAccountType!!.sumOpenItems.currency
                val c = Currency.getInstance(currencyAbbreviation)
                // %.2f follows the default locale, so an invertedAmount of 12.5 becomes "12.50" or
                // "12,50", giving for example "+12.50 €" for currency EUR.
                val amount = String.format("%.2f", customerAccountType.sumOpenItems.invertedAmount)
                statusAmount.set("+" + amount + " " + c.symbol)
            }
            Status.BALANCE_IS_NEGATIVE -> {
                val balanceCurrencyAbbreviation = customerAccountType!!.sumOpenItems.currency
                val balanceCurrency = Currency.getInstance(balanceCurrencyAbbreviation)
                // Negated so the amount appears without a sign: invertedAmount -7.3 gives "7.30",
                // and the negative balance is conveyed by the state instead.
                val amount = String.format("%.2f", -1 * customerAccountType.sumOpenItems.invertedAmount)
                statusAmount.set(amount + " " + balanceCurrency.symbol)
                // An exact, case-sensitive match on "MF" selects the first message resource; any
                // other source, null included, gets the second.
                statusMessage.set(if (customerAccountType.contractSource == "MF") getString(R.string.invoice_overview_status_negative_message_mobile) else getString(R.string.invoice_overview_status_negative_message_fixedline))
                // The action buttons appear only when paymentMethodIBAN holds the text "false", in
                // any letter case.
                if (customerAccountType.paymentMethodIBAN != null && customerAccountType.paymentMethodIBAN.equals("false", ignoreCase = true)) {
                    statusShowButtons.set(true)
                }

            }
            Status.DEBITING_FAILED, Status.ERROR -> {
                statusHeadline.set(statusError.headline)
                statusMessage.set(statusError.endUserMessage)
            }
            // The card's own headline and message stay unchanged here; the parent view model shows
            // the message below the account dropdown.
            Status.ERROR_BELOW_DROPDOWN -> invoiceOverviewViewModel.showBelowDropdownMessage(statusError.headline, statusError.endUserMessage, null)
            else -> {}
        }
    }

    /**
     * Checks run in a fixed priority: model errors, missing account, the account's own error, the
     * IBAN, a pending debit, then the sign of the open balance. Each error path records its
     * message in statusError before returning.
     */
    private fun getStatus(customerAccountType: CustomerAccountType?): Status {
        if (!CustomerAccountModel.getErrors().isEmpty()) {
            // Errors are checked in list order and the first matching one decides. CU02 counts
            // only for contract source MF and CU03 only for FN, both compared ignoring case;
            // unmatched codes are skipped.
            for (customerError in CustomerAccountModel.getErrors()) {
                when {
                    customerError.code == "CU01" || customerError.code == "CU04" || customerError.code == "CU05"  || customerError.code == "CU06" -> {
                        statusError = customerError
                        return Status.ERROR
                    }
                    // This error has to be displayed below the dropdown of customer accounts.
                    customerError.code == "CU07" -> {
                        statusError = customerError
                        return Status.ERROR_BELOW_DROPDOWN
                    }
                    customerError.code == "CU02" && customerAccount?.contractSource.equals("MF", ignoreCase = true) -> {
                        statusError = customerError
                        return Status.ERROR
                    }
                    customerError.code == "CU03" && customerAccount?.contractSource.equals("FN", ignoreCase = true) -> {
                        statusError = customerError
                        return Status.ERROR
                    }
                }
            }
        }

        if (customerAccountType == null) {
            return Status.NONE
        }

        if (customerAccountType.error != null) {
            // Codes accepted by ignoreError fall through to the remaining checks as if no error
            // were set. DKK11 and DKK12 get their own states, and any other code is a plain ERROR.
            if (!ignoreError(customerAccountType.error.code)) {
                statusError = customerAccountType.error
                when (customerAccountType.error.code) {
                    "DKK11" -> return Status.ERROR_BELOW_DROPDOWN
                    "DKK12" -> return Status.DEBITING_FAILED
                }
                return Status.ERROR
            }
        }

        // A null IBAN or the value "unidentifiable" in any letter case produces a message built
        // from local resources with an empty code.
        if (customerAccountType.paymentMethodIBAN == null
                || customerAccountType.paymentMethodIBAN.equals(("unidentifiable"), ignoreCase = true)) {
            statusError = MessageType("", getString(R.string.customer_account_error_iban_title), getString(R.string.customer_account_error_iban_message))
            return Status.ERROR
        }

        // Requires non-empty debit date text and isInProcess true; the date itself is converted
        // and formatted later in setupStatusCard.
        if (customerAccountType.dateOfAccountDebitString != null && customerAccountType.dateOfAccountDebitString!!.isNotEmpty() && customerAccountType.isInProcess!!) {
            return Status.IN_PROCESS
        }

        // Exact float comparison, so only an amount of exactly zero counts as balanced.
        if (customerAccountType.sumOpenItems.invertedAmount == 0f) {
            return Status.IS_BALANCED
        }

        return if (customerAccountType.sumOpenItems.invertedAmount > 0) {
            Status.BALANCE_IS_POSITIVE
        } else if (customerAccountType.sumOpenItems.invertedAmount < 0) {
            Status.BALANCE_IS_NEGATIVE
        } else {
            onCustomerAccountError()
            Status.NONE
        }

    }

    private fun ignoreError(code: String): Boolean =
        code == "DKK05" || code == "DKK06" || code == "DKK09" || code == "DKK10"

    /**
     * Fills the card fields itself, so callers can return right after calling it.
     */
    private fun onCustomerAccountError() {
        statusError = MessageType("general", "", getString(R.string.invoice_overview_error_general))
        statusHeadline.set(statusError.headline)
        statusMessage.set(statusError.endUserMessage)
        status.set(Status.ERROR)
    }

    /**
     * Shows the first entry whose id matches the customer accounts maintenance mode and returns
     * true; returns false when no entry matches.
     */
    private fun checkCustomerAccountsMaintenance(): Boolean {
        for (mt in MaintenanceModel.getMaintenanceList()!!) {
            if (MaintenanceMode.CUSTOMERACCOUNTS.id == mt.id) {
                statusHeadline.set(mt.heading)
                statusMessage.set(mt.text)
                status.set(Status.ERROR)
                return true
            }
        }
        return false
    }

    fun onShowPaymentInformationButtonClicked() {
        if (customerAccount == null) {
            return
        }

        App.getModule().trackingManager.trackEvent("kundencenter-app.rechnung.zahlungsinformationen_einsehen")
        EventBus.getDefault().post(LaunchContentFragmentEvent(BankDataInfoFragment.newInstance(customerAccount?.customerAccountNumber)))

    }

    /**
     * Unlike the other two handlers, this one does not need a loaded account.
     */
    fun onRequestInstallmentButtonClicked() {
        App.getModule().trackingManager.trackEvent("kundencenter-app.rechnung.ratenzahlung_anfragen")
        EventBus.getDefault().post(WebBrowserStartEvent(WebBrowserStartPoint.INVOICE_DEFERRED_PAYMENT))
    }

    fun onInvoiceTransactionClick() {
        if (customerAccount == null) {
            return
        }
        App.getModule().trackingManager.trackEvent("kundencenter-app.rechnung.kontoverlauf_anzeigen")
        EventBus.getDefault().post(LaunchFragmentEvent(InvoiceTransactionsFragment.newInstance(customerAccount), true))
    }

    /**
     * Resolves strings through the application instance, so no activity context is needed.
     */
    private fun getString(resourceId: Int): String {
        return App.getInstance().getString(resourceId)
    }
}
