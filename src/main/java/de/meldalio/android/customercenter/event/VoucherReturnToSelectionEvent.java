package de.meldalio.android.customercenter.event;

/**
 * Signals that the UI should return to the voucher selection screen.
 */
public class VoucherReturnToSelectionEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public VoucherReturnToSelectionEvent() {
    }
}
