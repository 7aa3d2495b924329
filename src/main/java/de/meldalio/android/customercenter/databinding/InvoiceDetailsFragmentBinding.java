/*
 * Gives typed access to the views of the invoice details layout and to the view model bound to it,
 * using AndroidX data binding. Callers get an instance either from inflate, which builds the
 * layout from R.layout.invoice_details_fragment, or from bind, which wraps a view that was already
 * inflated. Both routes go through ViewDataBinding and fall back to the default binding component
 * when none is given. getViewModel only returns the mViewModel field; nothing in this class
 * assigns it, so it stays null unless a subclass sets it.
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
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDetailsViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class InvoiceDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customerAccountLinearLayout;

  @NonNull
  public final LinearLayout ibanLinearLayout;

  @NonNull
  public final TelekomTextView invoiceAccount;

  @NonNull
  public final TelekomTextView invoiceAccountNumber;

  @NonNull
  public final TelekomTextView invoiceAmount;

  @NonNull
  public final TelekomTextView invoiceDate;

  @NonNull
  public final LinearLayout invoiceEvnLinearLayout;

  @NonNull
  public final TelekomTextView invoiceIban;

  @NonNull
  public final TelekomTextView invoiceLink;

  @NonNull
  public final TelekomTextView invoiceNumber;

  @NonNull
  public final LinearLayout invoiceNumberLinearLayout;

  @NonNull
  public final TelekomTextView invoicePaymentMethod;

  @NonNull
  public final LinearLayout invoicePdfLinearLayout;

  @NonNull
  public final TelekomTextView invoicePhoneNumber;

  @NonNull
  public final TelekomTextView invoiceType;

  @NonNull
  public final View lineInvoicePdf;

  @NonNull
  public final LinearLayout paymentMethodLinearLayout;

  @NonNull
  public final LinearLayout phoneNumberLinearLayout;

  @Bindable
  protected InvoiceDetailsViewModel mViewModel;

  /**
   * Each view argument is stored in the matching public final field, so the fields are fixed for
   * the binding's lifetime. Root, component and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected InvoiceDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customerAccountLinearLayout, LinearLayout ibanLinearLayout,
      TelekomTextView invoiceAccount, TelekomTextView invoiceAccountNumber,
      TelekomTextView invoiceAmount, TelekomTextView invoiceDate,
      LinearLayout invoiceEvnLinearLayout, TelekomTextView invoiceIban,
      TelekomTextView invoiceLink, TelekomTextView invoiceNumber,
      LinearLayout invoiceNumberLinearLayout, TelekomTextView invoicePaymentMethod,
      LinearLayout invoicePdfLinearLayout, TelekomTextView invoicePhoneNumber,
      TelekomTextView invoiceType, View lineInvoicePdf, LinearLayout paymentMethodLinearLayout,
      LinearLayout phoneNumberLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerAccountLinearLayout = customerAccountLinearLayout;
    this.ibanLinearLayout = ibanLinearLayout;
    this.invoiceAccount = invoiceAccount;
    this.invoiceAccountNumber = invoiceAccountNumber;
    this.invoiceAmount = invoiceAmount;
    this.invoiceDate = invoiceDate;
    this.invoiceEvnLinearLayout = invoiceEvnLinearLayout;
    this.invoiceIban = invoiceIban;
    this.invoiceLink = invoiceLink;
    this.invoiceNumber = invoiceNumber;
    this.invoiceNumberLinearLayout = invoiceNumberLinearLayout;
    this.invoicePaymentMethod = invoicePaymentMethod;
    this.invoicePdfLinearLayout = invoicePdfLinearLayout;
    this.invoicePhoneNumber = invoicePhoneNumber;
    this.invoiceType = invoiceType;
    this.lineInvoicePdf = lineInvoicePdf;
    this.paymentMethodLinearLayout = paymentMethodLinearLayout;
    this.phoneNumberLinearLayout = phoneNumberLinearLayout;
  }

  public abstract void setViewModel(@Nullable InvoiceDetailsViewModel viewModel);

  @Nullable
  public InvoiceDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one is set for the whole
    // app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, in the same way as LayoutInflater.
    return ViewDataBinding.<InvoiceDetailsFragmentBinding>inflateInternal(inflater, R.layout.invoice_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view gets no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<InvoiceDetailsFragmentBinding>inflateInternal(inflater, R.layout.invoice_details_fragment, null, false, component);
  }

  public static InvoiceDetailsFragmentBinding bind(@NonNull View view) {
    // For views inflated elsewhere, such as by a fragment. The default component is used here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from, and the result is
    // then cast to this type.
    return (InvoiceDetailsFragmentBinding)bind(component, view, R.layout.invoice_details_fragment);
  }
}
