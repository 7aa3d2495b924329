/*
 * Reports the result of a web code check as one success flag.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class CheckWebcodeResultEvent {
    public boolean success;

    public CheckWebcodeResultEvent(boolean success) {
        this.success = success;
    }
}
