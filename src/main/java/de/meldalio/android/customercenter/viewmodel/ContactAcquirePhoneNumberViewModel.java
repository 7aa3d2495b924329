package de.meldalio.android.customercenter.viewmodel;

import android.text.Editable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.util.PhoneNumberUtils;

/*
 This view model acquires and validates the device phone number of the customer.
 */
public class ContactAcquirePhoneNumberViewModel {

    /**
     * The constructor's validation overwrites this at once to match the prefilled number.
     */
    public ObservableBoolean nextButtonEnabled = new ObservableBoolean(true);
    public ObservableField<String> validationInformation = new ObservableField<>("");

    String devicePhoneNumberEntry = "";
    private boolean userMadeInput = false;
    PhoneNumberUtils.ValidationCode validationCode;

    private final ContactActivityViewModel contactActivityViewModel;

    public ContactAcquirePhoneNumberViewModel(ContactActivityViewModel contactActivityViewModel) {
        this.contactActivityViewModel = contactActivityViewModel;

        // Prefilled with the device number and validated immediately. The message stays hidden
        // until userMadeInput is set.
        devicePhoneNumberEntry = this.contactActivityViewModel.devicePhoneNumber;
        updatePhoneNumber();
    }

    private void updatePhoneNumber() {

        validationCode = PhoneNumberUtils.validatePhoneNumber(devicePhoneNumberEntry);
        // only show validation messages once the user has typed something
        if (userMadeInput) {
            validationInformation.set(validationCode.getUserMessage());
        }
        if (validationCode == PhoneNumberUtils.ValidationCode.OK) {
            nextButtonEnabled.set(true);
        } else {
            nextButtonEnabled.set(false);
        }
    }

    /**
     * Takes over the entered phone number and validates it
     */
    public void afterTextChanged(Editable editable) {
        devicePhoneNumberEntry = editable.toString();
        userMadeInput = true;
        updatePhoneNumber();
    }

    public void onPhoneNumberNextButtonClick() {

        // The keyboard closes before the check, so it hides even when the click is ignored.
        contactActivityViewModel.getActivity().closeKeyboard();

        // we might come here from the keyboard: so some doubles here.
        if (!nextButtonEnabled.get()) {
            return;
        }
        // Disabling blocks a second submit from both keyboard action and button. Only a text
        // change that validates OK enables it again.
        nextButtonEnabled.set(false);

        contactActivityViewModel.onPhoneNumberNextButtonClick(devicePhoneNumberEntry);

        // tracking
        App.getModule().getTrackingManager().trackView("kundencenter-app.kontakt.geraeterufnummer.weiter");
    }

}
