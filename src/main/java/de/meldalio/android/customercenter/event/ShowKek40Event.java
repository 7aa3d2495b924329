package de.meldalio.android.customercenter.event;

/**
 * Triggers the KEK40 display for mobile password recall.
 * WILL NOT BE CAUGHT IN BASECONTENTFRAGMENT, INSTEAD IN INVOTASKS
 */
public class ShowKek40Event {

}
