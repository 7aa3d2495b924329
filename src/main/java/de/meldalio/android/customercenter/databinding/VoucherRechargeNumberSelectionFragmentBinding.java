/*
 * Gives typed access to the voucher_recharge_number_selection_fragment layout: a recycler view, a
 * headline, a copy text and the bindable view model. The inflate overloads build a new tree from
 * that layout and bind it, while bind wraps an existing tree. The overloads without a component
 * fall back to DataBindingUtil's default. The concrete subclass supplies setViewModel and turns
 * the model into the recycler's adapter.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.telekomrecyclerview.TelekomRecyclerView;
import de.meldalio.android.customercenter.viewmodel.VoucherRechargeNumberSelectionViewModel;

@SuppressWarnings("unchecked")
public abstract class VoucherRechargeNumberSelectionFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TelekomRecyclerView consumptionRecyclerView;

    @NonNull
    public final TelekomTextView headline;

    @NonNull
    public final TelekomTextView voucherRechargeNumberSelectionCopytext;

    @Bindable
    protected VoucherRechargeNumberSelectionViewModel mViewModel;

    /**
     * _localFieldCount is the number of model observables the subclass registers; for this layout
     * the subclass passes 2.
     */
    protected VoucherRechargeNumberSelectionFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TelekomRecyclerView consumptionRecyclerView,
            TelekomTextView headline, TelekomTextView voucherRechargeNumberSelectionCopytext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consumptionRecyclerView = consumptionRecyclerView;
        this.headline = headline;
        this.voucherRechargeNumberSelectionCopytext = voucherRechargeNumberSelectionCopytext;
    }

    /**
     * Implementations keep the model in mViewModel, where getViewModel reads it.
     */
    public abstract void setViewModel(@Nullable VoucherRechargeNumberSelectionViewModel viewModel);

    @Nullable
    public VoucherRechargeNumberSelectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VoucherRechargeNumberSelectionFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component is DataBindingUtil's default and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoucherRechargeNumberSelectionFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the new tree to root. False only takes layout params from root.
        return ViewDataBinding.<VoucherRechargeNumberSelectionFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_number_selection_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VoucherRechargeNumberSelectionFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoucherRechargeNumberSelectionFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VoucherRechargeNumberSelectionFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_number_selection_fragment, null, false, component);
    }

    @NonNull
    public static VoucherRechargeNumberSelectionFragmentBinding bind(@NonNull View view) {
        // Works only for views inflated from this layout, because the layout id selects the
        // binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoucherRechargeNumberSelectionFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (VoucherRechargeNumberSelectionFragmentBinding)bind(component, view, R.layout.voucher_recharge_number_selection_fragment);
    }
}
