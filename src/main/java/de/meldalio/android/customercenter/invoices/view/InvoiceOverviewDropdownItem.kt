/*
 * Builds the two display texts for one account entry from a ReoDocListType and reports when the
 * entry is chosen. At construction, initialize fills account with a German label: the customer
 * account for mobile lists, the booking account otherwise. It also fills number with a summary of
 * the contract phone numbers. onClick posts an AccountSelectedEvent carrying this item on the
 * default EventBus, so anything reacting to it can read docList and both texts.
 */
package de.meldalio.android.customercenter.invoices.view

import androidx.databinding.ObservableField
import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocContractType
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType
import de.meldalio.android.customercenter.invoices.event.AccountSelectedEvent
import de.meldalio.android.customercenter.model.SharedPreferencesModel
import de.meldalio.android.customercenter.util.StringUtils
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel

class InvoiceOverviewDropdownItem(var docList: ReoDocListType) : AbstractItemViewModel() {
    var number: ObservableField<String> = ObservableField("")
    var account: ObservableField<String> = ObservableField("")

    init {
        initialize(docList)
    }

    fun onClick() {
        EventBus.getDefault().post(AccountSelectedEvent(this))
    }

    private fun initialize(docList: ReoDocListType) {
        if (docList.isMobile) {
            account.set("Kundenkonto " + docList.customerAccount)
        } else {
            account.set("Buchungskonto " + docList.bkto)
        }
        val builder = StringBuilder()
        // Counts only contracts with a non-null displayPhoneNumber; it drives the shown number and
        // the suffix.
        var nrOfNumbers = 0
        val entries: List<ReoDocContractType> = docList.contracts

        for (contract in entries) {
            if (contract.displayPhoneNumber == null) {
                continue
            }
            val phoneNr: String = contract.displayPhoneNumber

            // der Erste und jede als wichtig definierte Nummer wird im Display Text gezeigt
            if (++nrOfNumbers == 1 || contract.mainNumber) {
                builder.setLength(0)
                builder.append(phoneNr)

                // check for contract name
                val contractName = SharedPreferencesModel.getContractName(contract.contractId, docList.isMobile)
                if (!StringUtils.isEmpty(contractName)) {
                    builder.setLength(0)
                    builder.append(contractName)
                }
            }
        }

        // Example: three numbered contracts give "B (+2 Nummern)". With none, number becomes the
        // empty string.
        if (nrOfNumbers > 1) {
            builder.append(" (+" + (nrOfNumbers - 1) + " Nummern)")
        }
        number.set(builder.toString())
    }
}
