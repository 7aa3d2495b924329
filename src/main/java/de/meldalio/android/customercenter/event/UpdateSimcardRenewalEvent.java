package de.meldalio.android.customercenter.event;

/**
 * Event to update UI after sim card renewal
 */
public class UpdateSimcardRenewalEvent {

    public boolean success; // success or failure of the renewal request

    /**
     * Carries only the outcome; no error detail accompanies a failure.
     */
    public UpdateSimcardRenewalEvent(boolean success) {
        this.success = success;
    }
}
