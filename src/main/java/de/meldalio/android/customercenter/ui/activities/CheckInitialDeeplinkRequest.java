package de.meldalio.android.customercenter.ui.activities;

/**
 * Asks MainActivity to execute the pending deep link. {@code initial} is true for the check
 * after the start.
 */
public class CheckInitialDeeplinkRequest {

    public final boolean initial;

    public CheckInitialDeeplinkRequest() {
        this(false);
    }

    public CheckInitialDeeplinkRequest(boolean initial) {
        this.initial = initial;
    }
}
