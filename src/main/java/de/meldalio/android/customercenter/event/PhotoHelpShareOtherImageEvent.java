package de.meldalio.android.customercenter.event;

/**
 * Used to inform activity that the user wants to acquire a new picture.
 */

public class PhotoHelpShareOtherImageEvent {

}
