package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Opens the invoice EVN PDF.
 */
public class LaunchInvoiceEvnPdfEvent {
    //Event without parameters
}
