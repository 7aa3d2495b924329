package de.meldalio.android.customercenter.event;

/**
 * Used to inform activity that the user wants to leave the description page and may eventually
 * add some annotations
 */

public class PhotoHelpTransitionToAcquirePictureEvent {

}
