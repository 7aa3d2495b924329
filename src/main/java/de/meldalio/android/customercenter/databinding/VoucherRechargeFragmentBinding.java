/*
 * Declares the voucher recharge screen's views and its one bindable variable, a
 * VoucherRechargeViewModel. Static methods inflate R.layout.voucher_recharge_fragment or bind an
 * existing view of it. The views arrive through the constructor from the concrete binding, which
 * also implements setViewModel and stores the model in mViewModel for getViewModel to return.
 * aMessage is the binding of an included layout rather than a plain view, so the constructor
 * registers it as a contained binding. The short inflate and bind overloads use DataBindingUtil's
 * default component and delegate to the overloads that take a component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomClearableEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel;

public abstract class VoucherRechargeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AMessageBinding aMessage;

  @NonNull
  public final TelekomButton applicationItemContractOptionsBookingButton;

  @NonNull
  public final TelekomButton applicationItemContractRenewalButton;

  @NonNull
  public final TelekomButton applicationItemContractRenewalButton2;

  @NonNull
  public final TelekomTextView headline;

  @NonNull
  public final TelekomClearableEditText voucherRechargeCodeInputText;

  @NonNull
  public final TelekomClearableEditText voucherRechargeCodeInputText2;

  @NonNull
  public final TelekomTextView voucherRechargeContractName;

  @NonNull
  public final TelekomTextView voucherRechargeCountInfo;

  @NonNull
  public final TelekomTextView voucherRechargeCountInfo2;

  @NonNull
  public final RelativeLayout voucherRechargeHeader;

  @NonNull
  public final AppCompatImageView voucherRechargeHeaderIcon;

  @NonNull
  public final TelekomTextView voucherRechargeHeaderPhoneNumber;

  @NonNull
  public final TelekomClearableEditText voucherRechargePhoneNumber1Input;

  @NonNull
  public final TelekomClearableEditText voucherRechargePhoneNumber2Input;

  @NonNull
  public final TelekomTextView voucherRechargeSelectionCopytext;

  @NonNull
  public final TelekomTextView voucherRechargeSelectionNumbersNotEqualInfo;

  /**
   * Null until the subclass's setViewModel stores a model here.
   */
  @Bindable
  protected VoucherRechargeViewModel mViewModel;

  protected VoucherRechargeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMessageBinding aMessage, TelekomButton applicationItemContractOptionsBookingButton,
      TelekomButton applicationItemContractRenewalButton,
      TelekomButton applicationItemContractRenewalButton2, TelekomTextView headline,
      TelekomClearableEditText voucherRechargeCodeInputText,
      TelekomClearableEditText voucherRechargeCodeInputText2,
      TelekomTextView voucherRechargeContractName, TelekomTextView voucherRechargeCountInfo,
      TelekomTextView voucherRechargeCountInfo2, RelativeLayout voucherRechargeHeader,
      AppCompatImageView voucherRechargeHeaderIcon, TelekomTextView voucherRechargeHeaderPhoneNumber,
      TelekomClearableEditText voucherRechargePhoneNumber1Input,
      TelekomClearableEditText voucherRechargePhoneNumber2Input,
      TelekomTextView voucherRechargeSelectionCopytext,
      TelekomTextView voucherRechargeSelectionNumbersNotEqualInfo) {
    // The base constructor runs first, then every view is assigned once to its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.aMessage = aMessage;
    // Must follow the assignment above, because it reads this.aMessage and would otherwise receive
    // null.
    setContainedBinding(this.aMessage);
    this.applicationItemContractOptionsBookingButton = applicationItemContractOptionsBookingButton;
    this.applicationItemContractRenewalButton = applicationItemContractRenewalButton;
    this.applicationItemContractRenewalButton2 = applicationItemContractRenewalButton2;
    this.headline = headline;
    this.voucherRechargeCodeInputText = voucherRechargeCodeInputText;
    this.voucherRechargeCodeInputText2 = voucherRechargeCodeInputText2;
    this.voucherRechargeContractName = voucherRechargeContractName;
    this.voucherRechargeCountInfo = voucherRechargeCountInfo;
    this.voucherRechargeCountInfo2 = voucherRechargeCountInfo2;
    this.voucherRechargeHeader = voucherRechargeHeader;
    this.voucherRechargeHeaderIcon = voucherRechargeHeaderIcon;
    this.voucherRechargeHeaderPhoneNumber = voucherRechargeHeaderPhoneNumber;
    this.voucherRechargePhoneNumber1Input = voucherRechargePhoneNumber1Input;
    this.voucherRechargePhoneNumber2Input = voucherRechargePhoneNumber2Input;
    this.voucherRechargeSelectionCopytext = voucherRechargeSelectionCopytext;
    this.voucherRechargeSelectionNumbersNotEqualInfo = voucherRechargeSelectionNumbersNotEqualInfo;
  }

  public abstract void setViewModel(@Nullable VoucherRechargeViewModel viewModel);

  @Nullable
  public VoucherRechargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VoucherRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoucherRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed voucher_recharge_fragment layout and returns its binding
    // typed as this class.
    return ViewDataBinding.<VoucherRechargeFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VoucherRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoucherRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container until
    // the caller adds it to one.
    return ViewDataBinding.<VoucherRechargeFragmentBinding>inflateInternal(inflater, R.layout.voucher_recharge_fragment, null, false, component);
  }

  public static VoucherRechargeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoucherRechargeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of voucher_recharge_fragment for the cast to this class to
    // succeed.
    return (VoucherRechargeFragmentBinding)bind(component, view, R.layout.voucher_recharge_fragment);
  }
}
