/*
 * Drives the account dropdown on the invoice overview. For the mobile or fixed-line area it picks
 * a document list, shows it as the selection and lists the other lists of the same kind as
 * alternatives. Choosing an entry arrives as an AccountSelectedEvent, which rebuilds the dropdown
 * around the new list. Each rebuild hands the chosen list to the overview view model's
 * setupDocuments, so the invoices shown follow the selection. dropdownAvailable is true only when
 * at least one alternative exists.
 */
package de.meldalio.android.customercenter.invoices.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType
import de.meldalio.android.customercenter.invoices.event.AccountSelectedEvent
import de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel

class InvoiceDropdownViewModel(private val invoiceOverviewViewModel: InvoiceOverviewViewModel) : AbstractViewModel() {

    var dropdownSelection = ObservableField<InvoiceOverviewDropdownItem>()
    var dropdownItems = ObservableArrayList<AbstractItemViewModel>()
    var dropdownExpanded = ObservableBoolean(false)
    var dropdownAvailable = ObservableBoolean(false)
    var dropdownVisible = ObservableBoolean(false)


    /**
     * Follows EventBus's main-thread delivery naming. Does nothing while no alternatives exist.
     * Picking a different entry rebuilds around it, and picking the current one only tracks. In
     * both cases the expanded state flips, so a selection made from an open dropdown closes it.
     */
    fun onEventMainThread(event: AccountSelectedEvent) {
        if (dropdownAvailable.get()) {
            if (event.item != dropdownSelection.get()) {
                App.getModule().trackingManager.trackEvent("kundencenter-app.rechnung.combo.kundenkonto")
                setupDropdown(event.item.docList)
            } else {
                App.getModule().trackingManager.trackEvent("kundencenter-app.rechnung.combo")
            }
            dropdownExpanded.set(!dropdownExpanded.get())
        }

    }

    override fun startUpdate() {}

    /**
     * Areas other than MF and FN leave the dropdown unchanged.
     */
    fun setupDropdown(areaState: InvoiceAreaViewModel.AreaState) {
        if (areaState == InvoiceAreaViewModel.AreaState.MF) {
            setupDropdown(findFirstMobileDocumentList())
        } else if (areaState == InvoiceAreaViewModel.AreaState.FN) {
            setupDropdown(findFirstFixedlineDocumentList())
        }
    }

    private fun setupDropdown(reoDocListType: ReoDocListType?) {
        // When no list of the needed kind exists, the dropdown is hidden and the shown documents
        // stay as they were.
        if (reoDocListType == null) {
            dropdownVisible.set(false)
            return
        }
        dropdownVisible.set(true)
        dropdownSelection.set(InvoiceOverviewDropdownItem(reoDocListType))
        // Held false while the items are rebuilt, then set from their count.
        dropdownAvailable.set(false)


        dropdownItems.clear()
        for (reoDocList in invoiceOverviewViewModel.updateEvent.reoDocumentLists) {
            // Alternatives are lists of the same kind, mobile or fixed line, excluding the
            // selected one; for example, three mobile lists give two entries.
            if (reoDocList.isMobile == reoDocListType.isMobile && reoDocList != reoDocListType) {
                dropdownItems.add(InvoiceOverviewDropdownItem(reoDocList))
            }
        }
        val dropdownAvailable: Boolean = dropdownItems.size > 0
        this.dropdownAvailable.set(dropdownAvailable)

        // Forwarded last, once the dropdown state is complete.
        invoiceOverviewViewModel.setupDocuments(reoDocListType)
    }


    /**
     * Finds a first mobile document list. First uses the already selected dropdown entry, if any, then any other mobile
     * document list. If not found any mobile entry, returns null. Does not change data contents.
     */
    private fun findFirstMobileDocumentList(): ReoDocListType? {
        if (dropdownSelection.get() != null && dropdownSelection.get()?.docList != null && dropdownSelection.get()!!.docList.isMobile) {
            return dropdownSelection.get()!!.docList
        }
        for (docList in invoiceOverviewViewModel.updateEvent.reoDocumentLists) {
            if (docList.isMobile) {
                return docList
            }
        }
        return null
    }

    /**
     * Finds a first fixed line document list. First uses the already selected dropdown entry, if any, then any other fixed line,
     * If not found any fixed line entry, returns null. Does not change data contents.
     */
    private fun findFirstFixedlineDocumentList(): ReoDocListType? {
        if (dropdownSelection.get() != null && dropdownSelection.get()?.docList != null && !dropdownSelection.get()!!.docList.isMobile) {
            return dropdownSelection.get()!!.docList
        }
        for (docList in invoiceOverviewViewModel.updateEvent.reoDocumentLists) {
            if (!docList.isMobile) {
                return docList
            }
        }
        return null
    }
}
