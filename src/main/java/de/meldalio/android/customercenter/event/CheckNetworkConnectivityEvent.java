package de.meldalio.android.customercenter.event;

/**
 * Carries no data. The event type alone is the signal.
 */
public class CheckNetworkConnectivityEvent {
    //Event without parameters
}
