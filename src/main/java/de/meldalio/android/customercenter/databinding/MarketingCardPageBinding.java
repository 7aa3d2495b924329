/*
 * Declares the binding for the marketing card page layout: it exposes the root FrameLayout and
 * holds a MarketingCardPageViewModel that an implementing subclass stores through setViewModel.
 * The static inflate and bind methods all resolve to R.layout.marketing_card_page, the short forms
 * filling in the default binding component before delegating to the longer ones.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.MarketingCardPageViewModel;

public abstract class MarketingCardPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout marketingCardPage;

  /**
   * Protected so the implementing subclass can store and read it; getViewModel returns whatever
   * was last set, possibly null.
   */
  @Bindable
  protected MarketingCardPageViewModel mViewModel;

  protected MarketingCardPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout marketingCardPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketingCardPage = marketingCardPage;
  }

  public abstract void setViewModel(@Nullable MarketingCardPageViewModel viewModel);

  @Nullable
  public MarketingCardPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MarketingCardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingCardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<MarketingCardPageBinding>inflateInternal(inflater, R.layout.marketing_card_page, root, attachToRoot, component);
  }

  @NonNull
  public static MarketingCardPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingCardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view to a container
    // itself.
    return ViewDataBinding.<MarketingCardPageBinding>inflateInternal(inflater, R.layout.marketing_card_page, null, false, component);
  }

  public static MarketingCardPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketingCardPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from marketing_card_page.
    return (MarketingCardPageBinding)bind(component, view, R.layout.marketing_card_page);
  }
}
