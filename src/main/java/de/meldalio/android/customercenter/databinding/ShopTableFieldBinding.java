/*
 * Declares the typed binding for the shop_table_field layout, holding its icon and label views and
 * a bindable ShopTableFieldViewModel. A concrete subclass must implement setItemModel, while this
 * class only exposes the stored field through getItemModel. The static inflate and bind methods
 * all pass R.layout.shop_table_field to ViewDataBinding. They fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableFieldViewModel;

public abstract class ShopTableFieldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView shopCategoryIcon;

  @NonNull
  public final TelekomTextView shopCategoryLabel;

  @Bindable
  protected ShopTableFieldViewModel mItemModel;

  protected ShopTableFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView shopCategoryIcon, TelekomTextView shopCategoryLabel) {
    // The view references come from the subclass after it maps the layout's views; here they are
    // only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.shopCategoryIcon = shopCategoryIcon;
    this.shopCategoryLabel = shopCategoryLabel;
  }

  public abstract void setItemModel(@Nullable ShopTableFieldViewModel itemModel);

  @Nullable
  public ShopTableFieldViewModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ShopTableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload so every inflate path reaches inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopTableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ShopTableFieldBinding>inflateInternal(inflater, R.layout.shop_table_field, root, attachToRoot, component);
  }

  @NonNull
  public static ShopTableFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopTableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree with no parent container.
    return ViewDataBinding.<ShopTableFieldBinding>inflateInternal(inflater, R.layout.shop_table_field, null, false, component);
  }

  public static ShopTableFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopTableFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for this view, and the cast then
    // narrows it.
    return (ShopTableFieldBinding)bind(component, view, R.layout.shop_table_field);
  }
}
