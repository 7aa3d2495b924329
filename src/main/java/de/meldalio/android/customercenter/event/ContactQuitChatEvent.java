package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Signals that the chat should be quit.
 */
public class ContactQuitChatEvent {

    //Event without parameters
}
