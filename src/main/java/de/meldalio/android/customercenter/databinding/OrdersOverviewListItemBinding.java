/*
 * Abstract binding for a single order row in the overview list. It holds eight final references to
 * the row's views, filled once through the constructor, plus the bound item view model, which
 * subclasses set through setItemModel. The static inflate and bind methods all create or attach a
 * binding for the orders_overview_list_item layout, with or without an explicit binding component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrdersOverviewItemViewModel;

@SuppressWarnings("unchecked")
public abstract class OrdersOverviewListItemBinding extends ViewDataBinding {

    /**
     * Marked bindable so observers can be told when the item model changes; the value is assigned
     * by the concrete setItemModel and read back through getItemModel.
     */
    @Bindable
    protected OrdersOverviewItemViewModel mItemModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView orderOverviewItemButton;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemDate;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemNetwork;
    @NonNull
    public final android.widget.RelativeLayout orderOverviewItemStatus;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemStatusText;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemSubtitle;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView stateIcon;
    /**
     * Receives the view references already found in the inflated row and stores them as public
     * final fields, so callers reach views without lookups; the field count goes straight to the
     * base class.
     */
    protected OrdersOverviewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView orderOverviewItemButton
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemDate
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemNetwork
        , android.widget.RelativeLayout orderOverviewItemStatus
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemStatusText
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemSubtitle
        , de.meldalio.android.customercenter.ui.views.TelekomTextView orderOverviewItemTitle
        , androidx.appcompat.widget.AppCompatImageView stateIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderOverviewItemButton = orderOverviewItemButton;
        this.orderOverviewItemDate = orderOverviewItemDate;
        this.orderOverviewItemNetwork = orderOverviewItemNetwork;
        this.orderOverviewItemStatus = orderOverviewItemStatus;
        this.orderOverviewItemStatusText = orderOverviewItemStatusText;
        this.orderOverviewItemSubtitle = orderOverviewItemSubtitle;
        this.orderOverviewItemTitle = orderOverviewItemTitle;
        this.stateIcon = stateIcon;
    }
    /**
     * Concrete subclasses store the model and schedule a rebind of the row's views; null is
     * allowed, as the annotation states.
     */
    public abstract void setItemModel(@Nullable OrdersOverviewItemViewModel ItemModel);
    @Nullable
    public OrdersOverviewItemViewModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static OrdersOverviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrdersOverviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OrdersOverviewListItemBinding>inflateInternal(inflater, R.layout.orders_overview_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static OrdersOverviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrdersOverviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned binding's
        // root view to a container itself.
        return androidx.databinding.ViewDataBinding.<OrdersOverviewListItemBinding>inflateInternal(inflater, R.layout.orders_overview_list_item, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from the list item layout, using the default
     * component.
     */
    public static OrdersOverviewListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrdersOverviewListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by layout ID and casts the result, so the view must come from
        // orders_overview_list_item for the cast to succeed.
        return (OrdersOverviewListItemBinding)bind(component, view, R.layout.orders_overview_list_item);
    }
}
