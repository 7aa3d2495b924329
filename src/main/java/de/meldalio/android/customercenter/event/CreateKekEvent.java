package de.meldalio.android.customercenter.event;

/**
 * Carries no data. It is an UpdateEvent that triggers KEK creation.
 */
public class CreateKekEvent extends UpdateEvent {
    //Event without parameters
}
