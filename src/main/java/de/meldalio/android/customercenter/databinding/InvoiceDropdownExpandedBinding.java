/*
 * Declares the binding for the invoice_dropdown_expanded layout. It exposes the layout's ListView
 * and a bindable InvoiceDropdownViewModel whose setter a subclass implements. Every inflate and
 * bind overload ends in ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDropdownViewModel;

public abstract class InvoiceDropdownExpandedBinding extends ViewDataBinding {
  @NonNull
  public final ListView invoiceDropdownList;

  /**
   * getViewModel returns this field as it stands, so it is null until assigned.
   */
  @Bindable
  protected InvoiceDropdownViewModel mViewModel;

  protected InvoiceDropdownExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView invoiceDropdownList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceDropdownList = invoiceDropdownList;
  }

  public abstract void setViewModel(@Nullable InvoiceDropdownViewModel viewModel);

  @Nullable
  public InvoiceDropdownViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it; the layout is always invoice_dropdown_expanded.
   */
  @NonNull
  public static InvoiceDropdownExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceDropdownExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<InvoiceDropdownExpandedBinding>inflateInternal(inflater, R.layout.invoice_dropdown_expanded, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceDropdownExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view has no parent and the caller must
   * attach it.
   */
  @NonNull
  @Deprecated
  public static InvoiceDropdownExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InvoiceDropdownExpandedBinding>inflateInternal(inflater, R.layout.invoice_dropdown_expanded, null, false, component);
  }

  public static InvoiceDropdownExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of invoice_dropdown_expanded and casts the result to this type.
   */
  @Deprecated
  public static InvoiceDropdownExpandedBinding bind(@NonNull View view, @Nullable Object component) {
    return (InvoiceDropdownExpandedBinding)bind(component, view, R.layout.invoice_dropdown_expanded);
  }
}
