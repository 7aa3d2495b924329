package de.meldalio.android.customercenter.event;

/**
 * use for errors during sam3 authentication
 */

public class Sam3KickstartFailureEvent {
}
