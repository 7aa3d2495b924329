/*
 * Declares the typed view references and the single bindable item model for one bank-info list
 * row. It also offers static factories that inflate the bankdata_existing_bank_infos_list_item
 * layout or bind a view already inflated from it. A concrete subclass supplies the views through
 * the constructor and implements setItemModel, the method meant to change mItemModel.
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

/**
 * Each public view field is final and set once in the constructor, so it refers to the same view
 * for the whole life of the binding.
 */
public abstract class BankdataExistingBankInfosListItemBinding extends ViewDataBinding {
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemAccountHolder;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemBankname;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bankdataContractItemButtonIcon;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemIban;
    @NonNull
    public final android.widget.LinearLayout bankdataContractItemInProcess;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bankdataContractItemInProcessIcon;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemInProcessText;
    @NonNull
    public final android.widget.LinearLayout bankdataContractItemMain;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemName;
    /**
     * Holds the row's current item view model, which getItemModel returns; subclasses assign it,
     * as in setItemModel.
     */
    @Bindable
    protected de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel mItemModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes the table of observable listener slots a
     * subclass can register; the views arrive already looked up from the inflated layout.
     */
    protected BankdataExistingBankInfosListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemAccountHolder
        , de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemBankname
        , androidx.appcompat.widget.AppCompatImageView bankdataContractItemButtonIcon
        , de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemIban
        , android.widget.LinearLayout bankdataContractItemInProcess
        , androidx.appcompat.widget.AppCompatImageView bankdataContractItemInProcessIcon
        , de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemInProcessText
        , android.widget.LinearLayout bankdataContractItemMain
        , de.meldalio.android.customercenter.ui.views.TelekomTextView bankdataContractItemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankdataContractItemAccountHolder = bankdataContractItemAccountHolder;
        this.bankdataContractItemBankname = bankdataContractItemBankname;
        this.bankdataContractItemButtonIcon = bankdataContractItemButtonIcon;
        this.bankdataContractItemIban = bankdataContractItemIban;
        this.bankdataContractItemInProcess = bankdataContractItemInProcess;
        this.bankdataContractItemInProcessIcon = bankdataContractItemInProcessIcon;
        this.bankdataContractItemInProcessText = bankdataContractItemInProcessText;
        this.bankdataContractItemMain = bankdataContractItemMain;
        this.bankdataContractItemName = bankdataContractItemName;
    }
    /**
     * Implementations store the model and schedule a rebind so the row views reflect it.
     */
    public abstract void setItemModel(@Nullable de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel ItemModel);
    @Nullable
    public de.meldalio.android.customercenter.bankdata.viewmodel.itemviewmodel.BankDataExistingBankInfoItemViewModel getItemModel() {
        return mItemModel;
    }

    /**
     * Uses the app-wide default DataBindingComponent. With attachToRoot false, the row takes its
     * layout parameters from root but is not added to it.
     */
    @NonNull
    public static BankdataExistingBankInfosListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static BankdataExistingBankInfosListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the list-item layout and creates the binding that belongs to
        // that layout id.
        return ViewDataBinding.<BankdataExistingBankInfosListItemBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.bankdata_existing_bank_infos_list_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a container.
     */
    @NonNull
    public static BankdataExistingBankInfosListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static BankdataExistingBankInfosListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BankdataExistingBankInfosListItemBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.bankdata_existing_bank_infos_list_item, null, false, component);
    }

    /**
     * Creates a binding for a view already inflated from the list-item layout, using the default
     * component.
     */
    public static BankdataExistingBankInfosListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BankdataExistingBankInfosListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on the list-item layout id, so the view is expected to be the root
        // of that layout; the result is cast to this type.
        return (BankdataExistingBankInfosListItemBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.bankdata_existing_bank_infos_list_item);
    }
}
