package de.meldalio.android.customercenter.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An item view of a data-bound list, with the binding of its layout.
 */
public class GenericDataBindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public GenericDataBindingViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
