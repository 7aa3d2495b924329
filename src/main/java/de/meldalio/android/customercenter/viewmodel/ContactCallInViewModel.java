package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Viewmodel for contact callin service
 */
public class ContactCallInViewModel {

    /**
     * a keyword to call in, in quotes
     */
    public ObservableField<String> keyword = new ObservableField<>();

    /**
     * the phone number to call in
     */
    public ObservableField<String> callInNumber = new ObservableField<>();

    /**
     * true if the device has telephony
     */
    public ObservableBoolean hasTelephony = new ObservableBoolean();

    /**
     * whether a keyword has been defined
     */
    public ObservableBoolean hasKeyword = new ObservableBoolean();

    private final ContactActivityViewModel contactActivityViewModel;

    public ContactCallInViewModel(final ContactActivityViewModel contactActivityViewModel) {
        this.contactActivityViewModel = contactActivityViewModel;
        // All values are copied once here. Later changes on the activity view model are not
        // reflected.
        hasTelephony.set(contactActivityViewModel.deviceHasTelephony);
        // Quotes are added even when there is no keyword, so hasKeyword is what tells the view
        // whether this text applies.
        keyword.set("\"" + contactActivityViewModel.getCallInKeyword() + "\"");
        hasKeyword.set(contactActivityViewModel.hasCallInKeyword());
        callInNumber.set(contactActivityViewModel.getCallInNumber());
    }


    public void onCloseClicked() {
        contactActivityViewModel.onCloseContactLayer();
    }

    public void onCallClicked() {
        // Uses the number as currently held in the field.
        contactActivityViewModel.onCallIn(callInNumber.get());
    }
}
