/*
 * Declares the binding type for the current_cost_fragment layout. It exposes the swipe-refresh
 * container swipeContainer and holds the bindable CurrentCostViewModel that the implementing
 * subclass pushes into the views. The inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.current_cost_fragment, and they fall back
 * to the default DataBindingUtil component.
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
import de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout;
import de.meldalio.android.customercenter.viewmodel.CurrentCostViewModel;

public abstract class CurrentCostFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomSwipeRefreshLayout swipeContainer;

  @Bindable
  protected CurrentCostViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; it passes straight
   * through to ViewDataBinding.
   */
  protected CurrentCostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeContainer = swipeContainer;
  }

  /**
   * Abstract; storing the view model and requesting a rebind happen in the implementing subclass.
   */
  public abstract void setViewModel(@Nullable CurrentCostViewModel viewModel);

  @Nullable
  public CurrentCostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CurrentCostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload, which does the
    // actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentCostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters.
    return ViewDataBinding.<CurrentCostFragmentBinding>inflateInternal(inflater, R.layout.current_cost_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CurrentCostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CurrentCostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated view unattached.
    return ViewDataBinding.<CurrentCostFragmentBinding>inflateInternal(inflater, R.layout.current_cost_fragment, null, false, component);
  }

  public static CurrentCostFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrentCostFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from current_cost_fragment; the cast assumes the matching
    // binding type.
    return (CurrentCostFragmentBinding)bind(component, view, R.layout.current_cost_fragment);
  }
}
