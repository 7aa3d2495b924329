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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopHeroItemViewModel;

/**
 * Base binding for the shop_hero_list_item layout. It exposes the hero image and the itemModel
 * variable.
 */
public abstract class ShopHeroListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView shopHeroImage;

  /**
   * Set only through the subclasses' setItemModel; getItemModel returns null until then.
   */
  @Bindable
  protected ShopHeroItemViewModel mItemModel;

  protected ShopHeroListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView shopHeroImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopHeroImage = shopHeroImage;
  }

  public abstract void setItemModel(@Nullable ShopHeroItemViewModel itemModel);

  @Nullable
  public ShopHeroItemViewModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ShopHeroListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is not recommended for use by apps and developers. It is only meant
   * for other tools.
   */
  @NonNull
  @Deprecated
  public static ShopHeroListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete subclass returned depends on which layout variant the inflater resolves.
    return ViewDataBinding.<ShopHeroListItemBinding>inflateInternal(inflater, R.layout.shop_hero_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopHeroListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is not recommended for use by apps and developers. It is only meant
   * for other tools.
   */
  @NonNull
  @Deprecated
  public static ShopHeroListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is never attached to a parent, so no container supplies layout params for the
    // root.
    return ViewDataBinding.<ShopHeroListItemBinding>inflateInternal(inflater, R.layout.shop_hero_list_item, null, false, component);
  }

  public static ShopHeroListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is not recommended for use by apps and developers. It is only meant
   * for other tools.
   */
  @Deprecated
  public static ShopHeroListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated shop_hero_list_item layout.
    return (ShopHeroListItemBinding)bind(component, view, R.layout.shop_hero_list_item);
  }
}
