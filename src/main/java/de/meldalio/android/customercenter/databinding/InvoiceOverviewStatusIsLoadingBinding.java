/*
 * Typed binding for the loading-status card layout. It exposes the headline text view, the spinner
 * and the bound view model. Static inflate and bind methods create or attach a binding for
 * R.layout.invoice_overview_status_is_loading. A subclass supplies the views through the protected
 * constructor and implements setViewModel.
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
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel;
import de.meldalio.android.customercenter.ui.views.SpinnerView;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class InvoiceOverviewStatusIsLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView statusHeadline;

  /**
   * Spinner whose visibility and rotation the subclass drives from the LOADING check.
   */
  @NonNull
  public final SpinnerView statusProgressbar;

  /**
   * Null until setViewModel runs; with null, the subclass hides the card and the spinner.
   */
  @Bindable
  protected InvoiceStatusCardViewModel mViewModel;

  /**
   * The loading subclass passes 1 as _localFieldCount, because it observes only the status field.
   */
  protected InvoiceOverviewStatusIsLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView statusHeadline, SpinnerView statusProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusHeadline = statusHeadline;
    this.statusProgressbar = statusProgressbar;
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
  public static InvoiceOverviewStatusIsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InvoiceOverviewStatusIsLoadingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.invoice_overview_status_is_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root stays detached and has no parent layout parameters.
   */
  @NonNull
  public static InvoiceOverviewStatusIsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InvoiceOverviewStatusIsLoadingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.invoice_overview_status_is_loading, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static InvoiceOverviewStatusIsLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class check the view against this layout before the cast.
    return (InvoiceOverviewStatusIsLoadingBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_loading);
  }
}
