package de.meldalio.android.customercenter.invoices.event;

import de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem;

/**
 * The user chose a customer account in the invoice overview's drop-down.
 */
public class AccountSelectedEvent {
    public final InvoiceOverviewDropdownItem item;

    public AccountSelectedEvent(InvoiceOverviewDropdownItem item) {
        this.item = item;
    }
}
