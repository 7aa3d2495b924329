/*
 * Reports a missing connection along with an SSID string from the sender.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class NoConnectionEvent {
    public String ssid;

    public NoConnectionEvent(String ssid) {
        this.ssid = ssid;
    }
}
