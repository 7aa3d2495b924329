/*
 * Empty event type with a no-argument constructor and no state.
 */
package de.meldalio.android.customercenter.speedtest;

public class SpeedtestDeleteRecentsContinueEvent {
    public SpeedtestDeleteRecentsContinueEvent() {
    }
}
