/*
 * Abstract binding for the tariff list item of the order details: it exposes nine text views of
 * the layout as public fields and holds the item view model that feeds them. Every static inflate
 * and bind method ends in the data binding library, which builds the concrete subclass registered
 * for this layout's resource id. The shorter overloads only fill in the default binding component
 * and delegate to the overload that takes one. Callers then pass a model to setItemModel, and the
 * subclass copies its strings and visibilities into these views on the next binding pass.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsMobileOrderTarifItemViewModel;

public abstract class OrdersDetailsMobileOrderTarifListItemBinding extends ViewDataBinding {
  /**
   * Key view paired with orderDetailsTarifAddedOptionsText; the concrete binding shows or hides
   * both from the same emptiness check on the added options text.
   */
  @NonNull
  public final TelekomTextView orderDetailsTarifAddedOptionsKey;

  @NonNull
  public final TelekomTextView orderDetailsTarifAddedOptionsText;

  @NonNull
  public final TelekomTextView orderDetailsTarifChangedOptionsKey;

  @NonNull
  public final TelekomTextView orderDetailsTarifChangedOptionsText;

  @NonNull
  public final TelekomTextView orderDetailsTarifDeletedOptionsKey;

  @NonNull
  public final TelekomTextView orderDetailsTarifDeletedOptionsText;

  @NonNull
  public final TelekomTextView orderDetailsTarifHeaderText;

  @NonNull
  public final TelekomTextView orderDetailsTarifInfoText;

  @NonNull
  public final TelekomTextView orderDetailsTarifOptionsHeaderText;

  /**
   * Current model, null until setItemModel runs; getItemModel returns it unchanged.
   */
  @Bindable
  protected OrderDetailsMobileOrderTarifItemViewModel mItemModel;

  /**
   * Receives views the subclass has already looked up and cast; the local field count is the
   * number of observable fields watched, which the subclass passes as zero.
   */
  protected OrdersDetailsMobileOrderTarifListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView orderDetailsTarifAddedOptionsKey,
      TelekomTextView orderDetailsTarifAddedOptionsText,
      TelekomTextView orderDetailsTarifChangedOptionsKey,
      TelekomTextView orderDetailsTarifChangedOptionsText,
      TelekomTextView orderDetailsTarifDeletedOptionsKey,
      TelekomTextView orderDetailsTarifDeletedOptionsText,
      TelekomTextView orderDetailsTarifHeaderText, TelekomTextView orderDetailsTarifInfoText,
      TelekomTextView orderDetailsTarifOptionsHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsTarifAddedOptionsKey = orderDetailsTarifAddedOptionsKey;
    this.orderDetailsTarifAddedOptionsText = orderDetailsTarifAddedOptionsText;
    this.orderDetailsTarifChangedOptionsKey = orderDetailsTarifChangedOptionsKey;
    this.orderDetailsTarifChangedOptionsText = orderDetailsTarifChangedOptionsText;
    this.orderDetailsTarifDeletedOptionsKey = orderDetailsTarifDeletedOptionsKey;
    this.orderDetailsTarifDeletedOptionsText = orderDetailsTarifDeletedOptionsText;
    this.orderDetailsTarifHeaderText = orderDetailsTarifHeaderText;
    this.orderDetailsTarifInfoText = orderDetailsTarifInfoText;
    this.orderDetailsTarifOptionsHeaderText = orderDetailsTarifOptionsHeaderText;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views change
   * on the next pass, not inside this call.
   */
  public abstract void setItemModel(@Nullable OrderDetailsMobileOrderTarifItemViewModel itemModel);

  @Nullable
  public OrderDetailsMobileOrderTarifItemViewModel getItemModel() {
    return mItemModel;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static OrdersDetailsMobileOrderTarifListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; kept for callers that pass their own binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static OrdersDetailsMobileOrderTarifListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersDetailsMobileOrderTarifListItemBinding>inflateInternal(inflater, R.layout.orders_details_mobile_order_tarif_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static OrdersDetailsMobileOrderTarifListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersDetailsMobileOrderTarifListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrdersDetailsMobileOrderTarifListItemBinding>inflateInternal(inflater, R.layout.orders_details_mobile_order_tarif_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static OrdersDetailsMobileOrderTarifListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library looks up the binding for this layout's resource id and the result is cast to this
   * type.
   */
  @Deprecated
  @NonNull
  public static OrdersDetailsMobileOrderTarifListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrdersDetailsMobileOrderTarifListItemBinding)bind(component, view, R.layout.orders_details_mobile_order_tarif_list_item);
  }
}
