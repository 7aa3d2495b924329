/*
 * Backs the contract list screen. Updates are not requested for an anonymous user; otherwise
 * ContractsModel is asked to refresh. On each UpdateContractsEvent the list is replaced and
 * contracts of a line under maintenance are removed. When nothing remains, the shared
 * aMessageViewModel shows either the first active maintenance notice or a no-contracts message
 * with a reload action.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableArrayList;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.view.ContractsFragment;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

public class ContractsViewModel extends AbstractViewModel {
    public ObservableArrayList<ContractType> contracts = new ObservableArrayList<>();

    @Override
    public void startUpdate() {
        // An anonymous user gets no update request and no spinner.
        if (TbsLoginModel.anonymousUserLoggedIn()) {
            return;
        }
        ContractsModel.startUpdateViewModels();
        showHeaderSpinner.set(true);
    }

    public void onEventMainThread(UpdateContractsEvent event) {
        showHeaderSpinner.set(!event.answerReceivedFromServer);
        MaintenanceType maintenanceType = null;
        // Per-line maintenance flags are taken before filtering and decide which contract types
        // are removed.
        boolean isMobileMaintenance = MaintenanceModel.getMaintenancesFor(MaintenanceMode.MOBILE).size() > 0;
        boolean isFixedlineMaintenance = MaintenanceModel.getMaintenancesFor(MaintenanceMode.FIXEDLINE).size() > 0;
        //check for ongoing maintenances
        contracts.clear();
        contracts.addAll(event.contractsList);

        // Filtering runs only when some mobile or fixed line maintenance exists, and the first
        // maintenance in the combined list supplies the notice text.
        if (!MaintenanceModel.getMaintenancesFor(MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE).isEmpty()) {
            maintenanceType = MaintenanceModel.getMaintenancesFor(MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE).get(0);
            filterMaintenanceContracts(isMobileMaintenance, isFixedlineMaintenance);
        }
        // An empty list shows the maintenance notice if one was found, else the no-data message; a
        // non-empty list hides any message.
        if (contracts.isEmpty()) {
            if (maintenanceType != null) {
                showMaintenanceInfo(maintenanceType);
            } else {
                showNoDataInfo();
            }
        } else {
            showMessage.set(false);
        }
    }

    private void filterMaintenanceContracts(boolean isMobileMaintenance, boolean isFixedLineMaintenance) {
        //filter contracts if maintenance is ongoing
        for (int i = contracts.size() - 1; i >= 0; i--) {
            if ((isMobileMaintenance && ContractUtil.isMobile(contracts.get(i)))
                    || (isFixedLineMaintenance && ContractUtil.isFixline(contracts.get(i)))) {
                contracts.remove(i);
            }
        }
    }

    /**
     * Uses the maintenance title and text with a warning icon.
     */
    private void showMaintenanceInfo(MaintenanceType maintenanceType) {
        AMessage aMessage = new AMessage();
        aMessage.setTitle(maintenanceType.getTitle());
        aMessage.setMessage(maintenanceType.getText());
        aMessage.setIconResourceId(R.drawable.ic_warning_icon);
        this.aMessageViewModel.getCurrentMessage().set(aMessage);
        showMessage.set(true);
    }

    private void showNoDataInfo() {
        AMessage aMessage = new AMessage();
        aMessage.setTitleResourceId(R.string.contracts_no_data);
        aMessage.setIconResourceId(R.drawable.ic_contract_graphical);
        aMessage.setReloadingEnabled(true);
        // Reload relaunches the contract list fragment and then clears the message's reloading
        // flag.
        aMessage.setAMessageActionListener(new AMessageActionListener() {
            @Override
            public void reload() {
                EventBus.getDefault().post(new LaunchFragmentEvent(ContractsFragment.newSubFragmentInstance(), true));
                aMessageViewModel.isReloading().set(false);
            }
        });
        this.aMessageViewModel.getCurrentMessage().set(aMessage);
        showMessage.set(true);
    }

}
