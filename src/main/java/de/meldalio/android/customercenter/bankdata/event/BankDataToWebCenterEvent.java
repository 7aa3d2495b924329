package de.meldalio.android.customercenter.bankdata.event;

/**
 * to be fired when bankdata should go to webcenter
 *
 */

public class BankDataToWebCenterEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public BankDataToWebCenterEvent() {
    }
}
