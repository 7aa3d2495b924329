/*
 * Has no fields, so its type alone is the whole message.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class CancelSpeedHomeWifiSetupEvent {
    public CancelSpeedHomeWifiSetupEvent() { }
}
