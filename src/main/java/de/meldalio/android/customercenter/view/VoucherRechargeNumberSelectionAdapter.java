/*
 * RecyclerView adapter that lists the contracts a voucher recharge can go to. Each row binding
 * receives its contract and this adapter as click listener, so a tap comes back through
 * selectContract. selectContract logs which kind of row was chosen and posts a
 * LaunchChargePrepaidEvent on the default EventBus, leaving navigation to whoever subscribes. The
 * list given to the constructor is kept by reference, so item count and binding follow whatever
 * that list holds.
 */
package de.meldalio.android.customercenter.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.databinding.ViewVoucherSelectNumberItemBinding;
import de.meldalio.android.customercenter.event.LaunchChargePrepaidEvent;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeSelectionFragmentEvent;

import java.util.List;

public class VoucherRechargeNumberSelectionAdapter extends RecyclerView.Adapter<VoucherRechargeNumberSelectionAdapter.ViewHolder> implements VoucherRechargeSelectContractEventListener {

    /**
     * Overwritten with the parent of the latest onCreateViewHolder call.
     */
    ViewGroup parent = null;
    /**
     * Set from the constructor; selectContract computes its own local of the same name, which
     * shadows this field.
     */
    private boolean useGoBack = false;


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewVoucherSelectNumberItemBinding viewVoucherSelectNumberItemBinding;
        public ViewHolder(ViewVoucherSelectNumberItemBinding viewVoucherTypeItemBinding) {
            super(viewVoucherTypeItemBinding.getRoot());
            this.viewVoucherSelectNumberItemBinding = viewVoucherTypeItemBinding;
        }

    }

    /**
     * Must not be null, since getItemCount calls size() on it directly.
     */
    List<ContractType> contracts;

    public VoucherRechargeNumberSelectionAdapter(List<ContractType> items, boolean goBackFromImport ) {
        contracts = items;
        useGoBack = goBackFromImport;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated unattached; RecyclerView attaches it when it lays the row out.
        ViewVoucherSelectNumberItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_voucher_select_number_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding);
        this.parent = parent;
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(VoucherRechargeNumberSelectionAdapter.ViewHolder holder, int position) {
        ContractType contract = contracts.get(position);

        holder.viewVoucherSelectNumberItemBinding.setContract(contract);
        // Every row shares this adapter as its listener, so one selectContract handles taps from
        // all rows.
        holder.viewVoucherSelectNumberItemBinding.setItemClickListener(this);
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    @Override
    public void selectContract(ContractType contractType) {

        //minor tracking switch
        String trackingId = null;
        boolean showServiceAndOrderFragment = true;
        // A contract whose repositoryId is -99L takes the ".andere_rufnummer" branch and turns
        // showServiceAndOrderFragment off; a null contract falls through to the else branch.
        if (contractType !=null && contractType.repositoryId == -99L) {
            trackingId = ".andere_rufnummer";
            showServiceAndOrderFragment = false;
        } else {
            trackingId = ".rufnummer";
            showServiceAndOrderFragment = true;
        }

        // For example, an ordinary contract logs
        // "kundencenter-app.msisdn_fuer_aufladen_auswaehlen.rufnummer".
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.msisdn_fuer_aufladen_auswaehlen" + trackingId);

        // True only when the row is not the -99L entry and the static fromDashboard flag is set;
        // the -99L row therefore always sends false.
        boolean useGoBack = (showServiceAndOrderFragment && LaunchVoucherRechargeSelectionFragmentEvent.fromDashboard)?true:false;
        LaunchChargePrepaidEvent launchChargePrepaidEvent = new LaunchChargePrepaidEvent(contractType, useGoBack);
        // The posted contract may be null, so subscribers must cope with a null contract.
        EventBus.getDefault().post(launchChargePrepaidEvent);

    }
}
