/*
 * Typed binding for the error-status card layout. It holds the headline, icon and message views
 * and the bound view model, and offers static inflate and bind methods that create or attach a
 * binding for R.layout.invoice_overview_status_is_error. A concrete subclass hands in the views
 * through the protected constructor and implements setViewModel. Callers then set a view model,
 * and the data binding library refreshes the views from it.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class InvoiceOverviewStatusIsErrorBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView statusHeadline;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TelekomTextView statusMessage;

  /**
   * Read back by getViewModel and null until setViewModel runs; with null, the subclass binds
   * empty texts and hides the card.
   */
  @Bindable
  protected InvoiceStatusCardViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the error subclass passes 3.
   */
  protected InvoiceOverviewStatusIsErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView statusHeadline, AppCompatImageView statusIcon,
      TelekomTextView statusMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusHeadline = statusHeadline;
    this.statusIcon = statusIcon;
    this.statusMessage = statusMessage;
  }

  public abstract void setViewModel(@Nullable InvoiceStatusCardViewModel viewModel);

  @Nullable
  public InvoiceStatusCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default component; with attachToRoot false, root only supplies layout
   * parameters and the view stays detached.
   */
  @NonNull
  public static InvoiceOverviewStatusIsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InvoiceOverviewStatusIsErrorBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.invoice_overview_status_is_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root has no parent layout parameters until the caller adds
   * it somewhere.
   */
  @NonNull
  public static InvoiceOverviewStatusIsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InvoiceOverviewStatusIsErrorBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.invoice_overview_status_is_error, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static InvoiceOverviewStatusIsErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewStatusIsErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base class check the view against this layout before the
    // cast.
    return (InvoiceOverviewStatusIsErrorBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_error);
  }
}
