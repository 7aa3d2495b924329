package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableArrayList;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;
import de.meldalio.android.customercenter.event.UpdateCallForwardingsEvent;
import de.meldalio.android.customercenter.model.CallForwardingsModel;

import java.util.Objects;

/**
 * Shows the forwardings of one phone number and uses the shared content spinner, not the header
 * spinner.
 */
public class CallForwardingSetupViewModel extends AbstractViewModel {
    private String phoneNumber;
    private String contractPhoneNumber;

    public ObservableArrayList<RedirectionStatusResult.ForwardType> callForwardings = new ObservableArrayList<>();

    /**
     * @param phoneNumber the phoneNumber
     * @param contractPhoneNumber the contractPhoneNumber
     */
    public CallForwardingSetupViewModel(String phoneNumber, String contractPhoneNumber) {
        this.phoneNumber = phoneNumber;
        this.contractPhoneNumber = contractPhoneNumber;
    }

    @Override
    public void startUpdate() {
        // start updates in model
        CallForwardingsModel.startUpdateViewModels(phoneNumber, contractPhoneNumber);

        // start the spinner for the content screen, and not for the head
        showContentSpinner.set(true);
    }

    public void deleteCallForwardings() {
        // Spinner goes on before the request and is hidden only by an event reporting a server
        // answer.
        showContentSpinner.set(true);
        CallForwardingsModel.deleteCallForwardings(phoneNumber, contractPhoneNumber);
    }

    /**
     * The parameter is the forwarding target. The field phoneNumber identifies the line being
     * forwarded.
     */
    public void setCallForwardings(String phoneNumber) {
        showContentSpinner.set(true);
        CallForwardingsModel.setCallForwarding(this.phoneNumber, contractPhoneNumber, phoneNumber);
    }

    public void onEventMainThread(UpdateCallForwardingsEvent updateCallForwardingsEvent) {
        // for multiple instances -> use the one with the current id only
        if(!Objects.equals(updateCallForwardingsEvent.phoneNumber, phoneNumber)) {
            return;
        }

        // don't stop the spinner for just ANY response, only when the event says so
        if(updateCallForwardingsEvent.answerReceivedFromServer) {
            showContentSpinner.set(false);
        }

        // Same once-only repost as showErrorEvent, but without the DONT_SHOW check, so every error
        // not yet shown is posted.
        if(updateCallForwardingsEvent.errorEvent != null && !updateCallForwardingsEvent.errorEvent.showError) {
            updateCallForwardingsEvent.errorEvent.showError = true;
            // send this error event once more for displaying
            EventBus.getDefault().post(updateCallForwardingsEvent.errorEvent);
        }

        // The list is replaced on every matching event, including those without a server answer.
        callForwardings.clear();
        callForwardings.addAll(updateCallForwardingsEvent.callForwardings);
    }
}
