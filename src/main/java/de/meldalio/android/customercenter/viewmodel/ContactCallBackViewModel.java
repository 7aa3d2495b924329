/*
 * Drives the callback request screen. The device number is prefilled and revalidated on each edit.
 * The request button opens a confirm dialog held by ContactActivityViewModel, and confirming
 * passes topic, subtopic, the CALLBACK channel and the numbers to ContactRegisterChannelModel. The
 * instance registers on the EventBus in its constructor and must be released with terminate().
 * Dialog answers and register-channel results come back as events on the main thread.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.text.Editable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.ContactCallbackDialogEvent;
import de.meldalio.android.customercenter.event.UpdateContactRegisterChannelEvent;
import de.meldalio.android.customercenter.model.ContactRegisterChannelModel;
import de.meldalio.android.customercenter.util.PhoneNumberUtils;
import de.meldalio.android.customercenter.util.StringUtils;

/*
 This view model is used for back end calls that aim to call the customer back. For this, some customer contact
 is needed - device phone number
 */
public class ContactCallBackViewModel {

    public ObservableBoolean isConfirmDialogOpen = new ObservableBoolean();
    public ObservableBoolean requestButtonEnabled = new ObservableBoolean();
    public ObservableField<String> validationInformation = new ObservableField<>("");
    public ObservableField<String> callNumber = new ObservableField<>("");

    public ObservableBoolean callBackServiceCallFinished = new ObservableBoolean();
    public ObservableBoolean callBackServiceCallOK = new ObservableBoolean();
    public ObservableField<String> callBackServiceInformation = new ObservableField<>("");

    String callBackPhoneNumberEntry = "";
    private boolean userMadeInput = false;
    PhoneNumberUtils.ValidationCode validationCode;
    private final ContactActivityViewModel contactActivityViewModel;

    public ContactCallBackViewModel(ContactActivityViewModel contactActivityViewModel) {
        this.contactActivityViewModel = contactActivityViewModel;
        // Registered without the isRegistered check used by AbstractViewModel; terminate() is the
        // only place the subscription is dropped.
        EventBus.getDefault().register(this);

        callNumber.set(contactActivityViewModel.devicePhoneNumber);
        // The entry starts from the same device number, so validation and the confirmation text
        // work before any typing.
        this.callBackPhoneNumberEntry = callNumber.get();
        updatePhoneNumber();
    }

    public void terminate() {
        EventBus.getDefault().unregister(this);
    }

    private void updatePhoneNumber() {
        validationCode = PhoneNumberUtils.validatePhoneNumber(callBackPhoneNumberEntry);
        // only show validation messages once the user has typed something
        if (userMadeInput) {
            validationInformation.set(validationCode.getUserMessage());
        }
        if (validationCode == PhoneNumberUtils.ValidationCode.OK) {
            requestButtonEnabled.set(true);
        } else {
            requestButtonEnabled.set(false);
        }
    }

    /**
     * Only a server answer without an error finishes the flow. An error re-enables the request
     * button; interim events leave the screen as it is.
     */
    public void onEventMainThread(UpdateContactRegisterChannelEvent updateContactRegisterChannelEvent) {
        // call for "callback" (rückrufservices) succeeded. Display result accordingly.
        if (updateContactRegisterChannelEvent.answerReceivedFromServer && updateContactRegisterChannelEvent.errorEvent == null) {
            // done!
            callBackServiceInformation.set(String.format(contactActivityViewModel.getString(R.string.contact_call_back_acknowledged_description), callBackPhoneNumberEntry));
            // Success shows the acknowledgement, marks the call finished and OK, and sets
            // canGoBack false in the parent so the flow can't step back.
            callBackServiceCallOK.set(true);
            callBackServiceCallFinished.set(true);
            contactActivityViewModel.canGoBack.set(false);
        } else if (updateContactRegisterChannelEvent.errorEvent != null) {
            // On error the unchanged entry is revalidated, which re-enables the request button if
            // the number is still OK, so the user can retry.
            updatePhoneNumber();
        }
    }

    /**
     * The confirm dialog's answer arrives as an event: confirmed runs the yes path, anything else
     * the no path.
     */
    public void onEventMainThread(ContactCallbackDialogEvent dialogEvent) {
        // yes clicked
        if (dialogEvent.confirmed) {
            onCallBackRequestDialogYesClicked();
        } else { // no clicked
            onCallBackRequestDialogNoClicked();
        }
    }

    /**
     * Takes over the entered call back number and validates it
     */
    public void afterTextChanged(Editable editable) {
        // Stored before validating so the request and the acknowledgement text use the latest
        // typed number.
        callBackPhoneNumberEntry = editable.toString();
        userMadeInput = true;
        updatePhoneNumber();
    }

    public void onCallBackRequestClicked() {
        // Disabled so the request can't be sent twice while the dialog is open. The no path turns
        // it back on; the yes path leaves it off until an error event revalidates.
        requestButtonEnabled.set(false);

        // tracking
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.rueckruf.anfordern");
        contactActivityViewModel.isCallbackConfirmDialogOpen.set(true);
    }

    public void onCallBackRequestDialogYesClicked() {
        contactActivityViewModel.isCallbackConfirmDialogOpen.set(false);

        // tracking
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.rueckruf.ok");

        // Parameters are set before the update is started. Only the callback number goes through
        // StringUtils.formatPhoneNumber; the relevant and device numbers are passed as stored in
        // the parent.
        ContactRegisterChannelModel
                .setParameters(contactActivityViewModel.getMagicButtonTopic(),
                        contactActivityViewModel.getMagicButtonSubtopic(),
                        ContactChannelsViewModel.Channel.CALLBACK.name(),
                        contactActivityViewModel.relevantPhoneNumber,
                        contactActivityViewModel.devicePhoneNumber,
                        StringUtils.formatPhoneNumber(callBackPhoneNumberEntry));
        ContactRegisterChannelModel.startUpdateViewModels();
    }

    public void onCallBackRequestDialogNoClicked() {
        contactActivityViewModel.isCallbackConfirmDialogOpen.set(false);
        // Cancelling re-enables the button without revalidating, since the entry was valid when
        // the request was clicked.
        requestButtonEnabled.set(true);
        // tracking
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.rueckruf.abbrechen");
    }

    public void onCloseClicked() {
        contactActivityViewModel.onCloseContactLayer();
    }
}
