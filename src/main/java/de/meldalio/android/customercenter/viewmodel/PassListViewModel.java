/*
 * Builds the list of pass offers for one contract. startUpdate requests the contract details, and
 * the matching RetrieveContractEvent replaces the item list with one PassListItemViewModel per
 * offer, ordered by sort value and then price. On devices that DeviceUtils does not report as
 * mobile, the items are paired two per row into PassListItemViewModelGroup entries.
 */
package de.meldalio.android.customercenter.viewmodel;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.RetrieveContractEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.persistence.types.account.Pass;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModelGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PassListViewModel extends AbstractViewModel {

    /**
     * contractId filters incoming events; contract holds the last matching contract, which
     * createItemModelList reads.
     */
    private long contractId;
    private ContractType contract;

    public PassListViewModel(long contractId) {
        this.contractId = contractId;
    }

    @Override
    public void startUpdate() {
        showHeaderSpinner.set(true);
        ContractsModel.retrieveContractDetails(contractId);
    }

    public void onEventMainThread(RetrieveContractEvent retrieveContractEvent) {

        // Events for other contracts are ignored and keep the spinner showing.
        if (retrieveContractEvent.contract.repositoryId == contractId) {
            // hide loading indicator
            showHeaderSpinner.set(false);

            // recreate item view model list
            contract = retrieveContractEvent.contract;
            updateItemModelList(createItemModelList());
        }
    }

    private ArrayList<AbstractItemViewModel> createItemModelList() {
        List<Pass> passList = contract.getDatabasePassOfferList(contractId);
        return creatItemModelList(passList);
    }

    private ArrayList<AbstractItemViewModel> creatItemModelList(List<Pass> passList) {
        ArrayList<AbstractItemViewModel> itemViewModelList = new ArrayList<AbstractItemViewModel>();
        // Sorts the offer list in place before items are built, so the item order equals the
        // sorted order.
        sort(passList);
        for (Pass pass : passList) {
            itemViewModelList.add(new PassListItemViewModel(contract, pass));
        }

        if (!DeviceUtils.isMobile(App.getInstance())) {
            ArrayList<AbstractItemViewModel> itemList = new ArrayList<AbstractItemViewModel>();
            // Pairs neighbouring items as left and right; with 5 items the groups are (0,1), (2,3)
            // and (4, none), giving 3 rows.
            for (int i = 0; i < itemViewModelList.size(); i += 2) {
                PassListItemViewModel leftItem = (PassListItemViewModel) itemViewModelList.get(i);
                PassListItemViewModel rightItem = null;
                // The item list has one entry per pass, so comparing against passList.size()
                // bounds the right index.
                if (i + 1 < passList.size()) {
                    rightItem = (PassListItemViewModel) itemViewModelList.get(i + 1);
                }
                itemList.add(new PassListItemViewModelGroup(leftItem, rightItem));
            }
            return itemList;
        } else {
            return itemViewModelList;
        }
    }

    /**
     * Sorts ascending by sort value, with ties broken by ascending price. Passes equal on both
     * compare as 0, and Collections.sort keeps their original order. For example, (sort 1, price
     * 5), (1, 3), (2, 1) sort to (1, 3), (1, 5), (2, 1).
     */
    private void sort(List<Pass> passList) {
        Collections.sort(passList, new Comparator<Pass>() {
            @Override
            public int compare(Pass leftPass, Pass rightPass) {
                if (leftPass.getSortValue() < rightPass.getSortValue()) {
                    return -1;
                } else if (leftPass.getSortValue() > rightPass.getSortValue()) {
                    return 1;
                } else if (leftPass.getPriceAmount() < rightPass.getPriceAmount()) {
                    return -1;
                } else if (leftPass.getPriceAmount() > rightPass.getPriceAmount()) {
                    return 1;
                }
                return 0;
            }
        });
    }
}
