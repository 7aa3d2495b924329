package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Signals that maintenance mode is active.
 */
public class MaintenanceModeActiveEvent {
    //Event without parameter
}
