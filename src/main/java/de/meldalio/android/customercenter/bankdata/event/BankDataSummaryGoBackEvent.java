package de.meldalio.android.customercenter.bankdata.event;

/**
 * Event for going back from the bank data summary screen
 *
 */

public class BankDataSummaryGoBackEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public BankDataSummaryGoBackEvent() {
        super();
    }
}
