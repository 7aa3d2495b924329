/*
 * Drives an invoice overview screen from three update events (contracts, invoice overview and
 * customer accounts) and keeps one message state for the whole screen. A contracts answer either
 * shows a fullscreen no-permission message or starts the invoice and account model updates. An
 * invoice answer runs maintenance and error checks before handing the event to the area view
 * model, whose state then drives setupDropdown, while a selected document list drives
 * setupDocuments and the status card. The maintenance checks are not pure: each one that finds a
 * match also replaces the shown message and sets a maintenance flag. State shared across events is
 * reloadNeeded, inov5Shown, the two maintenance flags and the last updateEvent.
 */
package de.meldalio.android.customercenter.invoices.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.meldalio.util.TextUtils

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.application.dialogsystem.Dialog
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType
import de.meldalio.android.customercenter.event.UpdateContractsEvent
import de.meldalio.android.customercenter.invoices.event.UpdateCustomerAccountsEvent
import de.meldalio.android.customercenter.invoices.event.UpdateInvoiceOverviewEvent
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel
import de.meldalio.android.customercenter.invoices.model.InvoiceOverviewModel
import de.meldalio.android.customercenter.model.ContractsModel
import de.meldalio.android.customercenter.model.MaintenanceModel
import de.meldalio.android.customercenter.persistence.types.AMessage
import de.meldalio.android.customercenter.persistence.types.ContractSource
import de.meldalio.android.customercenter.util.ContractUtil
import de.meldalio.android.customercenter.util.ListUtils
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel

class InvoiceOverviewViewModel : AbstractViewModel() {

    /**
     * Only one message position is active at a time; each show*Message method sets it together
     * with the message content.
     */
    enum class MessageState {
        FULLSCREEN, BELOW_DROPDOWN, BELOW_AREA, NONE
    }

    var hasMobileContracts: Boolean = false
    var hasFixlineContracts: Boolean = false
    /**
     * Set when an invoice answer arrives during any maintenance; startUpdate then resets
     * InvoiceOverviewModel, but only once no maintenance check matches.
     */
    private var reloadNeeded: Boolean = false
    /**
     * Limits the INOV005 dialog to one showing until reload() clears the flag.
     */
    private var inov5Shown: Boolean = false
    /**
     * True when the mobile side is under maintenance, or when an INOV002 answer held no mobile
     * list; hasAnyDocuments treats a true flag as having documents.
     */
    var maintenanceMf: Boolean = false
    var maintenanceFn: Boolean = false
    private var customerAccountsList: List<CustomerAccountType> = ArrayList()
    private var customerAccount: CustomerAccountType? = null
    /**
     * Assigned only by the invoice event handler after the answer check; setupArea,
     * checkInvoiceError, setupDropdown and hasAnyDocuments read it, so calling them before the
     * first answered invoice event throws UninitializedPropertyAccessException.
     */
    lateinit var updateEvent: UpdateInvoiceOverviewEvent

    /**
     * Set from the selected list in setupDocuments and matched against the account numbers in
     * setupStatusCard.
     */
    private var accountNumber: String = ""
    var isReloading = ObservableBoolean()
    var messageStatus: ObservableField<MessageState> = ObservableField(MessageState.NONE)
    var reloadOnError = ObservableBoolean(true)

    /**
     * Each child view model receives this instance and can call back into it.
     */
    var invoiceStatusCardViewModel = InvoiceStatusCardViewModel(this)
    var invoiceDocumentsViewModel = InvoiceDocumentsViewModel(this)
    var invoiceAreaViewModel = InvoiceAreaViewModel(this)
    var invoiceDropdownViewModel = InvoiceDropdownViewModel(this)

