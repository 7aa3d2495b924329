package de.meldalio.android.customercenter.invoices.event;

import java.util.List;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.event.UpdateEvent;

/**
 * The invoice document lists that the app holds, posted by InvoiceOverviewModel.
 */
public class UpdateInvoiceOverviewEvent extends UpdateEvent {
    public final List<ReoDocListType> reoDocumentLists;

    public UpdateInvoiceOverviewEvent(List<ReoDocListType> reoDocumentLists) {
        this.reoDocumentLists = reoDocumentLists;
    }
}
