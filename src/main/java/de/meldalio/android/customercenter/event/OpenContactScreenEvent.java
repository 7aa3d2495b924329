/*
 * Carries the ContactActivityViewModel.ContactScreen value that names which contact screen to
 * open, set once by the constructor.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

@SuppressWarnings("PublicField")
public class OpenContactScreenEvent {
    public ContactActivityViewModel.ContactScreen contactScreen;

    public OpenContactScreenEvent(ContactActivityViewModel.ContactScreen contactScreen){
        this.contactScreen = contactScreen;
    }
}
