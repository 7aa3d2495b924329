package de.meldalio.android.customercenter.event;

/**
 * Posted if picture upload is triggered but permission for folder access is denied
 * handled in MainActivity
 */

public class RequestPhotosharePermissionEvent {
}
