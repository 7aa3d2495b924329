/*
 * Extends UpdateEvent with a message list and an unread count, both stored as the caller passes
 * them.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.persistence.types.Message;

import java.util.List;

/**
 * Returns a list of messages fetched from the backend.
 */
public class UpdateMessagesEvent extends UpdateEvent {

    public List<Message> messages;
    /**
     * Passed in separately rather than counted from messages, so nothing here ties it to the list.
     */
    public long unreadItemCount;

    public UpdateMessagesEvent(List<Message> messages, long unreadItemCount) {
        this.messages = messages;
        this.unreadItemCount = unreadItemCount;
    }
}
