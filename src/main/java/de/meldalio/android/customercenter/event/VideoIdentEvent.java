package de.meldalio.android.customercenter.event;

/**
 * event class for SDK broadcasting messages
 */

public class VideoIdentEvent {

}
