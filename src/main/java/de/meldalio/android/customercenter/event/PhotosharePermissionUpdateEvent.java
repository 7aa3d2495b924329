package de.meldalio.android.customercenter.event;

/**
 * Used to inform that permission for folders has been denied by the user.
 */

public class PhotosharePermissionUpdateEvent {

}
