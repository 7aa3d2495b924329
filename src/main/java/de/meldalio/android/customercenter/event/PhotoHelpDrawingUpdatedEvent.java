package de.meldalio.android.customercenter.event;

/**
 * Used to inform the activity that new marks were added.
 */

public class PhotoHelpDrawingUpdatedEvent {

}
