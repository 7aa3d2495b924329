/*
 * Loads the contracts that allow call forwarding via ContractsModel and shows the shared header
 * spinner until the result event arrives.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableArrayList;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.RetrieveCallForwardingContractsEvent;
import de.meldalio.android.customercenter.model.ContractsModel;

/**
 * lists all contracts from the user where Call forwarding can be activated
 */
public class CallForwardingViewModel extends AbstractViewModel{
    public ObservableArrayList<ContractType> callForwardingContracts = new ObservableArrayList<>();

    @Override
    public void startUpdate() {
        ContractsModel.retrieveCallForwardingContracts();
        showHeaderSpinner.set(true);
    }


    /**
     * There is no filter, so any such event hides the spinner and replaces the whole list in every
     * registered instance.
     */
    public void onEventMainThread(RetrieveCallForwardingContractsEvent callForwardingContractsEvent) {
        showHeaderSpinner.set(false);
        callForwardingContracts.clear();
        callForwardingContracts.addAll(callForwardingContractsEvent.callForwardingContracts);
    }
}
