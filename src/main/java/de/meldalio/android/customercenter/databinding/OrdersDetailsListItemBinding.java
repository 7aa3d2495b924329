/*
 * Declares the binding for one order details list row, with its two text views and an item model
 * variable, and leaves the setter to a subclass. Its static inflate and bind overloads create or
 * attach the row from the orders_details_list_item layout. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent(), and those without a parent
 * inflate detached.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsItemViewModel;

public abstract class OrdersDetailsListItemBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected OrderDetailsItemViewModel mItemModel;
    // views
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsListItemState;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsListItemTitle;

    protected OrdersDetailsListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , @NonNull de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsListItemState
        , @NonNull de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsListItemTitle
        ) {
        // localFieldCount tells the base class how many observables this binding may watch; the
        // subclass passes the count it needs.
        super(bindingComponent, root, localFieldCount);
        this.orderDetailsListItemState = orderDetailsListItemState;
        this.orderDetailsListItemTitle = orderDetailsListItemTitle;
    }
    /**
     * Implementations must store the model and schedule a rebind so that the row texts follow the
     * new model.
     */
    public abstract void setItemModel(@Nullable OrderDetailsItemViewModel ItemModel);
    @Nullable
    public OrderDetailsItemViewModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static OrdersDetailsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component, keeping the
        // caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrdersDetailsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (OrdersDetailsListItemBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, de.meldalio.android.customercenter.R.layout.orders_details_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrdersDetailsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrdersDetailsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is not added to any
        // view group and has no parent layout params.
        return (OrdersDetailsListItemBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, de.meldalio.android.customercenter.R.layout.orders_details_list_item, null, false, bindingComponent);
    }
    public static OrdersDetailsListItemBinding bind(@NonNull android.view.View view) {
        // Attaches a binding to a view that was already inflated from this row layout, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OrdersDetailsListItemBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The base bind looks up the binding for this layout id, and the result is cast to the row
        // binding type.
        return (OrdersDetailsListItemBinding)bind(bindingComponent, view, de.meldalio.android.customercenter.R.layout.orders_details_list_item);
    }
}
