/*
 * Holds the number the customer's request relates to and validates it with PhoneNumberUtils. The
 * number is prefilled from the contact flow's relevant number, or the device number if that is
 * empty. The next button stays enabled only while validation returns OK. A valid click hands the
 * entry back to ContactActivityViewModel.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.text.Editable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.meldalio.util.TextUtils;

import de.meldalio.android.customercenter.util.PhoneNumberUtils;

public class ContactAcquireRelevantNumberViewModel {

    public ObservableBoolean nextButtonEnabled = new ObservableBoolean(true);
    public ObservableField<String> validationInformation = new ObservableField<>("");
    public ObservableField<String> relevantNumberEntry = new ObservableField<>();
    private boolean userMadeInput = false;
    PhoneNumberUtils.ValidationCode validationCode;
    private final ContactActivityViewModel contactActivityViewModel;

    public ContactAcquireRelevantNumberViewModel(ContactActivityViewModel contactActivityViewModel) {
        this.contactActivityViewModel = contactActivityViewModel;
        this.relevantNumberEntry.set(contactActivityViewModel.relevantPhoneNumber);
        if(TextUtils.isEmpty(relevantNumberEntry.get())) {
            relevantNumberEntry.set(this.contactActivityViewModel.devicePhoneNumber);
        }
        updateRelevantNumber();
    }

    private void updateRelevantNumber() {
        validationCode = PhoneNumberUtils.validatePhoneNumber(relevantNumberEntry.get());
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
     * Validates the entered number after each change
     */
    public void afterTextChanged(Editable editable) {
        // The Editable is not read here; validation uses relevantNumberEntry as it stands, so that
        // field must already hold the typed text.
        userMadeInput = true;
        updateRelevantNumber();
    }

    public void onRelevantNumberNextButtonClick() {
        contactActivityViewModel.getActivity().closeKeyboard();
        // we might come here from the keyboard: so some doubles here.
        if (!nextButtonEnabled.get()) {
            return;
        }
        // Disabling before the hand-off blocks a second submit when both the keyboard action and
        // the button fire.
        nextButtonEnabled.set(false);
        contactActivityViewModel.onRelevantNumberNextButtonClick(relevantNumberEntry.get());
    }
}
