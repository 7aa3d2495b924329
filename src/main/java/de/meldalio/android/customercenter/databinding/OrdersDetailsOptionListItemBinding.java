/*
 * Abstract binding for one option row of the order details: it exposes a key text view and a text
 * view and holds the option view model that fills them. Static inflate and bind methods obtain the
 * concrete class from the data binding library by this layout's resource id, with the shorter
 * overloads supplying the default component. Callers hand a model to setItemModel, and the
 * subclass writes it into both views on the next binding pass.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOptionItemViewModel;

public abstract class OrdersDetailsOptionListItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView orderDetailsOptionKey;

  @NonNull
  public final TelekomTextView orderDetailsOptionText;

  /**
   * Null until setItemModel runs; getItemModel returns it as is.
   */
  @Bindable
  protected OrderDetailsOptionItemViewModel mItemModel;

  /**
   * The subclass passes zero as the local field count, as it watches no observable fields.
   */
  protected OrdersDetailsOptionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView orderDetailsOptionKey,
      TelekomTextView orderDetailsOptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsOptionKey = orderDetailsOptionKey;
    this.orderDetailsOptionText = orderDetailsOptionText;
  }

  /**
   * The implementation records the model and schedules a rebind; the view text changes later.
   */
  public abstract void setItemModel(@Nullable OrderDetailsOptionItemViewModel itemModel);

  @Nullable
  public OrderDetailsOptionItemViewModel getItemModel() {
    return mItemModel;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static OrdersDetailsOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; kept for callers that supply their own binding component.
   */
  @NonNull
  @Deprecated
  public static OrdersDetailsOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrdersDetailsOptionListItemBinding>inflateInternal(inflater, R.layout.orders_details_option_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view to a hierarchy.
   */
  @NonNull
  public static OrdersDetailsOptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDetailsOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersDetailsOptionListItemBinding>inflateInternal(inflater, R.layout.orders_details_option_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the result is cast to this type.
   */
  @NonNull
  public static OrdersDetailsOptionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdersDetailsOptionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrdersDetailsOptionListItemBinding)bind(component, view, R.layout.orders_details_option_list_item);
  }
}
