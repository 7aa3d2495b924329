package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Opens the invoice PDF.
 */
public class OpenInvoicePdfEvent {
    //Event without parameters
}
