/*
 * Result holder carrying the invoice PDF as a String, read through a single getter.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class InvoicePdfDownloadResult extends BackendResultWithErrorCodes {

    private String invoiceAsPdf;

    public String getInvoiceAsPdf() {
        return invoiceAsPdf;
    }
}
