package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Opens the photo help.
 */
public class MyServicesOpenPhotoHelpEvent {
    //Event without parameters
}
