/*
 * Declares the views and the view-model variable of the invoice transactions fragment layout, with
 * the included message layout held as its own AMessageBinding. Its static factories inflate or
 * bind R.layout.invoice_transactions_fragment. The inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() and delegate to those that take one, and a subclass
 * implements setViewModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceTransactionsViewModel;
import de.meldalio.android.customercenter.ui.views.SpinnerView;
import de.meldalio.android.customercenter.view.NestedListView;

public abstract class InvoiceTransactionsFragmentBinding extends ViewDataBinding {
  /**
   * Nullable binding of the included message layout; the constructor still passes it to
   * setContainedBinding.
   */
  @Nullable
  public final AMessageBinding aMessage;

  @NonNull
  public final NestedListView invoiceDropdownList;

  @NonNull
  public final ScrollView invoiceTransactionScrollView;

  @NonNull
  public final SpinnerView overlayProgressbar;

  /**
   * Set by the subclass's setViewModel and exposed through getViewModel.
   */
  @Bindable
  protected InvoiceTransactionsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches.
   */
  protected InvoiceTransactionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AMessageBinding aMessage, NestedListView invoiceDropdownList,
      ScrollView invoiceTransactionScrollView, SpinnerView overlayProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aMessage = aMessage;
    // Links the included binding to this one so its rebinds run as part of this binding's; a null
    // value is accepted.
    setContainedBinding(this.aMessage);
    this.invoiceDropdownList = invoiceDropdownList;
    this.invoiceTransactionScrollView = invoiceTransactionScrollView;
    this.overlayProgressbar = overlayProgressbar;
  }

  public abstract void setViewModel(@Nullable InvoiceTransactionsViewModel viewModel);

  @Nullable
  public InvoiceTransactionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InvoiceTransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceTransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvoiceTransactionsFragmentBinding>inflateInternal(inflater, R.layout.invoice_transactions_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceTransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceTransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller places the returned root view.
    return ViewDataBinding.<InvoiceTransactionsFragmentBinding>inflateInternal(inflater, R.layout.invoice_transactions_fragment, null, false, component);
  }

  public static InvoiceTransactionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceTransactionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (InvoiceTransactionsFragmentBinding)bind(component, view, R.layout.invoice_transactions_fragment);
  }
}
