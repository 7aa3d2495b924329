/*
 * Carries a single success flag, set by the only constructor.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class WifiListPermissionUpdateEvent {
    public boolean success;

    public WifiListPermissionUpdateEvent(boolean success) {
        this.success = success;
    }
}
