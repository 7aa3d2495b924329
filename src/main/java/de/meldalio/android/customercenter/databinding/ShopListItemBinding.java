/*
 * Declares the typed binding for the shop_list_item layout: it exposes the title text view and the
 * bindable item model, leaves setItemModel to a subclass, and offers static inflate and bind
 * factories. Each factory funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.shop_list_item, so the library picks the concrete binding class from that layout id.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopItemViewModel;

public abstract class ShopListItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView shopListItemTitle;

  @Bindable
  protected ShopItemViewModel mItemModel;

  protected ShopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView shopListItemTitle) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.shopListItemTitle = shopListItemTitle;
  }

  public abstract void setItemModel(@Nullable ShopItemViewModel itemModel);

  @Nullable
  public ShopItemViewModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), which may be null
    // if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ShopListItemBinding>inflateInternal(inflater, R.layout.shop_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a container.
    return ViewDataBinding.<ShopListItemBinding>inflateInternal(inflater, R.layout.shop_list_item, null, false, component);
  }

  public static ShopListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from shop_list_item, since bind selects the
    // class by that layout id.
    return (ShopListItemBinding)bind(component, view, R.layout.shop_list_item);
  }
}
