/*
 * Tracks which invoice tab (MF, FN or NONE) is active and whether each tab has content. setupArea
 * reads the parent's maintenance flags, picks an area and makes the parent rebuild the dropdown
 * for it. When neither tab has content, it shows a fullscreen message instead. selectTab switches
 * tabs, sends a tracking event, runs the parent's maintenance check and then rebuilds the
 * dropdown. currentArea is the shared state that both methods read and change.
 */
package de.meldalio.android.customercenter.invoices.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.invoices.event.UpdateInvoiceOverviewEvent

class InvoiceAreaViewModel(private val invoiceOverviewViewModel: InvoiceOverviewViewModel) {
    var hasFixlineContent = ObservableBoolean()
    var hasMobileContent = ObservableBoolean()
    private var updateEvent: UpdateInvoiceOverviewEvent? = null

    /**
     * Starts at NONE, so on the first setupArea call MF is preferred whenever mobile content
     * exists.
     */
    var currentArea = ObservableField(AreaState.NONE)
    fun setupArea(updateInvoiceOverviewEvent: UpdateInvoiceOverviewEvent,
                  hasMobileContracts: Boolean, hasFixlineContracts: Boolean) {
        // A maintenance flag forces the matching tab to count as having content, even with no
        // contracts.
        if (!invoiceOverviewViewModel.maintenanceMf) {
            this.hasMobileContent.set(hasMobileContracts)
        } else {
            this.hasMobileContent.set(true)
        }
        if (!invoiceOverviewViewModel.maintenanceFn) {
            this.hasFixlineContent.set(hasFixlineContracts)
        } else {
            this.hasFixlineContent.set(true)
        }
        this.updateEvent = updateInvoiceOverviewEvent
        if (!this.hasMobileContent.get() && !this.hasFixlineContent.get()) {
            invoiceOverviewViewModel.showFullscreenMessage(null, App.getInstance().getString(R.string.invoice_overview_no_reodocs_available), R.drawable.ic_icon_bill_circle)
            currentArea.set(AreaState.NONE)
        } else if (this.hasMobileContent.get() && currentArea.get() != AreaState.FN) {
            currentArea.set(AreaState.MF)

            invoiceOverviewViewModel.setupDropdown(currentArea.get()!!)
        } else if (this.hasFixlineContent.get() && currentArea.get() != AreaState.MF) {
            currentArea.set(AreaState.FN)

            invoiceOverviewViewModel.setupDropdown(currentArea.get()!!)
        } else if (currentArea.get() == AreaState.FN && !this.hasFixlineContent.get() && this.hasMobileContent.get()) {
            selectTab(AreaState.MF)
        } else if (currentArea.get() == AreaState.MF && !this.hasMobileContent.get() && this.hasFixlineContent.get()) {
            selectTab(AreaState.FN)
        } else {
            currentArea.set(AreaState.NONE)
        }
    }

    fun selectTab(areaState: AreaState) {
        // Re-selecting the active tab does nothing: no tracking and no dropdown rebuild.
        if (areaState == currentArea.get()) {
            return
        }
        if (areaState == AreaState.MF) {
            val module = App.getModule()

            // tracking call for tab mobile
            module.trackingManager.trackEvent("kundencenter-app.rechnung.tabbar.mf")
            // currentArea is set first, so the dropdown setup below receives the new area; the
            // non-null assertion holds because it was just set.
            currentArea.set(AreaState.MF)
            invoiceOverviewViewModel.checkMobileMaintenance()
            invoiceOverviewViewModel.setupDropdown(currentArea.get()!!)
        } else if (areaState == AreaState.FN) {
            val module = App.getModule()

            // tracking call for tab fixed line
            module.trackingManager.trackEvent("kundencenter-app.rechnung.tabbar.fn")
            currentArea.set(areaState)
            invoiceOverviewViewModel.checkFixlineMaintenance()
            invoiceOverviewViewModel.setupDropdown(currentArea.get()!!)
        }
    }

    enum class AreaState {
        MF,
        FN,
        NONE
    }
}
