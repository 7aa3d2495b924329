package de.meldalio.android.customercenter.bankdata.event;

/**
 * Event for returning to new bank data input dialog
 *
 */

public class BankDataReturnToNewBankDataEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public BankDataReturnToNewBankDataEvent() {

    }
}
