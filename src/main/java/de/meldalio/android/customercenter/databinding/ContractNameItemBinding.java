/*
 * Declares the typed handle for one contract name item row. It holds four view references (an
 * editable input, the number text, the tariff name text and a divider) and one ContractNameItem
 * slot that subclasses fill through setItemViewModel. The inflate overloads build
 * R.layout.contract_name_item, and the bind overloads wrap a view that was already inflated from
 * that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * ones that take it. Callers set the item and read the view fields directly.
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
import de.meldalio.android.customercenter.ui.views.TelekomClearableEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.ContractNameItem;

public abstract class ContractNameItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View applicationItemContractUsernameSetupElementDivider;
    /**
     * Edit field. The subclass fills it from the item's contractUsername and attaches the item's
     * watcher to it.
     */
    @NonNull
    public final TelekomClearableEditText applicationItemContractUsernameSetupInput;
    @NonNull
    public final TelekomTextView applicationItemContractUsernameSetupNumber;
    @NonNull
    public final TelekomTextView applicationItemContractUsernameSetupTarifname;

    // variables
    @Bindable
    protected ContractNameItem mItemViewModel;

    // constructor
    protected ContractNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View applicationItemContractUsernameSetupElementDivider, TelekomClearableEditText applicationItemContractUsernameSetupInput,
                                      TelekomTextView applicationItemContractUsernameSetupNumber, TelekomTextView applicationItemContractUsernameSetupTarifname) {
        // The views are assigned once here, so each field keeps the same view for the life of the
        // binding. _localFieldCount goes to the base class for the observable fields that a
        // subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.applicationItemContractUsernameSetupElementDivider = applicationItemContractUsernameSetupElementDivider;
        this.applicationItemContractUsernameSetupInput = applicationItemContractUsernameSetupInput;
        this.applicationItemContractUsernameSetupNumber = applicationItemContractUsernameSetupNumber;
        this.applicationItemContractUsernameSetupTarifname = applicationItemContractUsernameSetupTarifname;
    }

    // getters and setters
    public abstract void setItemViewModel(@Nullable ContractNameItem viewModel);
    /**
     * Returns whatever a subclass last stored in mItemViewModel, which is null until an item has
     * been set.
     */
    @Nullable
    public ContractNameItem getItemViewModel() {
        return mItemViewModel;
    }

    // inflate and bind
    @NonNull
    public static ContractNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, which suits list rows
        // that their container adds itself.
        return ViewDataBinding.<ContractNameItemBinding>inflateInternal(inflater, R.layout.contract_name_item, root, attachToRoot, component);
    }

    @NonNull
    public static ContractNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row gets no parent layout parameters and is not attached
        // anywhere.
        return ViewDataBinding.<ContractNameItemBinding>inflateInternal(inflater, R.layout.contract_name_item, null, false, component);
    }

    @NonNull
    public static ContractNameItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractNameItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, so the result is cast to this
        // class.
        return (ContractNameItemBinding) bind(component, view, R.layout.contract_name_item);
    }

}
