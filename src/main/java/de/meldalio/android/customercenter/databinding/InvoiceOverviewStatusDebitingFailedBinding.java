/*
 * Declares the view holder for the invoice_overview_status_debiting_failed layout: three text
 * views (headline, message, account history), an image icon and a bindable
 * InvoiceStatusCardViewModel whose setter a subclass supplies. All static inflate and bind
 * overloads resolve that layout, the shorter ones using DataBindingUtil's default component.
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

public abstract class InvoiceOverviewStatusDebitingFailedBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView statusHeadline;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TelekomTextView statusMessage;

  @NonNull
  public final TelekomTextView statusShowAccountHistory;

  /**
   * Set through setViewModel; the status card passes this same model to each of its seven included
   * status bindings.
   */
  @Bindable
  protected InvoiceStatusCardViewModel mViewModel;

  protected InvoiceOverviewStatusDebitingFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView statusHeadline, AppCompatImageView statusIcon,
      TelekomTextView statusMessage, TelekomTextView statusShowAccountHistory) {
    // These children are plain views, so unlike in the card none is registered as a contained
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusHeadline = statusHeadline;
    this.statusIcon = statusIcon;
    this.statusMessage = statusMessage;
    this.statusShowAccountHistory = statusShowAccountHistory;
  }

  /**
   * The status card calls this whenever its own model changes or it is fully invalidated; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable InvoiceStatusCardViewModel viewModel);

  @Nullable
  public InvoiceStatusCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InvoiceOverviewStatusDebitingFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusDebitingFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Uses the given component; the shorter overload above passes the default one.
    return ViewDataBinding.<InvoiceOverviewStatusDebitingFailedBinding>inflateInternal(inflater, R.layout.invoice_overview_status_debiting_failed, parent, attachToParent, component);
  }

  @NonNull
  public static InvoiceOverviewStatusDebitingFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusDebitingFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is not attached to any container.
    return ViewDataBinding.<InvoiceOverviewStatusDebitingFailedBinding>inflateInternal(inflater, R.layout.invoice_overview_status_debiting_failed, null, false, component);
  }

  @NonNull
  public static InvoiceOverviewStatusDebitingFailedBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusDebitingFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout matching invoice_overview_status_debiting_failed.
    return (InvoiceOverviewStatusDebitingFailedBinding)bind(component, view, R.layout.invoice_overview_status_debiting_failed);
  }
}
