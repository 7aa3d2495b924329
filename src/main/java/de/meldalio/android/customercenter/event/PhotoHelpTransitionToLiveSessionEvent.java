package de.meldalio.android.customercenter.event;

/**
 * Used to inform activity that the user wants to start a PhotoShare connection.
 */

public class PhotoHelpTransitionToLiveSessionEvent {

}
