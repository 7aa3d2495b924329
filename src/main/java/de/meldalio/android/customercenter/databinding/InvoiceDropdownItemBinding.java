/*
 * Defines the binding type for the invoice_dropdown_item layout: it exposes that layout's account
 * and number text views and holds the bindable InvoiceOverviewDropdownItem. Its static inflate and
 * bind methods create or attach an instance for that layout, and the concrete subclass supplies
 * setItemViewModel, which refreshes the views.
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
import de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class InvoiceDropdownItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView invoiceDropdownAccount;

  @NonNull
  public final TelekomTextView invoiceDropdownNumber;

  /**
   * Read through getItemViewModel; no code here writes it, so changes go through the subclass's
   * setItemViewModel, which also requests the rebind.
   */
  @Bindable
  protected InvoiceOverviewDropdownItem mItemViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch;
   * InvoiceDropdownItemBindingImpl passes 2.
   */
  protected InvoiceDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView invoiceDropdownAccount, TelekomTextView invoiceDropdownNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceDropdownAccount = invoiceDropdownAccount;
    this.invoiceDropdownNumber = invoiceDropdownNumber;
  }

  @Nullable
  public InvoiceOverviewDropdownItem getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setItemViewModel(@Nullable InvoiceOverviewDropdownItem ItemViewModel);

  @NonNull
  public static InvoiceDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component and hand off to
    // the variants that take one, where the inflation happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<InvoiceDropdownItemBinding>inflateInternal(inflater, R.layout.invoice_dropdown_item, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<InvoiceDropdownItemBinding>inflateInternal(inflater, R.layout.invoice_dropdown_item, null, false, component);
  }

  @NonNull
  public static InvoiceDropdownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDropdownItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an invoice_dropdown_item layout.
    return (InvoiceDropdownItemBinding)bind(component, view, R.layout.invoice_dropdown_item);
  }
}
