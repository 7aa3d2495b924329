package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Opens the developer settings.
 */
public class LaunchDeveloperSettingsEvent {
    //Event without parameters
}
