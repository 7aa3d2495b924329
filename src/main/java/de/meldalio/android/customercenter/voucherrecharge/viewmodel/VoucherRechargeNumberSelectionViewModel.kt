/*
 * Builds and drives the number-selection list of the voucher recharge flow. Contracts arrive
 * through onEventMainThread and trigger loadItems, which rebuilds itemModelList from valid
 * contract numbers, then the number history, then one trailing OTHER entry. It preselects one item
 * and mirrors it into VoucherRechargeStore. selectItem records the user's choice, and onContinue
 * routes to the summary screen, a direct voucher recharge, or the options screen, depending on the
 * item state and whether a voucher code exists.
 */
package de.meldalio.android.customercenter.voucherrecharge.viewmodel

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType
import de.meldalio.android.customercenter.event.ContractsLoadedEvent
import de.meldalio.android.customercenter.event.ShowScreenEvent
import de.meldalio.android.customercenter.model.ConnectionMode
import de.meldalio.android.customercenter.model.PreferenceHelper
import de.meldalio.android.customercenter.model.UserSession2
import de.meldalio.android.customercenter.util.ContractUtils
import de.meldalio.android.customercenter.screens.recharge.RechargeOptionsScreen
import de.meldalio.android.customercenter.screens.recharge.RechargeSummaryScreen
import de.meldalio.android.customercenter.voucherrecharge.model.VoucherRechargeNumberItemModel
import de.meldalio.android.customercenter.voucherrecharge.model.VoucherRechargeStore
import de.meldalio.android.customercenter.voucherrecharge.viewmodel.itemviewmodel.VoucherRechargeNumberSelectionItemViewModel

/**
 * Logic for the Voucher Recharge flow.
 */
class VoucherRechargeNumberSelectionViewModel : BaseViewModel() {

    /**
     * Enum for the state of the current item.
     * Is used for displaying different views on the screen.
     */
    enum class RechargeItemState {
        CONTRACT,
        HISTORY,
        OTHER
    }

    /**
     * Stays null until the first ContractsLoadedEvent, so an earlier loadItems lists only history
     * and the OTHER entry.
     */
    private var contracts: List<ContractType>? = null
    private var voucherCode: String? = null
    /**
     * Set only by selectSavedNumber or selectItem, and it must be set before onContinue or
     * updateSelection runs, or access throws.
     */
    lateinit var selectedNumberItemModel: VoucherRechargeNumberItemModel

    /**
     * Items match by number, so a contract and a history entry that share a number are both marked
     * selected. The OTHER item matches by state, because its number holds a display label.
     */
    private fun updateSelection() {
        for (item in itemModelList) {
            val numberSelectionItemViewModel = item as VoucherRechargeNumberSelectionItemViewModel
            if (selectedNumberItemModel.itemState === RechargeItemState.OTHER && numberSelectionItemViewModel.model.itemState === RechargeItemState.OTHER) {
                numberSelectionItemViewModel.selected.set(true)
            } else {
                numberSelectionItemViewModel.selected.set(numberSelectionItemViewModel.model.number == selectedNumberItemModel.number)
            }
        }
    }

    /**
     * Only turns selections on. When several items share the saved number, the last one becomes
     * selectedNumberItemModel.
     */
    private fun selectSavedNumber() {
        if (VoucherRechargeStore.hasSavedNumber()) {
            //set selection again
            for (item in itemModelList) {
                val numberSelectionItemViewModel = item as VoucherRechargeNumberSelectionItemViewModel
                if (numberSelectionItemViewModel.model.number == VoucherRechargeStore.getSavedNumberItem().number) {
                    numberSelectionItemViewModel.selected.set(true)
                    selectedNumberItemModel = numberSelectionItemViewModel.model
                }
            }
        }
    }

    /**
     * Clears the user session and deactivates the recharge store when the view model is destroyed.
     */
    override fun onCleared() {
        UserSession2.clear()
        VoucherRechargeStore.setStoreActive(false)
    }

    /**
     * The voucher code is read once at construction, so later changes in the store are not seen by
     * onContinue.
     */
    init {
        voucherCode = VoucherRechargeStore.getVoucherCode()
    }

