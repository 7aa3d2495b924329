/*
 * Declares the binding type for the orders overview error view, holding errorIcon, errorTitle and
 * the OrdersOverviewViewModel it displays. Instances come from the static inflate or bind methods,
 * all tied to the orders_overview_error layout; a subclass supplies setViewModel, and getViewModel
 * reads back mViewModel.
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
import de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel;

public abstract class OrdersOverviewErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final TelekomTextView errorTitle;

  @Bindable
  protected OrdersOverviewViewModel mViewModel;

  /**
   * Only stores the views the subclass found; the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected OrdersOverviewErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView errorIcon, TelekomTextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
  }

  public abstract void setViewModel(@Nullable OrdersOverviewViewModel viewModel);

  @Nullable
  public OrdersOverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrdersOverviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersOverviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The returned binding's class is decided by the layout id, not by this class.
    return ViewDataBinding.<OrdersOverviewErrorBinding>inflateInternal(inflater, R.layout.orders_overview_error, root, attachToRoot, component);
  }

  @NonNull
  public static OrdersOverviewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersOverviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrdersOverviewErrorBinding>inflateInternal(inflater, R.layout.orders_overview_error, null, false, component);
  }

  /**
   * Wraps an existing view; the cast holds only for a view inflated from orders_overview_error.
   */
  public static OrdersOverviewErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersOverviewErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrdersOverviewErrorBinding)bind(component, view, R.layout.orders_overview_error);
  }
}
