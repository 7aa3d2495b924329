/*
 * Typed binding for the negative-status card layout. It exposes nine views: amount, headline and
 * message texts, an icon, two LinearLayouts with their text views, and an account-history text. It
 * also holds the bound view model. Static inflate and bind methods create or attach a binding for
 * R.layout.invoice_overview_status_is_negative. A subclass supplies the views through the
 * protected constructor and implements setViewModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class InvoiceOverviewStatusIsNegativeBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView statusAmount;

  @NonNull
  public final TelekomTextView statusHeadline;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TelekomTextView statusMessage;

  /**
   * LinearLayout paired with the text view in statusRequestInstallmentText.
   */
  @NonNull
  public final LinearLayout statusRequestInstallment;

  @NonNull
  public final TelekomTextView statusRequestInstallmentText;

  @NonNull
  public final TelekomTextView statusShowAccountHistory;

  /**
   * LinearLayout paired with the text view in statusShowPaymentInformationText.
   */
  @NonNull
  public final LinearLayout statusShowPaymentInformation;

  @NonNull
  public final TelekomTextView statusShowPaymentInformationText;

  /**
   * Read back by getViewModel; stays null until the subclass's setViewModel stores one.
   */
  @Bindable
  protected InvoiceStatusCardViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order; several parameters share the
   * TelekomTextView type, so swapping two of them would still compile but would bind the wrong
   * views.
   */
  protected InvoiceOverviewStatusIsNegativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView statusAmount, TelekomTextView statusHeadline,
      AppCompatImageView statusIcon, TelekomTextView statusMessage,
      LinearLayout statusRequestInstallment, TelekomTextView statusRequestInstallmentText,
      TelekomTextView statusShowAccountHistory, LinearLayout statusShowPaymentInformation,
      TelekomTextView statusShowPaymentInformationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusAmount = statusAmount;
    this.statusHeadline = statusHeadline;
    this.statusIcon = statusIcon;
    this.statusMessage = statusMessage;
    this.statusRequestInstallment = statusRequestInstallment;
    this.statusRequestInstallmentText = statusRequestInstallmentText;
    this.statusShowAccountHistory = statusShowAccountHistory;
    this.statusShowPaymentInformation = statusShowPaymentInformation;
    this.statusShowPaymentInformationText = statusShowPaymentInformationText;
  }

  public abstract void setViewModel(@Nullable InvoiceStatusCardViewModel viewModel);

  @Nullable
  public InvoiceStatusCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static InvoiceOverviewStatusIsNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.invoice_overview_status_is_negative and casts the result to this binding
    // type.
    return (InvoiceOverviewStatusIsNegativeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.invoice_overview_status_is_negative, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the new root detached.
   */
  @NonNull
  public static InvoiceOverviewStatusIsNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InvoiceOverviewStatusIsNegativeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.invoice_overview_status_is_negative, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static InvoiceOverviewStatusIsNegativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsNegativeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class check the view against this layout before the cast.
    return (InvoiceOverviewStatusIsNegativeBinding)bind(component, view, R.layout.invoice_overview_status_is_negative);
  }
}
