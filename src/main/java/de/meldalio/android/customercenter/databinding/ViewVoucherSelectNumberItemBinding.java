/*
 * Declares the three views and the two bindable variables of a voucher number list item: a
 * contract and a click listener. Static methods inflate R.layout.view_voucher_select_number_item
 * or bind an existing view of it. The setters are left to the concrete binding, which stores the
 * values in the protected fields that the getters return. The short overloads pass
 * DataBindingUtil's default component on to the overloads that take one.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.VoucherRechargeSelectContractEventListener;

public abstract class ViewVoucherSelectNumberItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout myServicesItemArea;
    @NonNull
    public final AppCompatImageView myServicesItemIcon;
    @NonNull
    public final TelekomTextView myServicesItemText;
    /**
     * Written by the subclass setter and read both when the item is bound and when it is clicked.
     * Null is allowed.
     */
    @Bindable
    protected ContractType mContract;
    @Bindable
    protected VoucherRechargeSelectContractEventListener mItemClickListener;

    /**
     * The three views come already resolved from the layout and stay fixed for the life of the
     * binding.
     */
    protected ViewVoucherSelectNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout myServicesItemArea, AppCompatImageView myServicesItemIcon, TelekomTextView myServicesItemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myServicesItemArea = myServicesItemArea;
        this.myServicesItemIcon = myServicesItemIcon;
        this.myServicesItemText = myServicesItemText;
    }

    public abstract void setContract(@Nullable ContractType contract);

    @Nullable
    public ContractType getContract() {
        return mContract;
    }

    public abstract void setItemClickListener(@Nullable VoucherRechargeSelectContractEventListener itemClickListener);

    @Nullable
    public VoucherRechargeSelectContractEventListener getItemClickListener() {
        return mItemClickListener;
    }

    @NonNull
    public static ViewVoucherSelectNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVoucherSelectNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVoucherSelectNumberItemBinding>inflateInternal(inflater, R.layout.view_voucher_select_number_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewVoucherSelectNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the item's root view gets no layout parameters from a
        // container until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVoucherSelectNumberItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.<ViewVoucherSelectNumberItemBinding>inflateInternal(inflater, R.layout.view_voucher_select_number_item, null, false, component);
    }

    public static ViewVoucherSelectNumberItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewVoucherSelectNumberItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.view_voucher_select_number_item for the cast to
        // succeed.
        return (ViewVoucherSelectNumberItemBinding)bind(component, view, R.layout.view_voucher_select_number_item);
    }
}
