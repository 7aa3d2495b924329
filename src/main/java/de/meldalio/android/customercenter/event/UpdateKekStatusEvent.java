package de.meldalio.android.customercenter.event;

/**
 * Called when KEK call is for mobile password recall is running
 * WILL NOT BE CAUGHT IN BASECONTENTFRAGMENT, INSTEAD IN INVOTASKS
 */
public class UpdateKekStatusEvent extends UpdateEvent  {

}
