/*
 * Defines the binding type for the invoice_dropdown_top_item layout. It exposes that layout's
 * account and number text views and holds two bindable variables, an InvoiceOverviewDropdownItem
 * and the InvoiceDropdownViewModel, whose setters are left abstract. Its static inflate and bind
 * methods create or attach a binding for that layout in the same way as
 * InvoiceDropdownItemBinding, but use the top-item layout id.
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
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDropdownViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class InvoiceDropdownTopItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView invoiceDropdownAccount;

  @NonNull
  public final TelekomTextView invoiceDropdownNumber;

  /**
   * The item shown in this row. mViewModel below holds the dropdown's view model; nothing in this
   * class writes either field, and writes go through the subclass setters.
   */
  @Bindable
  protected InvoiceOverviewDropdownItem mItemViewModel;

  @Bindable
  protected InvoiceDropdownViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch. The two text views are
   * kept as final fields for direct access.
   */
  protected InvoiceDropdownTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @Nullable
  public InvoiceDropdownViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable InvoiceDropdownViewModel ViewModel);

  @NonNull
  public static InvoiceDropdownTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and hands off to the variant that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDropdownTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<InvoiceDropdownTopItemBinding>inflateInternal(inflater, R.layout.invoice_dropdown_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceDropdownTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDropdownTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<InvoiceDropdownTopItemBinding>inflateInternal(inflater, R.layout.invoice_dropdown_top_item, null, false, component);
  }

  @NonNull
  public static InvoiceDropdownTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDropdownTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an invoice_dropdown_top_item layout.
    return (InvoiceDropdownTopItemBinding)bind(component, view, R.layout.invoice_dropdown_top_item);
  }
}
