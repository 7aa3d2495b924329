/*
 * Declares the binding for the shop_fragment layout. Its public fields expose the open-shop
 * button, the contracts list, the alternative header and text and the hero image, and mViewModel
 * holds the ShopViewModel, whose setter each concrete subclass supplies. The static inflate and
 * bind overloads are the entry points for creating a binding. Each overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and delegates to the variant that takes
 * one.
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
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.ShopViewModel;

public abstract class ShopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomButton applicationItemOpenShopButton;

  @NonNull
  public final RecyclerView orderDetailsContracts;

  @NonNull
  public final TelekomTextView shopAlternativeHeader;

  @NonNull
  public final TelekomTextView shopAlternativeText;

  @NonNull
  public final AppCompatImageView shopHeroImageAlternative;

  /**
   * Assigned by the subclasses' setViewModel and read back by getViewModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected ShopViewModel mViewModel;

  /**
   * Subclasses pass the views they located and the count of observable slots they watch. The count
   * goes on to the base class.
   */
  protected ShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomButton applicationItemOpenShopButton, RecyclerView orderDetailsContracts,
      TelekomTextView shopAlternativeHeader, TelekomTextView shopAlternativeText,
      AppCompatImageView shopHeroImageAlternative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationItemOpenShopButton = applicationItemOpenShopButton;
    this.orderDetailsContracts = orderDetailsContracts;
    this.shopAlternativeHeader = shopAlternativeHeader;
    this.shopAlternativeText = shopAlternativeText;
    this.shopHeroImageAlternative = shopHeroImageAlternative;
  }

  public abstract void setViewModel(@Nullable ShopViewModel viewModel);

  @Nullable
  public ShopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates shop_fragment under root with the default component. attachToRoot decides whether
    // the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is not recommended for use by apps and developers. It is only meant
   * for other tools.
   */
  @NonNull
  @Deprecated
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shop_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is not recommended for use by apps and developers. It is only meant
   * for other tools.
   */
  @NonNull
  @Deprecated
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shop_fragment, null, false, component);
  }

  public static ShopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is not recommended for use by apps and developers. It is only meant
   * for other tools.
   */
  @Deprecated
  public static ShopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds the shop_fragment layout. The cast assumes the binding
    // found for that layout id is a ShopFragmentBinding.
    return (ShopFragmentBinding)bind(component, view, R.layout.shop_fragment);
  }
}
