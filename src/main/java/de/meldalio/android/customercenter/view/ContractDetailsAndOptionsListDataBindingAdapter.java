/*
 * A RecyclerView adapter that shows a list of name and value pairs, one contract_detail_entry row
 * per pair, writing each pair into the row's binding and applying it immediately.
 */
package de.meldalio.android.customercenter.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;

import java.util.ArrayList;

public class ContractDetailsAndOptionsListDataBindingAdapter extends RecyclerView.Adapter<ContractDetailsAndOptionsDataBindingViewHolder> {
    private ArrayList<Pair<String, String>> tariffOptionsAndDetails;

    public ContractDetailsAndOptionsListDataBindingAdapter(ArrayList<Pair<String, String>> detailsAndOptions) {
        // The list is held by reference, so changes the caller makes to it show up once the
        // adapter is notified.
        tariffOptionsAndDetails = detailsAndOptions;
    }

    @Override
    public ContractDetailsAndOptionsDataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_detail_entry, parent, false);
        return new ContractDetailsAndOptionsDataBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContractDetailsAndOptionsDataBindingViewHolder holder, int position) {
        Pair<String, String> NameAndValue = tariffOptionsAndDetails.get(position);
        // generated binding variable ids for the entry's name and value
        holder.getBinding().setVariable(2, NameAndValue.first);
        holder.getBinding().setVariable(22, NameAndValue.second);
        // Applies the bindings now instead of on the next frame, so a recycled row never shows the
        // previous pair's text.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return tariffOptionsAndDetails.size();
    }
}
