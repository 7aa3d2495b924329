package de.meldalio.android.customercenter.view;

import android.view.View;

/**
 * A line of the contract's details and options list, with the binding of its layout.
 */
public class ContractDetailsAndOptionsDataBindingViewHolder extends GenericDataBindingViewHolder {

    public ContractDetailsAndOptionsDataBindingViewHolder(View itemView) {
        super(itemView);
    }
}
