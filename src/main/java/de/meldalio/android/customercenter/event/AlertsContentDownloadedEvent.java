/*
 * An UpdateEvent subtype with one flag, alertsChanged, fixed by the constructor argument.
 */
package de.meldalio.android.customercenter.event;

public class AlertsContentDownloadedEvent extends UpdateEvent {
    public boolean alertsChanged;

    public AlertsContentDownloadedEvent(boolean alertsChanged) {
        this.alertsChanged = alertsChanged;
    }
}
