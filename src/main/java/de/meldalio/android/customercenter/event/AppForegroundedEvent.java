/*
 * Each construction increments a static counter shared by the whole class, and getTimes returns
 * it.
 */
package de.meldalio.android.customercenter.event;

public class AppForegroundedEvent {
    public static int times = 0;

    public AppForegroundedEvent() {
        times++;
    }

    public int getTimes() { return times; }
}
