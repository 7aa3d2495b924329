/*
 * Gives typed access to the views of the voucher_recharge_information_fragment layout: one button
 * and four text views as final fields, plus a bindable view model field. A caller gets an instance
 * in one of two ways. The static inflate overloads build a new view tree from that layout, and
 * bind wraps a tree that already exists. Every path passes the same layout id to ViewDataBinding,
 * and that id decides which concrete binding class comes back. The concrete subclass implements
 * setViewModel and decides how the model reaches the views.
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
import de.meldalio.android.customercenter.viewmodel.VoucherRechargeInformationViewModel;

@SuppressWarnings("unchecked")
public abstract class VoucherRechargeInformationFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TelekomButton applicationItemContractRenewalButton2;

    @NonNull
    public final TelekomTextView headline;

    @NonNull
    public final TelekomTextView headline2;

    @NonNull
    public final TelekomTextView voucherRechargeSelectionCopytext;

    @NonNull
    public final TelekomTextView voucherRechargeSelectionCopytext2;

    @Bindable
    protected VoucherRechargeInformationViewModel mViewModel;

    /**
     * The subclass passes in the views it found in the layout. _localFieldCount goes to the
     * superclass as the number of observable fields the subclass will watch.
     */
    protected VoucherRechargeInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TelekomButton applicationItemContractRenewalButton2, TelekomTextView headline,
            TelekomTextView headline2, TelekomTextView voucherRechargeSelectionCopytext,
            TelekomTextView voucherRechargeSelectionCopytext2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applicationItemContractRenewalButton2 = applicationItemContractRenewalButton2;
        this.headline = headline;
        this.headline2 = headline2;
        this.voucherRechargeSelectionCopytext = voucherRechargeSelectionCopytext;
        this.voucherRechargeSelectionCopytext2 = voucherRechargeSelectionCopytext2;
    }

    /**
     * Implementations store the model and schedule a rebind; getViewModel only returns what was
     * stored.
     */
    public abstract void setViewModel(@Nullable VoucherRechargeInformationViewModel viewModel);

    @Nullable
    public VoucherRechargeInformationViewModel getViewModel() {
        // Returns null until setViewModel has been called with a model.
        return mViewModel;
    }

    @NonNull
    public static VoucherRechargeInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoucherRechargeInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params to the inflated view. With
        // true, the view is also added to root.
        return ViewDataBinding.<VoucherRechargeInformationFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_information_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VoucherRechargeInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view has no layout params until it is added to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoucherRechargeInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VoucherRechargeInformationFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_information_fragment, null, false, component);
    }

    @NonNull
    public static VoucherRechargeInformationFragmentBinding bind(@NonNull View view) {
        // The view should come from this layout, since the layout id chooses the binding type that
        // the cast in the next overload expects.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoucherRechargeInformationFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (VoucherRechargeInformationFragmentBinding)bind(component, view, R.layout.voucher_recharge_information_fragment);
    }
}
