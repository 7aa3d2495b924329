/*
 * Declares the typed binding for the shop_section_item layout, exposing its area, icon and title
 * views plus the bindable ShopSectionViewModel. setItemModel is abstract so the subclass can mark
 * its own dirty state; getItemModel just returns the stored field. The static inflate and bind
 * overloads all resolve to R.layout.shop_section_item, and the component-less ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopSectionViewModel;

public abstract class ShopSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout myServicesItemArea;

  @NonNull
  public final AppCompatImageView shopSectionIcon;

  @NonNull
  public final TelekomTextView shopSectionTitle;

  /**
   * Held here so getItemModel works from the base type; it stays null until the subclass's
   * setItemModel stores a model.
   */
  @Bindable
  protected ShopSectionViewModel mItemModel;

  protected ShopSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout myServicesItemArea, AppCompatImageView shopSectionIcon,
      TelekomTextView shopSectionTitle) {
    // The three view arguments arrive already cast by the subclass from its mapped binding array;
    // this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.myServicesItemArea = myServicesItemArea;
    this.shopSectionIcon = shopSectionIcon;
    this.shopSectionTitle = shopSectionTitle;
  }

  public abstract void setItemModel(@Nullable ShopSectionViewModel itemModel);

  @Nullable
  public ShopSectionViewModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ShopSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ShopSectionItemBinding>inflateInternal(inflater, R.layout.shop_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree.
    return ViewDataBinding.<ShopSectionItemBinding>inflateInternal(inflater, R.layout.shop_section_item, null, false, component);
  }

  public static ShopSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from shop_section_item; the layout id selects the binding
    // class, and the cast narrows the result.
    return (ShopSectionItemBinding)bind(component, view, R.layout.shop_section_item);
  }
}
