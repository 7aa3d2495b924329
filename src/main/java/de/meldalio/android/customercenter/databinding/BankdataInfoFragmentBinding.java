/*
 * Declares the typed handle for the bank data info layout: public final references to its views,
 * the binding of the included message layout, and the slot holding the bound view model. Callers
 * get an instance from one of the inflate or bind factories, and each of them reaches the data
 * binding library with the bankdata_info_fragment layout id. The library then creates the concrete
 * subclass, which fills these fields through the constructor and implements setViewModel. The view
 * references are assigned once and never change, so they stay valid for the lifetime of the
 * binding.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataInfoViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class BankdataInfoFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included message layout; its inner views and its own view model are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final AMessageBinding aMessage;

  @NonNull
  public final TelekomTextView bankdataInfoAccount;

  @NonNull
  public final TelekomTextView bankdataInfoAccountNumber;

  @NonNull
  public final TelekomTextView bankdataInfoAmount;

  @NonNull
  public final TelekomTextView bankdataInfoDate;

  @NonNull
  public final RelativeLayout bankdataInfoHint;

  @NonNull
  public final TelekomTextView bankdataInfoNumber;

  @NonNull
  public final LinearLayout bankdataInfoNumberLinearLayout;

  @NonNull
  public final TelekomTextView bankdataInfoPaymentMethod;

  @NonNull
  public final TelekomTextView bankdataInfoPhoneNumber;

  @NonNull
  public final TelekomTextView bankdataInfoType;

  @NonNull
  public final LinearLayout customerAccountLinearLayout;

  @NonNull
  public final LinearLayout paymentMethodLinearLayout;

  @NonNull
  public final LinearLayout phoneNumberLinearLayout;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Holds the last model passed to setViewModel; it is null until the first call, or after null is
   * passed.
   */
  @Bindable
  protected BankDataInfoViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots the subclass tracks; the
   * remaining arguments are views already located in the inflated hierarchy.
   */
  protected BankdataInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMessageBinding aMessage, TelekomTextView bankdataInfoAccount,
      TelekomTextView bankdataInfoAccountNumber, TelekomTextView bankdataInfoAmount,
      TelekomTextView bankdataInfoDate, RelativeLayout bankdataInfoHint,
      TelekomTextView bankdataInfoNumber, LinearLayout bankdataInfoNumberLinearLayout,
      TelekomTextView bankdataInfoPaymentMethod, TelekomTextView bankdataInfoPhoneNumber,
      TelekomTextView bankdataInfoType, LinearLayout customerAccountLinearLayout,
      LinearLayout paymentMethodLinearLayout, LinearLayout phoneNumberLinearLayout,
      AppCompatImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aMessage = aMessage;
    // Marks the included binding as contained in this one, so the library coordinates its rebinds
    // with the rebinds of this binding.
    setContainedBinding(this.aMessage);
    this.bankdataInfoAccount = bankdataInfoAccount;
    this.bankdataInfoAccountNumber = bankdataInfoAccountNumber;
    this.bankdataInfoAmount = bankdataInfoAmount;
    this.bankdataInfoDate = bankdataInfoDate;
    this.bankdataInfoHint = bankdataInfoHint;
    this.bankdataInfoNumber = bankdataInfoNumber;
    this.bankdataInfoNumberLinearLayout = bankdataInfoNumberLinearLayout;
    this.bankdataInfoPaymentMethod = bankdataInfoPaymentMethod;
    this.bankdataInfoPhoneNumber = bankdataInfoPhoneNumber;
    this.bankdataInfoType = bankdataInfoType;
    this.customerAccountLinearLayout = customerAccountLinearLayout;
    this.paymentMethodLinearLayout = paymentMethodLinearLayout;
    this.phoneNumberLinearLayout = phoneNumberLinearLayout;
    this.statusIcon = statusIcon;
  }

  /**
   * The subclass stores the model and flags every bound view for refresh; with null, the next pass
   * shows empty texts and hides the message block.
   */
  public abstract void setViewModel(@Nullable BankDataInfoViewModel viewModel);

  @Nullable
  public BankDataInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated root is added to the
   * given parent.
   */
  @NonNull
  public static BankdataInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is passed on to binding adapters; the non-deprecated overloads call
   * into this path with the default component.
   */
  @NonNull
  @Deprecated
  public static BankdataInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankdataInfoFragmentBinding>inflateInternal(inflater, R.layout.bankdata_info_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root.
   */
  @NonNull
  public static BankdataInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankdataInfoFragmentBinding>inflateInternal(inflater, R.layout.bankdata_info_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root of a bankdata_info_fragment inflation.
   */
  @NonNull
  public static BankdataInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for this layout id.
    return (BankdataInfoFragmentBinding)bind(component, view, R.layout.bankdata_info_fragment);
  }
}
