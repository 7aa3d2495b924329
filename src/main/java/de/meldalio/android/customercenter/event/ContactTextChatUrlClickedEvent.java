/*
 * Carries the URL clicked in the text chat, held in a final field.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class ContactTextChatUrlClickedEvent {

    public final String url;

    public ContactTextChatUrlClickedEvent(String url) {
        this.url = url;
    }
}
