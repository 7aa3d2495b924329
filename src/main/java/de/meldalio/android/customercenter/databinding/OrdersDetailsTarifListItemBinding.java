/*
 * Declares the binding type for a tariff list row with two text views, orderDetailsTarifInfoText
 * and orderDetailsTarifOptionKey, plus the current OrderDetailsTarifItemViewModel. Callers get an
 * instance through the static inflate or bind methods, which all target the
 * orders_details_tarif_list_item layout, and then pass a model to setItemModel, which a subclass
 * implements.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsTarifItemViewModel;

public abstract class OrdersDetailsTarifListItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView orderDetailsTarifInfoText;

  @NonNull
  public final TelekomTextView orderDetailsTarifOptionKey;

  @Bindable
  protected OrderDetailsTarifItemViewModel mItemModel;

  /**
   * The views arrive already found by the subclass; this constructor only stores them and hands
   * the local field count to ViewDataBinding.
   */
  protected OrdersDetailsTarifListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView orderDetailsTarifInfoText,
      TelekomTextView orderDetailsTarifOptionKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsTarifInfoText = orderDetailsTarifInfoText;
    this.orderDetailsTarifOptionKey = orderDetailsTarifOptionKey;
  }

  public abstract void setItemModel(@Nullable OrderDetailsTarifItemViewModel itemModel);

  /**
   * Returns the last model stored in mItemModel, or null before any model is set.
   */
  @Nullable
  public OrderDetailsTarifItemViewModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static OrdersDetailsTarifListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDetailsTarifListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Takes an explicit component; the returned binding's class is chosen from the layout id.
    return ViewDataBinding.<OrdersDetailsTarifListItemBinding>inflateInternal(inflater, R.layout.orders_details_tarif_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersDetailsTarifListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent view and the default component, so the row is inflated
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDetailsTarifListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersDetailsTarifListItemBinding>inflateInternal(inflater, R.layout.orders_details_tarif_list_item, null, false, component);
  }

  public static OrdersDetailsTarifListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersDetailsTarifListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from orders_details_tarif_list_item.
    return (OrdersDetailsTarifListItemBinding)bind(component, view, R.layout.orders_details_tarif_list_item);
  }
}
