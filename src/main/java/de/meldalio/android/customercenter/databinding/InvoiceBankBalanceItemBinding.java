/*
 * Declares the binding type for the invoice bank balance item layout. It holds a single bindable
 * InvoiceBankBalanceItem and offers static factories that either inflate that layout or attach to
 * a view that is already inflated, and each returns the concrete subclass. setItemViewModel is
 * left abstract; the subclass implements it to record the change and schedule a rebind.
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

public abstract class InvoiceBankBalanceItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected de.meldalio.android.customercenter.invoices.view.InvoiceBankBalanceItem mItemViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 5.
     */
    protected InvoiceBankBalanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItemViewModel(@Nullable de.meldalio.android.customercenter.invoices.view.InvoiceBankBalanceItem ItemViewModel);
    /**
     * Returns whatever was last passed to setItemViewModel, which may be null.
     */
    @Nullable
    public de.meldalio.android.customercenter.invoices.view.InvoiceBankBalanceItem getItemViewModel() {
        return mItemViewModel;
    }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(); the deprecated
   * ones accept an explicit component.
   */
  @NonNull
  public static de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBinding>inflateInternal(inflater, R.layout.invoice_bank_balance_item, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the view is not attached and no parent layout params are applied.
   */
  @NonNull
  public static de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBinding>inflateInternal(inflater, R.layout.invoice_bank_balance_item, null, false, component);
  }
  /**
   * The view must be the root of invoice_bank_balance_item; the cast relies on the library
   * returning this binding type for that layout.
   */
  @NonNull
  public static de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (de.meldalio.android.customercenter.databinding.InvoiceBankBalanceItemBinding)bind(component, view, R.layout.invoice_bank_balance_item);
  }
}
