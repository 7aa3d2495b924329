/*
 * Abstract binding for an order position row: it exposes six text views for the activation date,
 * Mnp date and Msisdn fields and holds the position view model. Instances come from static inflate
 * and bind methods, which ask the data binding library for the class registered for this layout's
 * resource id. The overloads without a component use the default one. The concrete subclass
 * implements setItemModel and decides what is written into these views.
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
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOrderPositionsItemViewModel;

public abstract class OrdersDetailsOrderPositionsListItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView orderDetailsOrderPositionActivationDateDesc;

  @NonNull
  public final TelekomTextView orderDetailsOrderPositionActivationDateText;

  @NonNull
  public final TelekomTextView orderDetailsOrderPositionMnpDateText;

  @NonNull
  public final TelekomTextView orderDetailsOrderPositionMnpdAteDesc;

  @NonNull
  public final TelekomTextView orderDetailsOrderPositionMsisdnNumber;

  @NonNull
  public final TelekomTextView orderDetailsOrderPositionMsisdnText;

  /**
   * Model held for the subclass; null until setItemModel runs, and getItemModel returns it
   * unchanged.
   */
  @Bindable
  protected OrderDetailsOrderPositionsItemViewModel mItemModel;

  /**
   * Views arrive already looked up and cast; the fields are final, so a binding always refers to
   * the same view objects.
   */
  protected OrdersDetailsOrderPositionsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView orderDetailsOrderPositionActivationDateDesc,
      TelekomTextView orderDetailsOrderPositionActivationDateText,
      TelekomTextView orderDetailsOrderPositionMnpDateText,
      TelekomTextView orderDetailsOrderPositionMnpdAteDesc,
      TelekomTextView orderDetailsOrderPositionMsisdnNumber,
      TelekomTextView orderDetailsOrderPositionMsisdnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsOrderPositionActivationDateDesc = orderDetailsOrderPositionActivationDateDesc;
    this.orderDetailsOrderPositionActivationDateText = orderDetailsOrderPositionActivationDateText;
    this.orderDetailsOrderPositionMnpDateText = orderDetailsOrderPositionMnpDateText;
    this.orderDetailsOrderPositionMnpdAteDesc = orderDetailsOrderPositionMnpdAteDesc;
    this.orderDetailsOrderPositionMsisdnNumber = orderDetailsOrderPositionMsisdnNumber;
    this.orderDetailsOrderPositionMsisdnText = orderDetailsOrderPositionMsisdnText;
  }

  /**
   * Implemented by the concrete binding for this layout, which decides when the views are updated.
   */
  public abstract void setItemModel(@Nullable OrderDetailsOrderPositionsItemViewModel itemModel);

  @Nullable
  public OrderDetailsOrderPositionsItemViewModel getItemModel() {
    return mItemModel;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static OrdersDetailsOrderPositionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; kept for callers that pass their own binding component.
   */
  @NonNull
  @Deprecated
  public static OrdersDetailsOrderPositionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrdersDetailsOrderPositionsListItemBinding>inflateInternal(inflater, R.layout.orders_details_order_positions_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the root view to a hierarchy.
   */
  @NonNull
  public static OrdersDetailsOrderPositionsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDetailsOrderPositionsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrdersDetailsOrderPositionsListItemBinding>inflateInternal(inflater, R.layout.orders_details_order_positions_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static OrdersDetailsOrderPositionsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library resolves the binding for this layout's resource id and the result is cast to this
   * type.
   */
  @Deprecated
  @NonNull
  public static OrdersDetailsOrderPositionsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrdersDetailsOrderPositionsListItemBinding)bind(component, view, R.layout.orders_details_order_positions_list_item);
  }
}
