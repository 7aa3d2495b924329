/*
 * Declares the typed handle for the contract name settings layout. It holds one NestedListView
 * reference that is fixed at construction and one ContractNameSettingsViewModel slot that
 * subclasses fill through setViewModel. The inflate overloads build
 * R.layout.contract_name_settings_fragment, and the bind overloads wrap a view that was already
 * inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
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
import de.meldalio.android.customercenter.view.NestedListView;
import de.meldalio.android.customercenter.viewmodel.ContractNameSettingsViewModel;

public abstract class ContractNameSettingsFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final NestedListView contractNameList;

    // variables
    @Bindable
    protected ContractNameSettingsViewModel mViewModel;

    // constructor
    protected ContractNameSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  NestedListView contractNameList) {
        // _localFieldCount goes to the base class. The list reference is final, so it stays the
        // same view for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.contractNameList = contractNameList;
    }

    // getters and setters
    public abstract void setViewModel(@Nullable ContractNameSettingsViewModel viewModel);
    /**
     * Returns whatever a subclass last stored in mViewModel, which is null until a view model has
     * been set.
     */
    @Nullable
    public ContractNameSettingsViewModel getViewModel() {
        return mViewModel;
    }

    // inflate and bind
    @NonNull
    public static ContractNameSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractNameSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ContractNameSettingsFragmentBinding>inflateInternal(inflater, R.layout.contract_name_settings_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ContractNameSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractNameSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<ContractNameSettingsFragmentBinding>inflateInternal(inflater, R.layout.contract_name_settings_fragment, null, false, component);
    }

    @NonNull
    public static ContractNameSettingsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractNameSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, so the result is cast to this
        // class.
        return (ContractNameSettingsFragmentBinding) bind(component, view, R.layout.contract_name_settings_fragment);
    }

}
