/*
 * Handles the choice between redeeming a voucher code and recharging online. startVoucherRecharge
 * checks connectivity and schedules a discovery request, and the calledDiscovery flag records that
 * an answer is awaited. The discovery-loaded event is acted on only while that flag is set. The
 * answer then picks one path: the online flow if a discovery property is on, a maintenance dialog
 * if voucher recharge has maintenance entries, or otherwise a LaunchChargePrepaidEvent for the
 * stored contract.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.commands.GetDiscoveryCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.LaunchChargePrepaidEvent;
import de.meldalio.android.customercenter.event.LaunchChargePrepaidOnlineEvent;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeInformationFragmentEvent;
import de.meldalio.android.customercenter.event.VoucherReloadSelectionEvent;
import de.meldalio.android.customercenter.model.DiscoveryPropertyModel;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.view.errorhandling.DiscoveryProperty;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

public class VoucherRechargeSelectionViewModel extends AbstractViewModel {

    public ObservableBoolean isLoading= new ObservableBoolean();

    private ContractType contract;
    /**
     * True from scheduling the discovery request until its loaded event is handled; it stops a
     * second tap from scheduling again and makes loaded events nobody asked for here be ignored.
     */
    private boolean calledDiscovery;

    public VoucherRechargeSelectionViewModel(ContractType contract){
        this.contract= contract;
    }

    public void startVoucherRecharge(){
        if (calledDiscovery) return;
        isLoading.set(true);
        showHeaderSpinner.set(true);

        // Without a connection no request is sent: an error event with the suppressed-action code
        // is posted and the flag stays false, so a later tap can try again.
        if(!NetworkUtils.isInternetAvailable()){
            EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SUPPRESSED_ACTION));
            return;
        }
        calledDiscovery= true;

        App.getModule().getTrackingManager().trackEvent("kundencenter-app.aufladen_weiche.aufladecode");

        new GetDiscoveryCommand().schedule();
    }

    public void moreInfo(){
        EventBus.getDefault().post(new LaunchVoucherRechargeInformationFragmentEvent());

    }

    public void startUseOnline(){
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.aufladen_weiche.online_aufladen");

        EventBus.getDefault().post(new LaunchChargePrepaidOnlineEvent());
    }

    /**
     * Clears the pending flag first, so each scheduled request leads to at most one navigation or
     * dialog.
     */
    public void onEventMainThread(Bus.Backend.Loaded.Discovery response) {
        if (!calledDiscovery) return;
        calledDiscovery=false;

        showHeaderSpinner.set(false);

        // When this discovery property is true, the voucher-code path is skipped and the online
        // recharge flow starts instead, along with its tracking event.
        if (DiscoveryPropertyModel.getBooleanProperty(DiscoveryProperty.VOUCHER_ALPHACOMM_ON)) {
            startUseOnline();
            calledDiscovery=false;
            return;
        }

        BackendResult result= response.discoveryResult;
        if(result!=null){
            // Only the first maintenance entry is shown; a null result or a null or empty list
            // falls through to the normal launch.
            List<MaintenanceType> maintenances= result.getMaintenancesFor(MaintenanceMode.VOUCHER_RECHARGE);
            if( maintenances !=null && maintenances.size()>0){

                MaintenanceType maintenanceItem= maintenances.get(0);
                AMessage aMessage= new AMessage();
                aMessage.setIconResourceId(R.drawable.ic_warning_icon);
                aMessage.setTitle(maintenanceItem.heading);
                aMessage.setMessage(maintenanceItem.text);
                aMessage.setPositiveButtonTextResourceId(R.string.dialog_button_back);
                aMessage.setAMessageActionListener(new AMessageActionListener(){
                    @Override
                    public void onPositiveButton() {
                        EventBus.getDefault().post(new VoucherReloadSelectionEvent());
                    }
                });

                aMessageViewModel.getCurrentMessage().set(aMessage);
                showMessage.set(true);
                return;
            }
        }

        // A contract whose repositoryId is -99 makes the next screen ask for a custom number.
        EventBus.getDefault().post(new LaunchChargePrepaidEvent(contract));
    }



    @Override
    public void startUpdate() {
    }

    /**
     * Gives the class an onEventMainThread method, which greenrobot EventBus requires of any
     * object it registers; no DummyEvent is created here.
     */
    public void onEventMainThread(DummyEvent d) {
    }
    private class DummyEvent {
    }
}