    public override fun startUpdate() {
        // reset the invoice data once no maintenance is active anymore
        if (reloadNeeded) {
            // The checks short-circuit and each match also shows a message, so with mobile
            // maintenance active the fixline and general checks do not run here.
            if (!checkMobileMaintenance() && !checkFixlineMaintenance() && !checkGeneralMaintenance()) {
                InvoiceOverviewModel.reset()
                reloadNeeded = false
            }
        }

        // Runs on every start, maintenance or not; the resulting UpdateContractsEvent is what
        // starts the invoice and account updates.
        ContractsModel.startUpdateViewModels()
    }

    fun onEventMainThread(event: UpdateInvoiceOverviewEvent) {
        // Updated before the answer check, so progress is reflected even for events that carry no
        // server answer.
        showHeaderSpinner.set(false)
        isReloading.set(event.isReloading)

        if (!event.answerReceivedFromServer) {
            return
        }

        // Cleared before the checks so the flags reflect only the current maintenance list; the
        // checks below set them again.
        maintenanceMf = false
        maintenanceFn = false

        messageStatus.set(MessageState.NONE)

        // Example: only mobile maintenance active gives general false, fixline false, mobile true,
        // so BELOW_AREA is set and maintenanceMf becomes true; the line below then stops after
        // fixline returns false, leaving BELOW_AREA.
        if (checkGeneralMaintenance() || checkFixlineMaintenance() || checkMobileMaintenance()) {
            reloadNeeded = true
        }

        // With both partial maintenances active, both checks show their below-area message again
        // (the mobile one last), and the state is then raised to FULLSCREEN while keeping that
        // message.
        if (checkFixlineMaintenance() && checkMobileMaintenance()) {
            messageStatus.set(MessageState.FULLSCREEN)
        }

        updateEvent = event

        if (updateEvent.errorEvent != null) {
            // G03 stops processing here, before viewed invoices are marked and before the area is
            // set up.
            if (updateEvent.errorEvent!!.errorResponseCode == ErrorResponseCode.G03) {
                val errorTitle = event.errorEvent!!.errorTitle
                val errorMessage = event.errorEvent!!.errorMessage

                showFullscreenMessage(errorTitle, errorMessage, null)
                return
            }
        }

        // A fullscreen state, whether from maintenance or set elsewhere, skips marking and area
        // setup.
        if (messageStatus.get() != MessageState.FULLSCREEN) {
            InvoiceOverviewModel.markViewedInvoices(event.reoDocumentLists)
            // checkInvoiceError returns true only for INOV001 and INOV003, which block the area.
            if (!checkInvoiceError()) {
                setupArea()
            }
        }
    }

    private fun setupStatusCard() {
        // The last matching account wins. If none matches, customerAccount is null.
        customerAccount = null
        for (type in customerAccountsList) {
            if (type.customerAccountNumber == accountNumber) {
                customerAccount = type
            }
        }

        invoiceStatusCardViewModel.setupStatusCard(customerAccount)
    }

    fun onEventMainThread(event: UpdateCustomerAccountsEvent) {
        if (!event.answerReceivedFromServer) {
            return
        }

        // On G03 the account list is not replaced, so the previous accounts stay cached.
        if (event.errorEvent != null && event.errorEvent!!.errorResponseCode == ErrorResponseCode.G03) {
            val errorTitle = event.errorEvent!!.errorTitle
            val errorMessage = event.errorEvent!!.errorMessage

            showFullscreenMessage(errorTitle, errorMessage, null)
        } else {
            // Copied into a new ArrayList so the cached list is independent of the event's list
            // object.
            customerAccountsList = ArrayList(event.customerAccountsList)
            setupStatusCard()
        }
    }

    /**
     * Returns true if any contract passes the single-contract check or the list is empty, and
     * false for null; for example, one failing contract gives false.
     */
    private fun userHasReadAccess(contracts: List<ContractType>?): Boolean {
        if (contracts == null) {
            return false
        }

        for (contract in contracts) {
            if (userHasReadAccess(contract)) {
                return true
            }
        }
        return contracts.isEmpty()
    }

