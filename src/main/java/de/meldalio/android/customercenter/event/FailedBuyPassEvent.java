/*
 * Wraps the BackendCommandErrorEvent for a failed pass purchase, holding the same reference that
 * was passed in rather than a copy.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class FailedBuyPassEvent {
    public BackendCommandErrorEvent backendCommandErrorEvent;

    public FailedBuyPassEvent(BackendCommandErrorEvent backendCommandErrorEvent) {
        this.backendCommandErrorEvent = backendCommandErrorEvent;
    }
}
