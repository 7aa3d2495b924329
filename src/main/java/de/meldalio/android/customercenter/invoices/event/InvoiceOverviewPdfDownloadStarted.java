package de.meldalio.android.customercenter.invoices.event;

/**
 * Posted when the PDF download for the invoice overview starts.
 */
public class InvoiceOverviewPdfDownloadStarted {
}
