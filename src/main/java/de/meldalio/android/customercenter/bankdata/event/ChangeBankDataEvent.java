package de.meldalio.android.customercenter.bankdata.event;

import de.meldalio.android.customercenter.event.UpdateEvent;

/**
 * Event for indicating that the change bank data information has been updated
 *
 */

public class ChangeBankDataEvent extends UpdateEvent {
    /**
     * Carries no data; it only tells listeners that the change bank data state was updated.
     */
    public ChangeBankDataEvent() {
        super();
    }
}
