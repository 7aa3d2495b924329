/*
 * Feeds the contract-name settings screen with contracts and one item view model per contract, and
 * shows a header spinner while waiting. startUpdate either treats data as already received for an
 * anonymous user or asks ContractsModel to update. The results come back through
 * onEventMainThread(UpdateContractsEvent), which refills contracts and rebuilds contractItems. The
 * spinner shows exactly while contractsReceivedFromDDS is false.
 */
package de.meldalio.android.customercenter.viewmodel

import androidx.databinding.ObservableArrayList

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType
import de.meldalio.android.customercenter.event.UpdateContractsEvent
import de.meldalio.android.customercenter.model.ContractsModel
import de.meldalio.android.customercenter.model.TbsLoginModel
import de.meldalio.android.customercenter.view.ContractNameItem
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel

class ContractNameSettingsViewModel : AbstractViewModel() {

    var contracts: ObservableArrayList<ContractType> = ObservableArrayList()
    var contractItems: ObservableArrayList<AbstractItemViewModel> = ObservableArrayList()
    /**
     * Starts false, so the spinner shows until startUpdate or an event sets this flag.
     */
    private var contractsReceivedFromDDS: Boolean = false

    override fun startUpdate() {
        // For an anonymous user no update is requested, and the spinner is hidden at once.
        if (TbsLoginModel.anonymousUserLoggedIn()) {
            contractsReceivedFromDDS = true
        } else {
            ContractsModel.startUpdateViewModels()
        }
        updateSpinner()
    }

    /**
     * Listener to the downloaded contracts from DDS
     */
    fun onEventMainThread(event: UpdateContractsEvent) {
        // For an anonymous user the event's list is ignored and contracts are emptied.
        if (TbsLoginModel.anonymousUserLoggedIn()) {
            contractsReceivedFromDDS = true
            contracts.clear()
            updateSpinner()
            return
        }
        // The event's contracts are loaded even when no server answer has arrived; for example,
        // answerReceivedFromServer false with 3 contracts keeps the spinner visible and builds 3
        // items.
        contractsReceivedFromDDS = event.answerReceivedFromServer
        updateSpinner()
        contracts.clear()
        contracts.addAll(event.contractsList)
        setupContractItems()
    }

    /**
     * Builds one ContractNameItem per contract
     */
    private fun setupContractItems() {
        // The list is cleared first so the items match contracts one to one, in the same order.
        contractItems.clear()
        for (contractType in contracts) {
            contractItems.add(ContractNameItem(contractType))
        }
    }

    /**
     * Shows or hides the Spinner in the Header of this screen
     */
    private fun updateSpinner() {
        showHeaderSpinner.set(!contractsReceivedFromDDS)
    }
}
