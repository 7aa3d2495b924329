/*
 * Gives typed access to the voucher_recharge_selection_fragment layout: two buttons, three text
 * views, a nested AMessageBinding and the bindable view model. The constructor attaches the nested
 * binding to this one with setContainedBinding, so its rebinds pass through this binding.
 * Instances come from the inflate overloads, which build the tree from the layout, or from bind,
 * which wraps an existing tree. The overloads without a component use DataBindingUtil's default.
 * setViewModel is left abstract for the concrete subclass.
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
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.VoucherRechargeSelectionViewModel;

@SuppressWarnings("unchecked")
public abstract class VoucherRechargeSelectionFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AMessageBinding aMessage;

    @NonNull
    public final TelekomButton applicationItemContractOptionsBookingButton;

    @NonNull
    public final TelekomButton applicationItemContractRenewalButton;

    @NonNull
    public final TelekomTextView headline;

    @NonNull
    public final TelekomTextView voucherRechargeSelectionCopytext;

    @NonNull
    public final TelekomTextView voucherRechargeSelectionMoreInfoText;

    @Bindable
    protected VoucherRechargeSelectionViewModel mViewModel;

    /**
     * The subclass passes the nested binding and the views it found in the layout, in the order of
     * these parameters.
     */
    protected VoucherRechargeSelectionFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AMessageBinding aMessage,
            TelekomButton applicationItemContractOptionsBookingButton,
            TelekomButton applicationItemContractRenewalButton, TelekomTextView headline,
            TelekomTextView voucherRechargeSelectionCopytext,
            TelekomTextView voucherRechargeSelectionMoreInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aMessage = aMessage;
        // aMessage gets this binding as its parent, so rebind requests from aMessage go through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.aMessage);
        this.applicationItemContractOptionsBookingButton = applicationItemContractOptionsBookingButton;
        this.applicationItemContractRenewalButton = applicationItemContractRenewalButton;
        this.headline = headline;
        this.voucherRechargeSelectionCopytext = voucherRechargeSelectionCopytext;
        this.voucherRechargeSelectionMoreInfoText = voucherRechargeSelectionMoreInfoText;
    }

    /**
     * Implementations store the model in mViewModel and trigger a rebind.
     */
    public abstract void setViewModel(@Nullable VoucherRechargeSelectionViewModel viewModel);

    @Nullable
    public VoucherRechargeSelectionViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }

    @NonNull
    public static VoucherRechargeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoucherRechargeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the inflated view its layout params. The view is added to root only if
        // attachToRoot is true.
        return ViewDataBinding.<VoucherRechargeSelectionFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_selection_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VoucherRechargeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view gets no layout params until it is placed in a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoucherRechargeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equal to the three-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<VoucherRechargeSelectionFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_selection_fragment, null, false, component);
    }

    @NonNull
    public static VoucherRechargeSelectionFragmentBinding bind(@NonNull View view) {
        // The view must come from this layout for the result to be of this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoucherRechargeSelectionFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because the layout id maps to this binding type.
        return (VoucherRechargeSelectionFragmentBinding)bind(component, view, R.layout.voucher_recharge_selection_fragment);
    }
}
