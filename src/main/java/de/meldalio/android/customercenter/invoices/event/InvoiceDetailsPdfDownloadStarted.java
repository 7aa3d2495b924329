package de.meldalio.android.customercenter.invoices.event;

/**
 * Posted when the PDF download for the invoice details starts.
 */
public class InvoiceDetailsPdfDownloadStarted {
}
