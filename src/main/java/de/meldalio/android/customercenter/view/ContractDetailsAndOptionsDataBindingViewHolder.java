package de.meldalio.android.customercenter.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the contract's details and options list, with the binding of its layout.
 */
public class ContractDetailsAndOptionsDataBindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public ContractDetailsAndOptionsDataBindingViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
