/*
 * Abstract binding for the orders_overview_progress layout. It exposes the overlay, spinner and
 * title views as final fields, holds the bindable showLayout value, and offers static inflate and
 * bind entry points. The non-deprecated overloads pass DataBindingUtil's default component to the
 * deprecated ones, which hand the layout id to ViewDataBinding. A subclass supplies setShowLayout
 * and applies the value to the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.SpinnerView;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class OrdersOverviewProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final SpinnerView overlayProgressbar;

  @NonNull
  public final TelekomTextView title;

  /**
   * This is a nullable Boolean, so besides true and false an unset null value can be passed on to
   * the views.
   */
  @Bindable
  protected Boolean mShowLayout;

  protected OrdersOverviewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout overlay, SpinnerView overlayProgressbar, TelekomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.overlayProgressbar = overlayProgressbar;
    this.title = title;
  }

  /**
   * The implementing class stores the value and applies it to the views.
   */
  public abstract void setShowLayout(@Nullable Boolean showLayout);

  @Nullable
  public Boolean getShowLayout() {
    return mShowLayout;
  }

  @NonNull
  public static OrdersOverviewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; attachToParent decides whether the new root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersOverviewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The layout id fixes which layout is inflated, so the returned binding always matches these
    // view fields.
    return ViewDataBinding.<OrdersOverviewProgressBinding>inflateInternal(inflater, R.layout.orders_overview_progress, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static OrdersOverviewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrdersOverviewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent, so the root is inflated unattached.
    return ViewDataBinding.<OrdersOverviewProgressBinding>inflateInternal(inflater, R.layout.orders_overview_progress, null, false, bindingComponent);
  }

  public static OrdersOverviewProgressBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersOverviewProgressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an orders_overview_progress layout.
    return (OrdersOverviewProgressBinding)bind(bindingComponent, view, R.layout.orders_overview_progress);
  }
}
