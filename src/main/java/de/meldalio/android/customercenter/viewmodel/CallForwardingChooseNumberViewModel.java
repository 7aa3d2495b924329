/*
 * Requests fixed-line redirection data for one contract and phone number through
 * FixedLineRedirectionModel and turns on the shared header spinner. Matching update events arrive
 * from the EventBus on the main thread. They fill fixedLineContract, show any pending error, and
 * hide the spinner once the server has answered.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.UpdateFixedLineRedirectionEvent;
import de.meldalio.android.customercenter.model.FixedLineRedirectionModel;

/**
 * the view model used by the fixed line contract choice activity
 */
public class CallForwardingChooseNumberViewModel extends AbstractViewModel {

    private long contractId;
    private String phoneNumber;
    public ObservableField<ContractType> fixedLineContract = new ObservableField<>();

    public CallForwardingChooseNumberViewModel(long contractId, String phoneNumber) {
        this.contractId = contractId;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void startUpdate() {
        FixedLineRedirectionModel.startUpdateViewModels(contractId, phoneNumber);

        showHeaderSpinner.set(true);
    }

    public void onEventMainThread(UpdateFixedLineRedirectionEvent updateFixedLineRedirectionEvent) {
        // Every registered instance receives these events, so only those for this contract id and
        // phone number are used; the event's phoneNumber must not be null.
        if (updateFixedLineRedirectionEvent.contract.repositoryId == contractId &&
                updateFixedLineRedirectionEvent.phoneNumber.equals(phoneNumber)) {
            // drop spinner when got response
            showHeaderSpinner.set(!updateFixedLineRedirectionEvent.answerReceivedFromServer);

            // show error if any
            showErrorEvent(updateFixedLineRedirectionEvent);

            // get the fixedLine contract
            fixedLineContract.set(updateFixedLineRedirectionEvent.contract);
            // ObservableField.set notifies only when the reference changes, so notifyChange makes
            // observers refresh after a server answer even if the same contract object was set
            // again.
            if (updateFixedLineRedirectionEvent.answerReceivedFromServer) {
                fixedLineContract.notifyChange();
            }
        }
    }
}
