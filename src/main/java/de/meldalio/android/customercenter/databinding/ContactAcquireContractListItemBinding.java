/*
 * Gives typed access to one inflated contract row: its click area view and the item model shown in
 * it. An instance comes from inflate, which builds the row from its layout resource, or from bind,
 * which wraps a view already built from that layout. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones that take it. The model is set
 * through the subclass's setItemModel and read back through getItemModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactAcquireContractItemViewModel;

/**
 * Holds the click area of one contract row of contact_acquire_contract_list_item and its item
 * model; the subclass supplies setItemModel.
 */
public abstract class ContactAcquireContractListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contactAcquireClickArea;

  @Bindable
  protected ContactAcquireContractItemViewModel mItemModel;

  /**
   * The base class is set up first; the click area arrives from the subclass and is stored once,
   * since the field is final.
   */
  protected ContactAcquireContractListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contactAcquireClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactAcquireClickArea = contactAcquireClickArea;
  }

  /**
   * The subclass decides how a new model reaches the views; null is allowed.
   */
  public abstract void setItemModel(@Nullable ContactAcquireContractItemViewModel itemModel);

  @Nullable
  public ContactAcquireContractItemViewModel getItemModel() {
    // Null until setItemModel stores a model.
    return mItemModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static ContactAcquireContractListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAcquireContractListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id, so the id is what fixes
    // which layout gets built.
    return ViewDataBinding.<ContactAcquireContractListItemBinding>inflateInternal(inflater, R.layout.contact_acquire_contract_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactAcquireContractListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAcquireContractListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the row gets no layout params from a parent.
    return ViewDataBinding.<ContactAcquireContractListItemBinding>inflateInternal(inflater, R.layout.contact_acquire_contract_list_item, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ContactAcquireContractListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactAcquireContractListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which binding class to create for the view, which is
    // why the result can be cast to this type.
    return (ContactAcquireContractListItemBinding)bind(component, view, R.layout.contact_acquire_contract_list_item);
  }
}
