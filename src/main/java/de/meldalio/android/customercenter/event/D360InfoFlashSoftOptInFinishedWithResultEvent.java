/*
 * Carries the boolean result given when the D360 info flash soft opt-in finishes.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class D360InfoFlashSoftOptInFinishedWithResultEvent {
    public boolean result;

    public D360InfoFlashSoftOptInFinishedWithResultEvent(boolean result) {
        this.result = result;
    }
}
