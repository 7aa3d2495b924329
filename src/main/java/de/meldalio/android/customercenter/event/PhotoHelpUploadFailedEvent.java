package de.meldalio.android.customercenter.event;

/**
 * Used to inform the PhotoHelp details activity that the upload of a photo failed
 * due to an internal error.
 */

public class PhotoHelpUploadFailedEvent {

}
