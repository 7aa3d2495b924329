/*
 * Declares the typed binding for the existing-bank-infos fragment layout. Public final fields give
 * direct access to its header, description and contract-name texts, its RecyclerView and its two
 * divider views, and two bindable fields hold the view model and an item list. Instances come from
 * the static inflate and bind methods, which all resolve to layout
 * bankdata_existing_bank_infos_fragment. Being abstract, the class leaves both setters to a
 * concrete subclass, which pushes the variables into the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BankdataExistingBankInfosFragmentBinding extends ViewDataBinding {
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataExistingBankInfosDescription;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataExistingBankInfosHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bankdataExistingBankInfosList;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView contractnames;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final View dividerLinecontracts;
    /**
     * Raw ObservableArrayList with no element type, so readers must cast its elements; it is
     * written through the abstract setter and read back by getViewModelItemList.
     */
    @Bindable
    protected androidx.databinding.ObservableArrayList mViewModelItemList;
    @Bindable
    protected de.meldalio.android.customercenter.bankdata.viewmodel.BankDataExistingBankInfosViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, where it sizes the observable registration
     * table the subclass uses; the views are stored once and the final fields never change.
     */
    protected BankdataExistingBankInfosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataExistingBankInfosDescription
        , de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataExistingBankInfosHeader
        , androidx.recyclerview.widget.RecyclerView bankdataExistingBankInfosList
        , de.meldalio.android.customercenter.ui.views.TelekomTextView contractnames
        , View dividerLine
        , View dividerLinecontracts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankdataExistingBankInfosDescription = bankdataExistingBankInfosDescription;
        this.bankdataExistingBankInfosHeader = bankdataExistingBankInfosHeader;
        this.bankdataExistingBankInfosList = bankdataExistingBankInfosList;
        this.contractnames = contractnames;
        this.dividerLine = dividerLine;
        this.dividerLinecontracts = dividerLinecontracts;
    }
    /**
     * Left to the subclass, which stores the list and schedules a rebind; the getter below only
     * returns the stored field.
     */
    public abstract void setViewModelItemList(@Nullable androidx.databinding.ObservableArrayList ViewModelItemList);
    @Nullable
    public androidx.databinding.ObservableArrayList getViewModelItemList() {
        return mViewModelItemList;
    }
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.BankDataExistingBankInfosViewModel ViewModel);
    @Nullable
    public de.meldalio.android.customercenter.bankdata.viewmodel.BankDataExistingBankInfosViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BankdataExistingBankInfosFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BankdataExistingBankInfosFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns its binding; the cast holds
        // because this layout maps to this binding type.
        return (BankdataExistingBankInfosFragmentBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.bankdata_existing_bank_infos_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static BankdataExistingBankInfosFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BankdataExistingBankInfosFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent.
        return (BankdataExistingBankInfosFragmentBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.bankdata_existing_bank_infos_fragment, null, false, component);
    }
    /**
     * Wraps a view hierarchy already inflated from this layout, using the default component.
     */
    public static BankdataExistingBankInfosFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BankdataExistingBankInfosFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id passed in ties the lookup to this layout, so the returned binding can be
        // cast to this type.
        return (BankdataExistingBankInfosFragmentBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.bankdata_existing_bank_infos_fragment);
    }
}
