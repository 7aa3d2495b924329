package de.meldalio.android.customercenter.viewmodel;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactAcquireContractItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContactAcquireContractViewModel extends AbstractViewModel {
    private final ContactActivityViewModel contactActivityViewModel;

    public ContactAcquireContractViewModel(ContactActivityViewModel contactActivityViewModel) {
        this.contactActivityViewModel = contactActivityViewModel;

        // itemModelList is already empty, so this returns early without notifying.
        ArrayList<AbstractItemViewModel> itemList = new ArrayList<>();
        updateItemModelList(itemList);
    }

    @Override
    public void startUpdate() {
        // start updates in model
        ContractsModel.startUpdateViewModels();
    }

    public void onEventMainThread(UpdateContractsEvent updateContractsEvent) {
        // Only contracts allowed for the current contact's contract type become items.
        ArrayList<AbstractItemViewModel> newItemList = createNewItemModelList(
            contactActivityViewModel.filterContractsForCurrentContractType(updateContractsEvent.contractsList)
        );

        updateItemModelList(newItemList);

        //for statistic tracking
        TrackStart(newItemList);
    }

    /**
     * Tracking
     * Tracks the view depending on the number of contracts to choose from
     * @param list Parent list
     */
    public void TrackStart(List list) {
        // Buckets by count: 0 or 1, 2 to 5, more than 5. For example, 5 contracts fall in the
        // second bucket and 6 in the third.
        int size = list.size();
        String s;
        if (size <= 1)
            s = "kundencenter-app.kontakt.vertragsrufnummer_eingeloggt.nullbisein_vertrag";
        else if (size <= 5)
            s = "kundencenter-app.kontakt.vertragsrufnummer_eingeloggt.zweibisfuenf_vertraege";
        else
            s = "kundencenter-app.kontakt.vertragsrufnummer_eingeloggt.groesserfuenf_vertraege";

        App.getModule().getTrackingManager().trackView(s);
    }

    /**
     * Creates a new item model list based on a given list of contracts.
     *
     * @param contractsList a list filtered, based on the contract type relation allowed for the current contact
     * @return a List of ViewModel items
     */
    private ArrayList<AbstractItemViewModel> createNewItemModelList(List<ContractType> contractsList) {
        // One item per contract, in the order of the given list.
        ArrayList<AbstractItemViewModel> newItemModelList = new ArrayList<>();

        for (ContractType aContract : contractsList) {
            newItemModelList.add(new ContactAcquireContractItemViewModel(aContract, contactActivityViewModel));
        }

        return newItemModelList;
    }
}
