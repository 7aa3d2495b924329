/*
 * Immutable event object wrapping one invoice document; the constructor stores the reference as
 * passed, null included, and nothing copies it.
 */
package de.meldalio.android.customercenter.invoices.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;

/**
 * Opens the details of an invoice document.
 */
public class LaunchInvoiceDetailFragmentEvent {
    public final ReoDocumentType document;

    public LaunchInvoiceDetailFragmentEvent(ReoDocumentType document) {
        this.document = document;
    }
}
