package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Opens the system power settings.
 */
public class OpenSystemPowerSettingsEvent {
    //Event without parameters
}