    private fun userHasReadAccess(contract: ContractType?): Boolean {

        if (contract == null) {
            return false
        }

        // Compares against the ordinal of ContractSource.MOBILE, so reordering that enum changes
        // the result. Mobile contracts need one of two exact role strings; every other source
        // needs both repository values "reo" and "master" to parse as true, and parseBoolean gives
        // false for null or any text other than "true" (case-insensitive).
        if (contract.contractSourceId == ContractSource.MOBILE.ordinal) {
            return contract.mobileRole == "Vertragspartner" || contract.mobileRole == "Rechnungsempfaenger"
        }
        else {
            return java.lang.Boolean.parseBoolean(App.getModule().repository.getGeneralInfo("reo")) && java.lang.Boolean.parseBoolean(App.getModule().repository.getGeneralInfo("master"))
        }
    }

    /**
     * A null title becomes an empty string; with no resId given, the fullscreen and below-area
     * messages use the information icon, and the below-dropdown message uses the warning icon.
     */
    fun showFullscreenMessage(title: String?, message: String, resId: Int?) {
        messageStatus.set(MessageState.FULLSCREEN)

        val m = AMessage()
        m.title = title ?: ""
        m.message = message
        m.iconResourceId = resId ?: R.drawable.ic_information_outline_black_background_white

        aMessageViewModel.currentMessage.set(m)
    }

    fun showBelowAreaMessage(title: String?, message: String, resId: Int?) {
        messageStatus.set(MessageState.BELOW_AREA)

        val m = AMessage()
        m.title = title ?: ""
        m.message = message
        m.iconResourceId = resId ?: R.drawable.ic_information_outline_black_background_white

        aMessageViewModel.currentMessage.set(m)
    }

    fun showBelowDropdownMessage(title: String?, message: String, resId: Int?) {
        messageStatus.set(MessageState.BELOW_DROPDOWN)

        val m = AMessage()
        m.title = title ?: ""
        m.message = message
        m.iconResourceId = resId ?: R.drawable.ic_warning

        aMessageViewModel.currentMessage.set(m)
    }

    private fun setupArea() {
        // INOV004 with no document lists clears both contract flags, so the area gets false and
        // false; otherwise the flags from the last contracts event are used.
        if (updateEvent.errorEvent != null && updateEvent.errorEvent!!.errorResponseCode == ErrorResponseCode.INOV004) {
            if (ListUtils.isEmpty(updateEvent.reoDocumentLists)) {
                hasMobileContracts = false
                hasFixlineContracts = false
            }
        }

        invoiceAreaViewModel.setupArea(updateEvent, hasMobileContracts, hasFixlineContracts)
    }

    private fun checkInvoiceError(): Boolean {
        if (updateEvent.errorEvent != null) {
            when (updateEvent.errorEvent!!.errorResponseCode) {
                ErrorResponseCode.INOV001 -> {
                    val errorTitle = updateEvent.errorEvent!!.errorTitle
                    val errorMessage = updateEvent.errorEvent!!.errorMessage

                    showFullscreenMessage(errorTitle, errorMessage, null)
                    return true
                }
                ErrorResponseCode.INOV002 -> {
                    val errorMessage = updateEvent.errorEvent!!.errorMessage

                    showBelowAreaMessage(null, errorMessage, null)

                    // Both flags start true and each side that has a list clears its own. Example:
                    // only mobile lists gives maintenanceMf false and maintenanceFn true, so the
                    // fixline side is treated as under maintenance.
                    maintenanceMf = true
                    maintenanceFn = true

                    if (updateEvent.reoDocumentLists != null) {
                        for (list in updateEvent.reoDocumentLists) {
                            if (list.isMobile) {
                                maintenanceMf = false
                            } else {
                                maintenanceFn = false
                            }
                        }
                    }

                    return false
                }
                ErrorResponseCode.INOV003 -> {
                    val errorMessage = updateEvent.errorEvent!!.errorMessage

                    showFullscreenMessage(null, errorMessage, null)
                    return true
                }
                ErrorResponseCode.INOV005 -> {

                    // INOV005 with both title and message empty is ignored; otherwise the dialog
                    // is shown at most once per inov5Shown cycle, and in every branch the method
                    // returns false so the area is still set up.
                    if (TextUtils.isEmpty(updateEvent.errorEvent!!.errorTitle) && TextUtils.isEmpty(updateEvent.errorEvent!!.errorMessage)) {
                        return false
                    } else {
                        if (!inov5Shown) {
                            inov5Shown = true

                            val dialog = Dialog()
                            dialog.iconResourceId = R.drawable.ic_information_outline_black

                            val errorTitle = updateEvent.errorEvent!!.errorTitle
                            dialog.title = errorTitle

                            val errorMessage = updateEvent.errorEvent!!.errorMessage
                            dialog.message = errorMessage

                            dialog.negativeButtonTextResourceId = R.string.dialog_button_close
                            // Closing the dialog reports it as handled to DialogModel.
                            dialog.dialogActionListener = object : DialogActionListener() {
                                override fun onNegativeButton() {
                                    DialogModel.setDialogHandled(dialog)
                                }
                            }

                            DialogModel.showDialog(dialog)

                            return false
                        }
                        return false
                    }
                }
                else -> return false
            }
        }

        return false
    }

