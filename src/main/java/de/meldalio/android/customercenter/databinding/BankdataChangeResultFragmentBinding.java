/*
 * Abstract binding for the bank data change result layout: holds the bindable view model and
 * offers static inflate and bind factories that all hand R.layout.bankdata_change_result_fragment
 * to the shared data binding machinery. A subclass supplies setViewModel and the actual view
 * updates.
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
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataChangeResultViewModel;

public abstract class BankdataChangeResultFragmentBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setViewModel; getViewModel returns it as is, null until set.
     */
    @Bindable
    protected BankDataChangeResultViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    protected BankdataChangeResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable BankDataChangeResultViewModel viewModel);

    @Nullable
    public BankDataChangeResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BankdataChangeResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component set for the app.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BankdataChangeResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates the layout into parent, attaching it only if attachToParent is true, and
        // returns its binding as this type.
        return androidx.databinding.ViewDataBinding.<BankdataChangeResultFragmentBinding>inflateInternal(inflater, R.layout.bankdata_change_result_fragment, parent, attachToParent, component);
    }
    @NonNull
    public static BankdataChangeResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BankdataChangeResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is never attached.
        return androidx.databinding.ViewDataBinding.<BankdataChangeResultFragmentBinding>inflateInternal(inflater, R.layout.bankdata_change_result_fragment, null, false, component);
    }
    public static BankdataChangeResultFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BankdataChangeResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast relies on the view's layout
        // matching this id.
        return (BankdataChangeResultFragmentBinding)bind(component, view, R.layout.bankdata_change_result_fragment);
    }
}
