package de.meldalio.android.customercenter.event;

/**
 * triggered by UI actions when user wants to take picture
 */
public class PhotoshareTakePictureEvent {
}
