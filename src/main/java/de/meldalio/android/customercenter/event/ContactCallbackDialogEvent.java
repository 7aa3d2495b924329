/*
 * Reports whether the contact callback dialog was confirmed, in a final flag.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class ContactCallbackDialogEvent {

    public final boolean confirmed;

    public ContactCallbackDialogEvent(boolean confirmed){
        this.confirmed = confirmed;
    }
}
