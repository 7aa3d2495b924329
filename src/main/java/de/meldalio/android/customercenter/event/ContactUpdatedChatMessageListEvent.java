/*
 * Carries the last item index after the chat message list changes. The value is final and not
 * range-checked.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class ContactUpdatedChatMessageListEvent {

    public final int lastItemIndex;

    public ContactUpdatedChatMessageListEvent(int lastItemIndex){
        this.lastItemIndex = lastItemIndex;
    }
}
