package de.meldalio.android.customercenter.bankdata.event;

/**
 * Event when date on bank data input screen was clicked
 */

public class BankDataDateClickedEvent {
    /**
     * Carries no data; the event type alone signals the click.
     */
    public BankDataDateClickedEvent() {

    }
}