    /**
     * When the chosen area has neither documents nor a maintenance flag, a no-documents message is
     * shown and the dropdown is not set up. Otherwise only the message state changes: BELOW_AREA
     * if that side's flag is set, NONE if not, and the existing message content stays as it was.
     */
    fun setupDropdown(areaState: InvoiceAreaViewModel.AreaState) {
        if (!hasAnyDocuments(areaState === InvoiceAreaViewModel.AreaState.MF)) {
            val string = App.getInstance().getString(R.string.invoice_overview_no_reodocs_available)
            showBelowAreaMessage(null, string, R.drawable.ic_icon_bill_circle)
            return
        } else {
            if (areaState === InvoiceAreaViewModel.AreaState.FN && maintenanceFn) {
                messageStatus.set(MessageState.BELOW_AREA)
            } else if (areaState === InvoiceAreaViewModel.AreaState.MF && maintenanceMf) {
                messageStatus.set(MessageState.BELOW_AREA)
            } else {
                messageStatus.set(MessageState.NONE)
            }
        }

        invoiceDropdownViewModel.setupDropdown(areaState)
    }

    fun hasAnyDocuments(forMobile: Boolean): Boolean {
        // && binds tighter than ||, so each side's own maintenance flag counts as having
        // documents, which lets setupDropdown reach its maintenance state.
        if (forMobile && maintenanceMf || !forMobile && maintenanceFn) {
            return true
        }

        // Only lists of the requested side that also hold a non-empty document list count.
        for (reoDocList in updateEvent.reoDocumentLists) {
            if (reoDocList.isMobile == forMobile) {
                if (!ListUtils.isEmpty(reoDocList.reoDocumentList)) {
                    return true
                }
            }
        }
        return false
    }

    fun setupDocuments(selection: ReoDocListType?) {
        // Content and message are cleared first, so under maintenance or with a null selection the
        // document list stays empty; checkIfMaintenance may set a message again.
        invoiceDocumentsViewModel.content.clear()
        messageStatus.set(MessageState.NONE)
        if (!checkIfMaintenance() && selection != null) {
            // Mobile lists are keyed by customerAccount and all others by bkto.
            accountNumber = if (selection.isMobile) selection.customerAccount else selection.bkto
            setupStatusCard()
            invoiceDocumentsViewModel.setupDocuments(selection)
        }
    }

    /**
     * Clears the once-only dialog flag and the account cache before restarting both models, so the
     * status card gets null until new accounts arrive.
     */
    fun reload() {
        isReloading.set(true)
        inov5Shown = false
        customerAccountsList = ArrayList()
        customerAccount = null
        InvoiceOverviewModel.reload()
        CustomerAccountModel.reload()
    }

