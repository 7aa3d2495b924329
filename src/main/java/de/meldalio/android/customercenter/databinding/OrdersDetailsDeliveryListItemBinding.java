/*
 * Abstract binding type for one delivery row in an order's details list. It exposes the row's
 * container, key and value text views, track-order button and header as public fields, and holds
 * the item model that fills them. Its static inflate and bind overloads reach this row layout
 * through ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
 * A subclass implements setItemModel and the binding logic.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel;

public abstract class OrdersDetailsDeliveryListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout marketingCardPage;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveriesDeliveryKey;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveriesDeliveryText;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveriesProductsKey;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveriesProductsText;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomButton orderDetailsDeliveriesTrackOrder;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveryHeader;
    // variables
    @Bindable
    protected OrderDetailsDeliveryItemViewModel mItemModel;
    // region getter/setter

    public OrderDetailsDeliveryItemViewModel getItemModel() {
        // Returns the model last passed to setItemModel, or null before any call.
        return mItemModel;
    }

    /**
     * Implementations decide how a new model reaches the views.
     */
    public abstract void setItemModel(@Nullable OrderDetailsDeliveryItemViewModel ItemModel);

    // endregion

    protected OrdersDetailsDeliveryListItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout marketingCardPage
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveriesDeliveryKey
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveriesDeliveryText
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveriesProductsKey
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveriesProductsText
        , de.meldalio.android.customercenter.ui.views.TelekomButton orderDetailsDeliveriesTrackOrder
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderDetailsDeliveryHeader
    ) {
        // The views are stored in the order they are passed; a subclass must pass them in this
        // parameter order, because several share one type and a swap would not be caught by the
        // compiler.
        super(bindingComponent, root, localFieldCount);
        this.marketingCardPage = marketingCardPage;
        this.orderDetailsDeliveriesDeliveryKey = orderDetailsDeliveriesDeliveryKey;
        this.orderDetailsDeliveriesDeliveryText = orderDetailsDeliveriesDeliveryText;
        this.orderDetailsDeliveriesProductsKey = orderDetailsDeliveriesProductsKey;
        this.orderDetailsDeliveriesProductsText = orderDetailsDeliveriesProductsText;
        this.orderDetailsDeliveriesTrackOrder = orderDetailsDeliveriesTrackOrder;
        this.orderDetailsDeliveryHeader = orderDetailsDeliveryHeader;
    }

    @NonNull
    public static OrdersDetailsDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrdersDetailsDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this row's layout resource and casts the result to this binding type.
        return (OrdersDetailsDeliveryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.orders_details_delivery_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrdersDetailsDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrdersDetailsDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching the row, so no layout parameters come from
        // a parent.
        return (OrdersDetailsDeliveryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.orders_details_delivery_list_item, null, false, bindingComponent);
    }

    /**
     * bind to layout provided by resource id
     * @param rootView view root of the layout
     * @return Binding instance bound to the layout
     */
    @NonNull
    public static OrdersDetailsDeliveryListItemBinding bind(@NonNull View rootView) {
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
    public static OrdersDetailsDeliveryListItemBinding bind(@NonNull View rootView, @Nullable Object bindingComponent) {
        // Looks up the binding for rootView against this row's layout id and casts the result.
        return (OrdersDetailsDeliveryListItemBinding)bind(bindingComponent, rootView, R.layout.orders_details_delivery_list_item);
    }

}
