/*
 * Declares the view holder for the invoice_overview_status_card layout: a CardView, seven included
 * status bindings and a bindable InvoiceStatusCardViewModel whose setter a subclass supplies. The
 * constructor registers each included binding as a contained child of this one. All static inflate
 * and bind overloads resolve the same layout resource, the shorter ones filling in the default
 * binding component from DataBindingUtil.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel;

public abstract class InvoiceOverviewStatusCardBinding extends ViewDataBinding {
  @NonNull
  public final InvoiceOverviewStatusDebitingFailedBinding debitingFailed;

  @NonNull
  public final InvoiceOverviewStatusInProcessBinding inProcess;

  @NonNull
  public final CardView invoiceStatus;

  @NonNull
  public final InvoiceOverviewStatusIsBalancedBinding isBalanced;

  @NonNull
  public final InvoiceOverviewStatusIsErrorBinding isError;

  @NonNull
  public final InvoiceOverviewStatusIsLoadingBinding isLoading;

  @NonNull
  public final InvoiceOverviewStatusIsNegativeBinding isNegative;

  @NonNull
  public final InvoiceOverviewStatusIsPositiveBinding isPositive;

  @Bindable
  protected InvoiceStatusCardViewModel mViewModel;

  protected InvoiceOverviewStatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InvoiceOverviewStatusDebitingFailedBinding debitingFailed,
      InvoiceOverviewStatusInProcessBinding inProcess, CardView invoiceStatus,
      InvoiceOverviewStatusIsBalancedBinding isBalanced, InvoiceOverviewStatusIsErrorBinding isError,
      InvoiceOverviewStatusIsLoadingBinding isLoading, InvoiceOverviewStatusIsNegativeBinding isNegative,
      InvoiceOverviewStatusIsPositiveBinding isPositive) {
    // The local field count comes from the subclass and sizes the slots for observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.debitingFailed = debitingFailed;
    // Registering each included binding as contained ties it to this parent binding; invoiceStatus
    // is a plain view, so it is only stored, not registered.
    setContainedBinding(this.debitingFailed);
    this.inProcess = inProcess;
    setContainedBinding(this.inProcess);
    this.invoiceStatus = invoiceStatus;
    this.isBalanced = isBalanced;
    setContainedBinding(this.isBalanced);
    this.isError = isError;
    setContainedBinding(this.isError);
    this.isLoading = isLoading;
    setContainedBinding(this.isLoading);
    this.isNegative = isNegative;
    setContainedBinding(this.isNegative);
    this.isPositive = isPositive;
    setContainedBinding(this.isPositive);
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable InvoiceStatusCardViewModel viewModel);

  @Nullable
  public InvoiceStatusCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InvoiceOverviewStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<InvoiceOverviewStatusCardBinding>inflateInternal(inflater, R.layout.invoice_overview_status_card, parent, attachToParent, component);
  }

  @NonNull
  public static InvoiceOverviewStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached to any container.
    return ViewDataBinding.<InvoiceOverviewStatusCardBinding>inflateInternal(inflater, R.layout.invoice_overview_status_card, null, false, component);
  }

  @NonNull
  public static InvoiceOverviewStatusCardBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout matching invoice_overview_status_card.
    return (InvoiceOverviewStatusCardBinding)bind(component, view, R.layout.invoice_overview_status_card);
  }
}
