package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Opens the login information fragment.
 */
public class LaunchLoginMoreInformationFragmentEvent {
    //Event without parameters
}
