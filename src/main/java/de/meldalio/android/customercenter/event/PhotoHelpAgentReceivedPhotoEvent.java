package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Sent when the agent has received the photo.
 */
public class PhotoHelpAgentReceivedPhotoEvent {
    //Event without parameters
}
