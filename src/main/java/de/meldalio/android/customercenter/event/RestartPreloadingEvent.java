package de.meldalio.android.customercenter.event;

/**
 * Restarts the preloading on DDS events (like settings update)
 */
public class RestartPreloadingEvent {
}
