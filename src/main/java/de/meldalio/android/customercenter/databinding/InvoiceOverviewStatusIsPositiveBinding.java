/*
 * Declares the views and the view-model variable of the positive-balance status card layout, plus
 * the static entry points that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.invoice_overview_status_is_positive, and both bind
 * overloads end in the base bind call for an already inflated view. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and a subclass supplies setViewModel and the update
 * logic.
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
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class InvoiceOverviewStatusIsPositiveBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView statusAmount;

  @NonNull
  public final TelekomTextView statusHeadline;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TelekomTextView statusMessage;

  @NonNull
  public final TelekomTextView statusShowAccountHistory;

  @Bindable
  protected InvoiceStatusCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the view arguments are the
   * views the subclass mapped from the layout.
   */
  protected InvoiceOverviewStatusIsPositiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView statusAmount, TelekomTextView statusHeadline,
      AppCompatImageView statusIcon, TelekomTextView statusMessage,
      TelekomTextView statusShowAccountHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusAmount = statusAmount;
    this.statusHeadline = statusHeadline;
    this.statusIcon = statusIcon;
    this.statusMessage = statusMessage;
    this.statusShowAccountHistory = statusShowAccountHistory;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable InvoiceStatusCardViewModel viewModel);

  @Nullable
  public InvoiceStatusCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InvoiceOverviewStatusIsPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvoiceOverviewStatusIsPositiveBinding>inflateInternal(inflater, R.layout.invoice_overview_status_is_positive, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceOverviewStatusIsPositiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<InvoiceOverviewStatusIsPositiveBinding>inflateInternal(inflater, R.layout.invoice_overview_status_is_positive, null, false, component);
  }

  public static InvoiceOverviewStatusIsPositiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceOverviewStatusIsPositiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is this one.
    return (InvoiceOverviewStatusIsPositiveBinding)bind(component, view, R.layout.invoice_overview_status_is_positive);
  }
}
