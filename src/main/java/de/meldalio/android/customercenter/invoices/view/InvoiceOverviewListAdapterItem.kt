/*
 * Row model for one invoice document. datum, betrag, typ and unterMonat are public fields that are
 * left unset here; unterMonat starts at -1. A click only forwards the wrapped ReoDocumentType to
 * InvoiceDocumentsViewModel.onInvoiceClick.
 */
package de.meldalio.android.customercenter.invoices.view

import android.view.View
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDocumentsViewModel
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel

class InvoiceOverviewListAdapterItem(private val viewModel: InvoiceDocumentsViewModel,
                                     private val reoDocumentType: ReoDocumentType) : AbstractItemViewModel() {
    var datum: String? = null
    var betrag: String? = null
    var typ: String? = null
    var unterMonat = -1

    fun onClick(view: View) {
        viewModel.onInvoiceClick(reoDocumentType)
    }

}
