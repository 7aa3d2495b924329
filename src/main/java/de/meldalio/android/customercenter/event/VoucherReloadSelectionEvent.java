package de.meldalio.android.customercenter.event;

/**
 * Event to reload the voucher selection.
 */
public class VoucherReloadSelectionEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public VoucherReloadSelectionEvent() {
    }
}
