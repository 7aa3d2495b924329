package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Asks for the text chat to be closed.
 */
public class ContactCloseTextChatEvent {

    //Event without parameters
}
