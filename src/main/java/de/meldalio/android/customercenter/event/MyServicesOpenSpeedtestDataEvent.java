package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Opens the speed test data.
 */
public class MyServicesOpenSpeedtestDataEvent {
    //Event without parameters
}
