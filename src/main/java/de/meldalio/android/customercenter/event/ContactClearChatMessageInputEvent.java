/*
 * Carries no data. The event type alone signals clearing the chat message input.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class ContactClearChatMessageInputEvent {

    //Event without parameters
}
