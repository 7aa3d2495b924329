/*
 * Abstract binding type for one contract row in an order's details list. It exposes the
 * mobile-number and contract-name text views as public fields and holds the item model that fills
 * them. Its static inflate and bind overloads reach this row layout through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass
 * implements setItemModel and copies the model's texts into the two views.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsContractsItemViewModel;

public abstract class OrdersDetailsContractListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsContractMobileNumberText;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsContractNameText;
    // variables
    @Bindable
    protected OrderDetailsContractsItemViewModel mItemModel;
    // region getter/setter

    public OrderDetailsContractsItemViewModel getItemModel() {
        // Returns the model last passed to setItemModel, or null before any call.
        return mItemModel;
    }

    /**
     * Implementations mark the binding dirty and request a rebind so the row shows the new model.
     */
    public abstract void setItemModel(@Nullable OrderDetailsContractsItemViewModel ItemModel);

    // endregion

    protected OrdersDetailsContractListItemBinding(Object bindingComponent, View root, int localFieldCount
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsContractMobileNumberText
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsContractNameText
    ) {
        // The subclass passes the views it pulled from its bindings array; they are stored as
        // given.
        super(bindingComponent, root, localFieldCount);
        this.orderDetailsContractMobileNumberText = orderDetailsContractMobileNumberText;
        this.orderDetailsContractNameText = orderDetailsContractNameText;
    }

    @NonNull
    public static OrdersDetailsContractListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For list rows, the parent is usually given with attachToRoot false so the adapter can
        // attach the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrdersDetailsContractListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this row's layout resource and casts the result to this binding type.
        return (OrdersDetailsContractListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.orders_details_contract_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrdersDetailsContractListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrdersDetailsContractListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching the row.
        return (OrdersDetailsContractListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.orders_details_contract_list_item, null, false, bindingComponent);
    }

    /**
     * bind to layout provided by resource id
     * @param rootView view root of the layout
     * @return Binding instance bound to the layout
     */
    @NonNull
    public static OrdersDetailsContractListItemBinding bind(@NonNull View rootView) {
        // Binds a row view that is already inflated, using the default component.
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind to layout provided by resource id
     * @param rootView view root of the layout
     * @param bindingComponent component for current binding
     * @return Binding instance bound to the layout
     */
    @Nullable
    @Deprecated
    public static OrdersDetailsContractListItemBinding bind(@NonNull View rootView, @Nullable Object bindingComponent) {
        // Looks up the binding for rootView against this row's layout id and casts the result.
        return (OrdersDetailsContractListItemBinding)bind(bindingComponent, rootView, R.layout.orders_details_contract_list_item);
    }

}