    //if general maintenance is active => do not allow invoice flow further than overview
    //after selecting a segment

    //if partial maintenance for mobile is active => show warning message in selected area
    //if only mobile is affected, no data is shown for mobile, for fixline the rest happens normally

    //if partial maintenance for fixline is active => show warning message in selected area
    //if only fixline is affected, no data is shown for fixline, for mobile the rest happens normally

    fun checkIfMaintenance(): Boolean {
        // General maintenance is checked first; any area other than MF, null included, falls
        // through to the fixline check, and each matching check shows its message as a side
        // effect.
        if (checkGeneralMaintenance()) {
            return true
        } else if (invoiceAreaViewModel.currentArea.get() === InvoiceAreaViewModel.AreaState.MF) {
            return checkMobileMaintenance()
        } else {
            return checkFixlineMaintenance()
        }
    }

    private fun checkGeneralMaintenance(): Boolean {
        // The first entry with a matching id decides.
        for (maintenance in MaintenanceModel.getMaintenanceList()) {
            if (MaintenanceMode.INVOICES_GENERAL.id == maintenance.id) {
                val title = maintenance.heading
                val message = maintenance.text

                showFullscreenMessage(title, message, R.drawable.ic_icon_warning_on_circle)
                return true
            }
        }
        return false
    }

    fun checkMobileMaintenance(): Boolean {
        for (maintenance in MaintenanceModel.getMaintenanceList()) {
            // Both the invoice-specific and the broader mobile ids match; this only ever sets
            // maintenanceMf, which is cleared in the invoice event handler.
            if ((MaintenanceMode.INVOICES_MOBILE.id == maintenance.id) || (MaintenanceMode.MOBILE.id == maintenance.id)) {

                val title = maintenance.heading
                val message = maintenance.text

                showBelowAreaMessage(title, message, R.drawable.ic_icon_warning_on_circle)
                maintenanceMf = true
                return true
            }
        }
        return false
    }

    fun checkFixlineMaintenance(): Boolean {
        for (maintenance in MaintenanceModel.getMaintenanceList()) {
            // Same matching for the fixline ids; this only ever sets maintenanceFn.
            if ((MaintenanceMode.INVOICES_FIXEDLINE.id == maintenance.id) || (MaintenanceMode.FIXEDLINE.id == maintenance.id)) {

                val title = maintenance.heading
                val message = maintenance.text

                showBelowAreaMessage(title, message, R.drawable.ic_icon_warning_on_circle)
                maintenanceFn = true
                return true
            }
        }
        return false
    }

    fun onEventMainThread(event: UpdateContractsEvent) {
        if (!event.answerReceivedFromServer) {
            return
        }

        // Users with read access who hold a fixline master or contract partner skip the
        // maintenance checks and go straight to the updates. Otherwise any matching maintenance
        // check shows its own message and also sends control to the else branch, so the updates
        // still start; the no-permission message appears only when no maintenance matches.
        if (!(userHasReadAccess(event.contractsList) && (ContractUtil.containsFixlineMaster(event.contractsList) ||
                        ContractUtil.containsContractPartner(event.contractsList))) && !checkGeneralMaintenance() &&
                !checkFixlineMaintenance() && !checkMobileMaintenance()) {
            messageStatus.set(MessageState.FULLSCREEN)

            val m = AMessage()

            m.messageResourceId = R.string.invoice_overview_no_permission

            m.iconResourceId = R.drawable.ic_warning

            aMessageViewModel.currentMessage.set(m)
            // Turned off so this permission message is not treated as a reloadable error.
            reloadOnError.set(false)
        } else {
            InvoiceOverviewModel.startUpdateViewModels()
            CustomerAccountModel.startUpdateViewModels()
        }

        // Updated after either branch on every answered event; setupArea passes them on to the
        // area view model.
        hasMobileContracts = ContractUtil.containsMobile(event.contractsList)
        hasFixlineContracts = ContractUtil.containsFixline(event.contractsList)
    }
}
