/*
 * Declares the base binding for the invoice_overview_item layout, holding the six views of one
 * list row and the bindable row item. The static inflate and bind methods create an instance from
 * the layout or attach one to an existing view. The row item is stored by the abstract setter that
 * a concrete subclass implements, and the getter only returns that field.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.invoices.view.InvoiceOverviewListAdapterItem;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class InvoiceOverviewItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView viewInvoiceOverviewItemArrowImage;

  @NonNull
  public final TelekomTextView viewInvoiceOverviewItemDate;

  @NonNull
  public final ImageView viewInvoiceOverviewItemIcon;

  @NonNull
  public final TelekomTextView viewInvoiceOverviewItemType;

  @NonNull
  public final TelekomTextView viewInvoiceOverviewItemValue;

  @Bindable
  protected InvoiceOverviewListAdapterItem mInvoiceOverviewItemViewModel;

  /**
   * The six views arrive already resolved from the layout and are stored final, so they stay fixed
   * for the life of the binding; _localFieldCount tells the superclass how many observables the
   * subclass tracks.
   */
  protected InvoiceOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView viewInvoiceOverviewItemArrowImage,
      TelekomTextView viewInvoiceOverviewItemDate, ImageView viewInvoiceOverviewItemIcon,
      TelekomTextView viewInvoiceOverviewItemType, TelekomTextView viewInvoiceOverviewItemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.viewInvoiceOverviewItemArrowImage = viewInvoiceOverviewItemArrowImage;
    this.viewInvoiceOverviewItemDate = viewInvoiceOverviewItemDate;
    this.viewInvoiceOverviewItemIcon = viewInvoiceOverviewItemIcon;
    this.viewInvoiceOverviewItemType = viewInvoiceOverviewItemType;
    this.viewInvoiceOverviewItemValue = viewInvoiceOverviewItemValue;
  }

  public abstract void setInvoiceOverviewItemViewModel(
      @Nullable InvoiceOverviewListAdapterItem invoiceOverviewItemViewModel);

  @Nullable
  public InvoiceOverviewListAdapterItem getInvoiceOverviewItemViewModel() {
    return mInvoiceOverviewItemViewModel;
  }

  @NonNull
  public static InvoiceOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot true adds the row to root at once, while
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvoiceOverviewItemBinding>inflateInternal(inflater, R.layout.invoice_overview_item, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<InvoiceOverviewItemBinding>inflateInternal(inflater, R.layout.invoice_overview_item, null, false, component);
  }

  public static InvoiceOverviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceOverviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated row view; the cast assumes the view came from
    // invoice_overview_item.
    return (InvoiceOverviewItemBinding)bind(component, view, R.layout.invoice_overview_item);
  }
}