    fun loadItems() {
        // Rebuilds from scratch under the list's lock, so repeated calls from events and deletions
        // do not add duplicates.
        synchronized(itemModelList) {
            itemModelList.clear()

            var firstItemSelected = false

            contracts?.forEach { contractType ->
                if(ContractUtils.isValidContract(contractType)) {
                    // Skips contracts without a usable display number, including the literal
                    // placeholder text.
                    if (contractType.displayPhoneNumber != null && contractType.displayPhoneNumber.length > 0 && "Keine Telefonnummer" != contractType.displayPhoneNumber) {
                        val model = VoucherRechargeNumberItemModel(
                                contractType.displayPhoneNumber,
                                getContractName(contractType),
                                RechargeItemState.CONTRACT)
                        val vm = VoucherRechargeNumberSelectionItemViewModel(this, model)

                        // The first qualifying contract is preselected when no contract is stored.
                        // Otherwise only the stored contract itself is preselected.
                        if (!firstItemSelected) {
                            if (VoucherRechargeStore.getSelectedContract() == null || VoucherRechargeStore.getSelectedContract() == contractType) {
                                VoucherRechargeStore.saveSelectedNumber(vm.model)
                                vm.selected.set(true);
                                firstItemSelected = true
                            }
                        }

                        itemModelList.add(vm)
                    }
                }
            }

            // add history items
            if(!PreferenceHelper.isHistoryHidden()) {
                for (model in ConnectionMode.getNumberHistory()) {
                    val numberItemModel = VoucherRechargeNumberItemModel(
                            model.number,
                            model.name,
                            RechargeItemState.HISTORY)
                    val vm = VoucherRechargeNumberSelectionItemViewModel(this, numberItemModel)
                    itemModelList.add(vm)

                    // A history item is preselected only when no contract was, so with no
                    // contracts the first history entry wins.
                    if (!firstItemSelected) {
                        VoucherRechargeStore.saveSelectedNumber(vm.model)
                        vm.selected.set(true);
                        firstItemSelected = true
                    }
                }
            }
            // Hides the divider on the last contract or history row, because the OTHER entry is
            // appended after it.
            if(itemModelList.size>0) {
                (itemModelList[itemModelList.size - 1] as VoucherRechargeNumberSelectionItemViewModel).showDivider.set(false)
            }
            val otherModel = VoucherRechargeNumberItemModel(
                    App.getInstance().baseContext.getString(R.string.voucher_recharge_another_number),
                    "",
                    RechargeItemState.OTHER)
            val vm = VoucherRechargeNumberSelectionItemViewModel(this, otherModel)
            itemModelList.add(vm)
            // Runs after every item exists, so the number saved above is matched again and
            // assigned to selectedNumberItemModel.
            selectSavedNumber()
        }
    }

    fun getVoucherCode(): String? {
        return voucherCode
    }

    /**
     * The chosen item is stored first, so the store holds it on every one of the three routes
     * below.
     */
    fun onContinue() {
        VoucherRechargeStore.saveSelectedNumber(selectedNumberItemModel)
        if (selectedNumberItemModel.itemState === RechargeItemState.OTHER) {
            //show other number
            val tracker = App.getModule().tracker
            tracker.trackEvent("kundencenter-app.aufladen.rufnr_auswaehlen.weiter")

            val screen = RechargeSummaryScreen.newScreen()
            // The class's simple name serves as the screen tag, and the event is not posted if the
            // name is null.
            RechargeSummaryScreen::class.simpleName?.let { EventBus.getDefault().post(ShowScreenEvent(screen, true, it)) }
        } else {

            // remember contract name
            if (selectedNumberItemModel.itemState == RechargeItemState.CONTRACT) {
                VoucherRechargeStore.saveContractName(selectedNumberItemModel.name);
            } else {
                VoucherRechargeStore.saveContractName("")
            }

            if (voucherCode != null) {
                // with voucher
                val tracker = App.getModule().tracker
                tracker.trackEvent("kundencenter-app.aufladen.rufnr_auswaehlen.voucher_aufladen")

                // The !! is needed because voucherCode is a mutable property, which Kotlin cannot
                // smart-cast after the null check.
                rechargeWithVoucher(selectedNumberItemModel.number, voucherCode!!)
            } else {
                VoucherRechargeStore.saveNumber(selectedNumberItemModel.number)
                val tracker = App.getModule().tracker
                tracker.trackEvent("kundencenter-app.aufladen.rufnr_auswaehlen.weiter")
                val screen = RechargeOptionsScreen.newScreen()
                RechargeOptionsScreen::class.simpleName?.let { EventBus.getDefault().post(ShowScreenEvent(screen, true, it)) }
            }
        }
    }

    fun selectItem(voucherRechargeNumberItemModel: VoucherRechargeNumberItemModel) {
        when(voucherRechargeNumberItemModel.itemState) {
            RechargeItemState.CONTRACT -> {
                App.getModule().tracker.trackEvent("kundencenter-app.aufladen.rufnr_auswaehlen.vertrag")
            }
            RechargeItemState.HISTORY -> {
                App.getModule().tracker.trackEvent("kundencenter-app.aufladen.rufnr_auswaehlen.historie")
            }
            RechargeItemState.OTHER -> {
                App.getModule().tracker.trackEvent("kundencenter-app.aufladen.rufnr_auswaehlen.andere_rufnr")
            }
        }

        // A voucher is allowed for contract and history numbers but not for the OTHER entry.
        VoucherRechargeStore.setVoucherAllowed(voucherRechargeNumberItemModel.itemState !== RechargeItemState.OTHER)

        VoucherRechargeStore.saveSelectedNumber(voucherRechargeNumberItemModel)
        this.selectedNumberItemModel = voucherRechargeNumberItemModel
        updateSelection()
    }

    /**
     * Deleting reloads the whole list, so the selection is chosen again by loadItems' preselection
     * rules rather than kept.
     */
    fun deleteItem(voucherRechargeNumberItemModel: VoucherRechargeNumberItemModel) {
        ConnectionMode.removeFromHistory(voucherRechargeNumberItemModel)
        loadItems()
    }

    /**
     * Receive the loaded contracts.
     *
     * @param event object with a list of contracts from the backend.
     */
    fun onEventMainThread(event: ContractsLoadedEvent) {
        contracts = event.contracts
        loadItems()
    }
}
