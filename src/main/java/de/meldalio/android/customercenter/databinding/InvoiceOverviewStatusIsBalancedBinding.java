/*
 * Declares the typed view handles and the view-model property for the balanced-invoice status
 * layout, which has a headline, an icon and an account-history view but no message. The inflate
 * and bind overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads, which pass the layout resource to ViewDataBinding. The concrete
 * subclass provides setViewModel and the binding logic.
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

public abstract class InvoiceOverviewStatusIsBalancedBinding extends ViewDataBinding {

    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView statusHeadline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView statusShowAccountHistory;
    /**
     * Set by the subclass's setViewModel and read by getViewModel; null until a view model is
     * supplied.
     */
    @Bindable
    protected de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses; the
     * three views are already located in the inflated layout.
     */
    protected InvoiceOverviewStatusIsBalancedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.meldalio.android.customercenter.ui.views.TelekomTextView statusHeadline
        , androidx.appcompat.widget.AppCompatImageView statusIcon
        , de.meldalio.android.customercenter.ui.views.TelekomTextView statusShowAccountHistory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusHeadline = statusHeadline;
        this.statusIcon = statusIcon;
        this.statusShowAccountHistory = statusShowAccountHistory;
    }
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel ViewModel);
    @Nullable
    public de.meldalio.android.customercenter.invoices.viewmodel.InvoiceStatusCardViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static InvoiceOverviewStatusIsBalancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InvoiceOverviewStatusIsBalancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules, so with attachToRoot false the view
        // is returned unattached.
        return ViewDataBinding.<InvoiceOverviewStatusIsBalancedBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_balanced, root, attachToRoot, component);
    }
    @NonNull
    public static InvoiceOverviewStatusIsBalancedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InvoiceOverviewStatusIsBalancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must place the returned root view in a hierarchy.
        return ViewDataBinding.<InvoiceOverviewStatusIsBalancedBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_balanced, null, false, component);
    }
    public static InvoiceOverviewStatusIsBalancedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InvoiceOverviewStatusIsBalancedBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of invoice_overview_status_is_balanced, and the
        // result is cast to this type.
        return (InvoiceOverviewStatusIsBalancedBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.invoice_overview_status_is_balanced);
    }
}
