package de.meldalio.android.customercenter.bankdata.event;

/**
 * event fired to return to original bankdata screen
 *
 */

public class BankDataReturnToStartEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public BankDataReturnToStartEvent() {
        super();
    }
}
