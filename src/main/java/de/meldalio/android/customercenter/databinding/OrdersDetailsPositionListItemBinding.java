/*
 * Declares the binding type for a single position list row: it holds the row's only text view and
 * the current OrderDetailsPositionItemViewModel, and offers static inflate and bind entry points
 * that all resolve to the orders_details_position_list_item layout. Subclasses supply
 * setItemModel, which has to store the model in mItemModel for getItemModel to return it.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsPositionItemViewModel;

public abstract class OrdersDetailsPositionListItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView orderDetailsPositionText;

  @Bindable
  protected OrderDetailsPositionItemViewModel mItemModel;

  protected OrdersDetailsPositionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView orderDetailsPositionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsPositionText = orderDetailsPositionText;
  }

  public abstract void setItemModel(@Nullable OrderDetailsPositionItemViewModel itemModel);

  @Nullable
  public OrderDetailsPositionItemViewModel getItemModel() {
    return mItemModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated row is added to
   * root.
   */
  @NonNull
  public static OrdersDetailsPositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDetailsPositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout id, so the returned object's class is whatever binding the library maps
    // to orders_details_position_list_item.
    return ViewDataBinding.<OrdersDetailsPositionListItemBinding>inflateInternal(inflater, R.layout.orders_details_position_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersDetailsPositionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDetailsPositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersDetailsPositionListItemBinding>inflateInternal(inflater, R.layout.orders_details_position_list_item, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one; the view must come from
   * orders_details_position_list_item for the cast to hold.
   */
  public static OrdersDetailsPositionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersDetailsPositionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrdersDetailsPositionListItemBinding)bind(component, view, R.layout.orders_details_position_list_item);
  }
}
