package de.meldalio.android.customercenter.util;

/**
 * Receives app lifecycle events.
 */
public interface LifecycleDelegate {
    /** called, if the app comes to foreground */
    void onAppForegrounded();

    /** called, if the app goes to the background. */
    void onAppBackgrounded();
}
